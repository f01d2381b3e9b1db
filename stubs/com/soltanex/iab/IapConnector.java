// Stand-in for the in-app billing library's connector. No store is reached: nothing can be bought,
// consumed or restored, so the purchase listeners are never called and every product stays unpaid.
package com.soltanex.iab;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.List;

public class IapConnector {
    public IapConnector(Context context, List<String> nonConsumableKeys, List<String> consumableKeys,
                        List<String> subscriptionKeys, String key, boolean enableLogging) {
    }

    public void addPurchaseListener(PurchaseServiceListener listener) {
    }

    public void purchase(Activity activity, String sku) {
    }

    public void consumePurchase(ConsumeParams params, ConsumeResponseListener listener) {
    }

    /** The library's billing service; here the connector itself. */
    public IapConnector getBillingService() {
        return this;
    }

    public void purchaseAcknowledgement(DataWrappers.PurchaseInfo purchaseInfo) {
    }
}
