// Stand-in for the ad SDK's init settings; the first commit sets none.
package com.heytap.msp.mobad.api;

public class InitParams {
    public static class Builder {
        public InitParams build() {
            return new InitParams();
        }
    }
}
