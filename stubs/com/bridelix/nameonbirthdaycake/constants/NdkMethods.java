/* Stand-in for NdkMethods, the bridge to a native library that is not in the tree and that hides its own
 * strings (the privacy-policy address and the address of the recommended-apps list). Nothing is decoded and
 * no text takes their place: both answer an empty string, so the privacy button and the recommended-apps
 * row find nothing to open. */
package com.bridelix.nameonbirthdaycake.constants;

public final class NdkMethods {
    private static NdkMethods instance;

    private NdkMethods() {
    }

    public static synchronized NdkMethods getInstance() {
        if (instance == null) {
            instance = new NdkMethods();
        }
        return instance;
    }

    public String b() {
        return "";
    }

    public String c() {
        return "";
    }
}
