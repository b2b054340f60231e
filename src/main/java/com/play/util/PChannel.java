/*
 * Holds the channel tag string for vivo.
 */
package com.play.util;

public class PChannel {
    public static final String TAG_VIVO = "vivo";
}
