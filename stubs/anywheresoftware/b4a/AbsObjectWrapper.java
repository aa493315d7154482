// Stand-in for B4A's AbsObjectWrapper.
package anywheresoftware.b4a;

/**
 * Empty here, unlike B4A's class, which holds the wrapped object.
 */
public abstract class AbsObjectWrapper<T> {
}
