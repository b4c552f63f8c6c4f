package app.vpn.ui;

import android.view.View;

import b.a.c_2;

import com.sm_rocket_pro_vpn.browser.activities.UIActivity;
import com.sm_rocket_pro_vpn.browser.activities.UIActivity_ViewBinding;

/**
 * Forwards clicks to UIActivity.onConnectBtnClick. The held binding is never read here.
 */
public class ConnectButtonClick extends c_2 {
    public final UIActivity_ViewBinding binding;
    public final UIActivity activity;

    public ConnectButtonClick(final UIActivity_ViewBinding binding,
                              final UIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(final View view) {
        activity.onConnectBtnClick(view);
    }
}
