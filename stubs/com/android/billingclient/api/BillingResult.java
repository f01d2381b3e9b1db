// Stand-in for Play Billing's result.
package com.android.billingclient.api;

public final class BillingResult {
}
