// Stand-in for a class of Google Play services cloud messaging (kept under its obfuscated name), which is not served here.
package com.google.android.gms.cloudmessaging;

public class a_2 {
    public static int h;
}
