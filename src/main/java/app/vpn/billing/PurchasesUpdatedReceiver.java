/*
 * Re-runs the owning premium screen's inventory query, passing that screen's own
 * inventoryListener, each time the broadcast arrives. The screen's plan and premium state
 * therefore follow changes reported by the store.
 */
package app.vpn.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sm_rocket_pro_vpn.browser.activities.GetPremiumActivity;

/**
 * Queries the inventory again when the store reports updated purchases.
 */
public class PurchasesUpdatedReceiver extends BroadcastReceiver {
    public final GetPremiumActivity activity;

    public PurchasesUpdatedReceiver(final GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            activity.billingHelper.queryInventory(activity.inventoryListener);
        } catch (BillingHelper.AsyncInProgressException e) {
            activity.showError("Error querying inventory. Another async operation in progress.");
        }
    }
}
