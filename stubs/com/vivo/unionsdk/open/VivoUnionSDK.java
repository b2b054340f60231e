// Stand-in for the vivo union SDK.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class VivoUnionSDK {
    public static boolean inited;
    // set by tests
    public static String openId;
    public static int payResult = -1;
    public static boolean paid;
    public static OrderResultEventHandler orderHandler;
    public static VivoConstants.JumpType jump;
    private static VivoAccountCallback account;

    public static void initSdk(Context context, String appId, boolean debug) {
        inited = true;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        account = callback;
    }

    public static void login(Activity activity) {
        if (openId != null) account.onVivoAccountLogin("", openId, "");
        else account.onVivoAccountLoginCancel();
    }

    public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        // Reports the result at once inside payV2, unlike the vivo SDK, which opens its payment
        // screen and reports later.
        callback.onVivoPayResult(info == null ? -1 : payResult, info == null ? null
                : new OrderResultInfo(info.cpOrderNo, "T" + System.nanoTime(), info.orderAmount, payResult));
    }

    public static void queryOrderResult(VivoQueryOrderInfo q, QueryOrderCallback callback) {
        callback.onResult(paid ? 0 : -1, paid ? new OrderResultInfo(q.cpOrderNumber, q.orderNumber, q.orderAmount, 0) : null);
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        orderHandler = handler;
    }

    /**
     * Does nothing in this stub, unlike the vivo SDK, which sends the notice onward.
     */
    public static void sendCompleteOrderNotification(OrderResultInfo info) {
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.onExitConfirm())
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onExitCancel()).show();
    }

    public static void jumpTo(VivoConstants.JumpType type) {
        jump = type;
    }
}
