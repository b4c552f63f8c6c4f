/*
 * Handles the result of billing setup on the premium screen. On success it registers a receiver
 * for purchase updates and starts an inventory query, whose result goes to the activity's
 * inventory listener. On failure it only shows an error.
 */
package app.vpn.ui;

import android.content.IntentFilter;

import app.vpn.billing.BillingHelper;
import app.vpn.billing.BillingResult;
import app.vpn.billing.PurchasesUpdatedReceiver;

import com.sm_rocket_pro_vpn.browser.activities.GetPremiumActivity;

public class BillingSetupListener implements BillingHelper.SetupCallback {
    public final GetPremiumActivity activity;

    public BillingSetupListener(final GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            activity.showError("Problem setting up in-app billing: " + result);
            return;
        }
        // A null helper stops the flow before any receiver is registered or any query is sent.
        if (activity.billingHelper == null) return;
        activity.receiver = new PurchasesUpdatedReceiver(activity);
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        activity.registerReceiver(activity.receiver, filter);
        // Only one async billing operation can run at a time. A concurrent one arrives as this
        // exception and becomes an error message instead of a query.
        try {
            activity.billingHelper.queryInventory(activity.inventoryListener);
        } catch (BillingHelper.AsyncInProgressException e) {
            activity.showError("Error querying inventory. Another async operation in progress.");
        }
    }

}
