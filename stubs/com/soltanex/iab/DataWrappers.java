// Stand-in for the in-app billing library's data classes: the purchase the listeners are told of
// (the stand-in connector never makes one).
package com.soltanex.iab;

public class DataWrappers {
    public static class PurchaseInfo {
        private String sku, purchaseToken;

        public String getSku() {
            return sku;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }
    }
}
