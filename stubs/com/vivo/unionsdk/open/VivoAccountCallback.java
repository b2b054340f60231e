// Stand-in for the vivo union SDK.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String accountInfo, String openId, String token);
    void onVivoAccountLoginCancel();
    void onVivoAccountLogout(int errorCode);
}
