// Stand-in for the vivo union SDK.
package com.vivo.unionsdk.open;

public interface QueryOrderCallback {
    void onResult(int code, OrderResultInfo info);
}
