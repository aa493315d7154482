/*
 * Declares a Robolectric shadow for BasicTagTechnology that replaces none of its methods.
 */
package com.talnorix.nfc;

@org.robolectric.annotation.Implements(className = "android.nfc.tech.BasicTagTechnology")
public class RealBasicTagTechnology {
}
