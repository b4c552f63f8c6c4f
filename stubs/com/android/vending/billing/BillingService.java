package com.android.vending.billing;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app store's billing service (not the real store): billing and subscriptions
 * supported, nothing owned, and a purchase answers unpaid. Only a test's own call pays the next
 * purchase or makes a billing type unsupported.
 */
public final class BillingService {
    private static final List<String> owned = new ArrayList<>();
    private static final Set<String> unsupported = new HashSet<>();
    private static boolean payNext;

    /** Test hook. */
    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    /** Test hook: "inapp" or "subs". */
    public static synchronized void unsupport(String type) {
        unsupported.add(type);
    }

    /** Test hook. */
    public static synchronized void reset() {
        owned.clear();
        unsupported.clear();
        payNext = false;
    }

    /** 0 (OK) or 3 (billing unavailable). */
    public static synchronized int isBillingSupported(String type) {
        return unsupported.contains(type) ? 3 : 0;
    }

    /** The owned purchases' data (JSON). */
    public static synchronized List<String> getPurchases() {
        return new ArrayList<>(owned);
    }

    /** The purchase's data (JSON) when paid, owned from then on; null when not paid. */
    public static synchronized String buy(String sku, String developerPayload) {
        if (!payNext) return null;
        payNext = false;
        String purchase = new JSONObject(Map.of("productId", sku, "purchaseTime", System.currentTimeMillis(),
                "purchaseState", 0, "developerPayload", developerPayload)).toString();
        owned.add(purchase);
        return purchase;
    }
}
