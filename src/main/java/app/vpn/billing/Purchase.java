/*
 * Parses one JSON purchase string into final fields and turns any JSON error into
 * IllegalArgumentException, so callers never see JSONException.
 */
package app.vpn.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase, read from the store's purchase data (JSON).
 */
public class Purchase {
    private final String sku;
    private final long purchaseTime;
    private final int purchaseState;
    private final String developerPayload;

    public Purchase(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // productId, purchaseTime and purchaseState are required; if any one is missing or has
            // the wrong type, construction fails.
            sku = json.getString("productId");
            purchaseTime = json.getLong("purchaseTime");
            purchaseState = json.getInt("purchaseState");
            // optString does not throw when the payload is absent, so this field is never null and
            // a purchase without a payload just fails the payload comparison.
            developerPayload = json.optString("developerPayload");
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad purchase data", e);
        }
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    /** Purchased, not cancelled or refunded. */
    public boolean isActive() {
        return purchaseState == 0;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
