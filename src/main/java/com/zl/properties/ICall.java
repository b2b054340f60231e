/*
 * Receives the outcome of a purchase: success flag, code, price, message and order numbers.
 */
package com.zl.properties;

import android.content.Context;

// 支付结果回调，price 单位分
public interface ICall {
    void call(Context context, boolean success, String code, int price, String msg, String cpOrderNumber, String transNo, String info);
}
