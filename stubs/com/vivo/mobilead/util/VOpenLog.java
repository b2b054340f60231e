// Stand-in for the vivo ad SDK.
package com.vivo.mobilead.util;

public class VOpenLog {
    public static boolean enabled = true;

    public static void setEnableLog(boolean enable) {
        enabled = enable;
    }
}
