/*
 * Computes a hex MD5 request signature from a parameter map and a secret key.
 */
package com.game.main;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class VivoSignUtils {
    // 非空参数按 key 排序拼成 k=v&...&md5(signKey)，再取 md5
    public static String getVivoSign(Map<String, String> params, String signKey) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts the keys and throws on a null key. For example, {productName=p, appId=1,
        // cpOrderNumber=} gives appId=1&productName=p& before the key digest.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!TextUtils.isEmpty(e.getKey()) && !TextUtils.isEmpty(e.getValue()))
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return md5(sb.append(md5(signKey)).toString());
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            // Signum 1 keeps the number positive and %032x pads it with leading zeros, so the
            // result is always 32 lowercase hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
