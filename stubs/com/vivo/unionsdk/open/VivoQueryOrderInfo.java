// Stand-in for the vivo union SDK.
package com.vivo.unionsdk.open;

public class VivoQueryOrderInfo {
    String cpOrderNumber, orderNumber, orderAmount;

    // keeps what the query reads
    public static class Builder {
        private final VivoQueryOrderInfo info = new VivoQueryOrderInfo();

        /**
         * The sign, appId and cpId are discarded in this stub, while the SDK's builder keeps them.
         */
        public Builder(String sign) { }
        public Builder appId(String v) { return this; }
        public Builder cpId(String v) { return this; }
        public Builder cpOrderNumber(String v) { info.cpOrderNumber = v; return this; }
        public Builder orderNumber(String v) { info.orderNumber = v; return this; }
        public Builder orderAmount(String v) { info.orderAmount = v; return this; }
        public VivoQueryOrderInfo build() { return info; }
    }
}
