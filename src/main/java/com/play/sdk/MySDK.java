/*
 * A singleton that stores integers in a private SharedPreferences file named MySDK. It also
 * resolves a channel's app id from string resources, using the static context that MyApplication
 * sets.
 */
package com.play.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.play.util.Utils;

public class MySDK {
    private static final MySDK sdk = new MySDK();
    /**
     * Must be set through setContext before getIdModel is called; with a null context, getIdModel
     * throws.
     */
    private static Context context;

    public static MySDK getSDK() {
        return sdk;
    }

    public static void setContext(Context c) {
        context = c;
    }

    // 渠道应用 id：字符串资源 <channel>_appid
    public static IdModel getIdModel(String channel) {
        // For example, channel vivo looks up vivo_appid. A missing resource gives id 0, and
        // getString then throws Resources.NotFoundException.
        return new IdModel(context.getString(Utils.getStringId(context, channel + "_appid")));
    }

    public void put(Context c, String key, int value) {
        prefs(c).edit().putInt(key, value).apply();
    }

    public int get(Context c, String key) {
        // A key that was never written reads as 0.
        return prefs(c).getInt(key, 0);
    }

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("MySDK", Context.MODE_PRIVATE);
    }

    public static class IdModel {
        private final String appid;

        IdModel(String appid) {
            this.appid = appid;
        }

        public String getAppid() {
            return appid;
        }
    }
}
