/*
 * Tells whether the code runs in the main process, whose name equals the package name; needs API
 * 28 or newer.
 */
package com.util;

import android.app.Application;
import android.content.Context;

public class AppUtil {
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
