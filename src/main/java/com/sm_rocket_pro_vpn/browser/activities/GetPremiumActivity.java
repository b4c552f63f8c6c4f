/*
 * Runs the premium screen. onCreate wires the three plan buttons and the close button, then starts
 * billing setup with a BillingSetupListener. Purchases go through startPurchase with currentSku
 * and answer to a PurchaseFinishedListener. The shared inventoryListener is the one
 * PurchasesUpdatedReceiver passes on each broadcast. isPremium, upgradeSku and the SKU fields are
 * public so other classes can read and set them; refreshPremiumState turns isPremium into the
 * status text, and isAvailable accepts a purchase only when its payload equals
 * BillingHelper.DEVELOPER_PAYLOAD.
 */
package com.sm_rocket_pro_vpn.browser.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import app.vpn.billing.BillingHelper;
import app.vpn.billing.Purchase;
import app.vpn.billing.PurchasesUpdatedReceiver;
import app.vpn.ui.BillingSetupListener;
import app.vpn.ui.CloseClickListener;
import app.vpn.ui.FirstPlanClickListener;
import app.vpn.ui.PremiumInventoryListener;
import app.vpn.ui.PurchaseFinishedListener;
import app.vpn.ui.SecondPlanClickListener;
import app.vpn.ui.ThirdPlanClickListener;
import app.vpn.util.PrefHelper;

import com.sm_rocket_pro_vpn.browser.R;

/**
 * The premium screen: the plans, their purchase and the premium state.
 */
public class GetPremiumActivity extends Activity {
    public String oneMonthSku = "vpn_subscription_1_month";
    public String sixMonthSku = "vpn_subscription_6_months";
    public String yearSku = "vpn_subscription_1_year";
    /**
     * currentSku is the SKU startPurchase buys. Both fields start empty, and the tests read
     * upgradeSku after a query or purchase to see which owned plan was chosen.
     */
    public String currentSku = "", upgradeSku = "";
    public boolean isPremium, isInventoryQueried;
    public BillingHelper billingHelper;
    /**
     * Null until assigned elsewhere. onDestroy unregisters it only when it is set, and the tests
     * expect it to stay null when billing setup fails.
     */
    public PurchasesUpdatedReceiver receiver;
    /**
     * Created together with the activity, so the same listener object serves every requery the
     * receiver makes.
     */
    public final PremiumInventoryListener inventoryListener = new PremiumInventoryListener(this);
    private PrefHelper prefHelper;
    private TextView premiumStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_premium);
        premiumStatus = findViewById(R.id.premium_status);
        findViewById(R.id.plan_one_month).setOnClickListener(new FirstPlanClickListener(this));
        findViewById(R.id.plan_six_months).setOnClickListener(new SecondPlanClickListener(this));
        findViewById(R.id.plan_year).setOnClickListener(new ThirdPlanClickListener(this));
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
        prefHelper = new PrefHelper(this);
        billingHelper = new BillingHelper();
        // Setup runs on the billing worker, so its answer reaches the listener on the main thread
        // only after onCreate has returned.
        billingHelper.startSetup(new BillingSetupListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) unregisterReceiver(receiver);
        // Dropped on destroy; the static WORKER is shared and keeps running for any other helper.
        billingHelper = null;
    }

    public static void startPurchase(GetPremiumActivity activity) {
        try {
            // The busy check runs synchronously here, so a second call made before the first
            // answer arrives lands in the catch at once.
            activity.billingHelper.launchPurchaseFlow(activity.currentSku, new PurchaseFinishedListener(activity));
        } catch (BillingHelper.AsyncInProgressException e) {
            activity.showError("Error launching purchase flow. Another async operation in progress.");
        }
    }

    public boolean isAvailable(Purchase purchase) {
        // The constant is the receiver of equals, so a null payload would compare false instead of
        // throwing.
        return BillingHelper.DEVELOPER_PAYLOAD.equals(purchase.getDeveloperPayload());
    }

    public void showError(String message) {
        Log.e("GetPremiumActivity", message);
        showMessage(message);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void markPremium() {
        premiumStatus.setText(R.string.premium_active);
    }

    /**
     * Call this on the main thread after isPremium changes; the status text does not update by
     * itself.
     */
    public static void refreshPremiumState(GetPremiumActivity activity) {
        if (activity.isPremium) {
            activity.markPremium();
        } else {
            activity.premiumStatus.setText(R.string.premium_inactive);
        }
    }

    public static PrefHelper getPrefHelper(GetPremiumActivity activity) {
        return activity.prefHelper;
    }
}
