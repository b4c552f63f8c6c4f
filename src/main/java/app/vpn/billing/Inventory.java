/*
 * Holds at most one Purchase per SKU, filled by BillingHelper during a query; getPurchase returns
 * null for a SKU that is not owned.
 */
package app.vpn.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The owned purchases, by SKU.
 */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    void add(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
