/*
 * Turns the result of a billing inventory query into the main screen's premium state. That state
 * covers which subscription SKU is active, whether any subscription purchase is available, and the
 * stored SKU and purchase time. Every path after the null-helper check ends in
 * refreshPremiumState, so the display reflects the outcome even on failure.
 */
package app.vpn.ui;

import app.vpn.billing.BillingHelper;
import app.vpn.billing.BillingResult;
import app.vpn.billing.Inventory;
import app.vpn.billing.Purchase;

import com.sm_rocket_pro_vpn.browser.activities.UIActivity;

public class InventoryQueryListener implements BillingHelper.InventoryCallback {
    public final UIActivity activity;

    public InventoryQueryListener(final UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(final BillingResult result, final Inventory inventory) {
        // Nothing is updated when the billing helper is null.
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
            activity.showError("Failed to query inventory: " + result);
            UIActivity.refreshPremiumState(activity);
            return;
        }

        final Purchase oneMonthPurchase = inventory.getPurchase(activity.oneMonthSku);
        final Purchase sixMonthPurchase = inventory.getPurchase(activity.sixMonthSku);
        final Purchase yearPurchase = inventory.getPurchase(activity.yearSku);

        // Checks the plans in the order one-month, six-month, year and picks the first active
        // purchase. For example, active six-month and year purchases yield the six-month SKU. When
        // no purchase is active, upgradeSku is cleared and isInventoryQueried is false.
        if (oneMonthPurchase != null && oneMonthPurchase.isActive()) {
            activity.upgradeSku = activity.oneMonthSku;
            activity.isInventoryQueried = true;
        } else if (sixMonthPurchase != null && sixMonthPurchase.isActive()) {
            activity.upgradeSku = activity.sixMonthSku;
            activity.isInventoryQueried = true;
        } else if (yearPurchase != null && yearPurchase.isActive()) {
            activity.upgradeSku = activity.yearSku;
            activity.isInventoryQueried = true;
        } else {
            activity.upgradeSku = "";
            activity.isInventoryQueried = false;
        }

        // Premium is judged by isAvailable, not isActive, so a purchase can grant premium even
        // when no active SKU was chosen above.
        activity.isPremium = (oneMonthPurchase != null && activity.isAvailable(oneMonthPurchase))
                || (sixMonthPurchase != null && activity.isAvailable(sixMonthPurchase))
                || (yearPurchase != null && activity.isAvailable(yearPurchase));
        if (activity.upgradeSku != "") {
            activity.prefHelper.putString("inappskuunit", activity.upgradeSku);
            activity.prefHelper.putLong("purchasetime", inventory.getPurchase(activity.upgradeSku).getPurchaseTime());
        }
        UIActivity.refreshPremiumState(activity);
    }

}
