// Stand-in for B4A's BA.
package anywheresoftware.b4a;

public class BA {
	public @interface ShortName { String value(); }
	public @interface Author { String value(); }
	public @interface Version { float value(); }

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}
}
