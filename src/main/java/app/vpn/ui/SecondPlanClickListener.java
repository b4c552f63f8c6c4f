/*
 * Starts the six-month subscription purchase when its plan is tapped, provided the billing helper
 * reports that subscriptions are supported.
 */
package app.vpn.ui;

import android.view.View;

import com.sm_rocket_pro_vpn.browser.activities.GetPremiumActivity;

public class SecondPlanClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public SecondPlanClickListener(final GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (!activity.billingHelper.subscriptionsSupported()) {
            activity.showError("Subscriptions not supported on your device yet. Sorry!");
            return;
        }
        // The chosen SKU is stored on the activity before startPurchase is called with only the
        // activity.
        activity.currentSku = activity.sixMonthSku;
        GetPremiumActivity.startPurchase(activity);
    }

}
