// Stand-in for the in-app billing library's purchase callbacks.
package com.soltanex.iab;

import java.util.Map;

public interface PurchaseServiceListener {
    void onProductPurchased(DataWrappers.PurchaseInfo purchaseInfo);

    void onProductRestored(DataWrappers.PurchaseInfo purchaseInfo);

    void onPricesUpdated(Map<String, String> iapKeyPrices);
}
