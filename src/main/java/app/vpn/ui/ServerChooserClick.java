/*
 * Forwards taps on the server chooser to UIActivity.onServerChooserClick, passing the tapped view.
 * The ButterKnife DebouncingOnClickListener base filters out rapid repeat taps before doClick
 * runs.
 */
package app.vpn.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sm_rocket_pro_vpn.browser.activities.UIActivity;
import com.sm_rocket_pro_vpn.browser.activities.UIActivity_ViewBinding;

public class ServerChooserClick extends DebouncingOnClickListener {
    public final UIActivity_ViewBinding binding;
    public final UIActivity activity;

    public ServerChooserClick(final UIActivity_ViewBinding binding,
                              final UIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onServerChooserClick(view);
    }
}
