// Stand-in for the vivo union SDK.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    String cpOrderNo, orderAmount;

    // keeps what payV2 reads
    public static class Builder {
        private final VivoPayInfo info = new VivoPayInfo();

        /**
         * Setters without a field discard their value in this stub, while the SDK's builder keeps
         * it.
         */
        public Builder setAppId(String v) { return this; }
        public Builder setCpOrderNo(String v) { info.cpOrderNo = v; return this; }
        public Builder setOrderAmount(String v) { info.orderAmount = v; return this; }
        public Builder setProductDesc(String v) { return this; }
        public Builder setProductName(String v) { return this; }
        public Builder setVivoSignature(String v) { return this; }
        public Builder setExtUid(String v) { return this; }
        public VivoPayInfo build() { return info; }
    }
}
