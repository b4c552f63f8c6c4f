/*
 * Robolectric tests that drive MainActivity through its views and callbacks, then check the
 * drawables, texts, toasts, started activities and stats polling that follow. Each test first
 * calls start(). It then clicks views or calls callback objects directly with SDK states and
 * results. Login and VPN behaviour come from the in-memory Nd and Vpn classes, which ScreenTest
 * resets before every test, so a test that needs a logged-out user calls Nd.reset() again after
 * start().
 */
package com.sm_rocket_pro_vpn.browser.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import android.view.animation.Animation;

import app.vpn.ui.*;

import c.b.j.Nd;
import c.b.n.n.db;

import com.anchorfree.sdk.SessionConfig;
import com.sm_rocket_pro_vpn.browser.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ScreenTest {
    private MainActivity activity;

    /**
     * Waits in real time because the IP arrives over HTTP from ScreenTest's local server; await
     * fails the test with an assertion after about five seconds.
     */
    private void start() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        await(() -> IP.contentEquals(activity.server_ip.getText()));
    }

    /**
     * True while refreshRunnable is still queued on the activity's handler, which is how these
     * tests tell that stats polling goes on.
     */
    private boolean polling() {
        return activity.handler.hasCallbacks(activity.refreshRunnable);
    }

    @Test
    public void startDrawsIdleState() throws Exception {
        start();
        assertEquals(R.drawable.bg_splash, background(activity.lytMainBackground));
        assertEquals("0", activity.uploading_speed_textview.getText().toString());
    }

    @Test
    public void connectDrawsConnectedStateAndPollsStats() throws Exception {
        start();
        ShadowTrafficStats.setTotalTxBytes(0);
        activity.img_connect.performClick();
        assertEquals(R.drawable.connected_1, image(activity.img_connect));
        idle();
        assertEquals(R.drawable.bg_connected, background(activity.lytMainBackground));
        // Taken before the poll, so the later await proves that another IP request was made while
        // connected.
        int requests = server.getRequestCount();
        // 20480 bytes sent over ten seconds of looper time is 2048 bytes a second, the expected
        // 2.0 kB/s.
        ShadowTrafficStats.setTotalTxBytes(20480);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("2.0 kB/s", activity.uploading_speed_textview.getText().toString());
        await(() -> server.getRequestCount() > requests);
    }

    @Test
    public void disconnectDrawsIdleStateAndStopsPolling() throws Exception {
        start();
        activity.img_connect.performClick();
        idle();
        activity.img_connect.performClick();
        idle(); // lets ButterKnife take clicks again
        assertEquals(R.drawable.bg_splash, background(activity.lytMainBackground));
        assertFalse(polling());
    }

    @Test
    public void connectionStatesDrawTheirLooks() throws Exception {
        start();
        ConnectionStatusCallback callback = new ConnectionStatusCallback(activity);
        callback.a(db.CONNECTED);
        Animation connected = activity.img_connect.getAnimation();
        // A second CONNECTED must keep the same Animation object, so a repeated state does not
        // restart the connected animation.
        callback.a(db.CONNECTED);
        assertSame(connected, activity.img_connect.getAnimation());
        // Each polling check comes after onStarted, so it covers a state that arrives after the
        // controller was started.
        activity.vpnController.onStarted();
        callback.a(db.PAUSED);
        assertFalse(polling());

        activity.vpnController.onStarted();
        callback.a(db.CONNECTING_VPN);
        assertEquals(R.drawable.bg_connecting, background(activity.lytMainBackground));
        assertEquals("Connecting…", activity.connectionStatusLayout.getText().toString());
        assertFalse(polling());

        // Seeded with a nonzero value so the assertion shows that IDLE itself writes 0.
        activity.uploading_speed_textview.setText("5 kB/s");
        callback.a(db.IDLE);
        assertEquals("0", activity.uploading_speed_textview.getText().toString());
        assertEquals(R.drawable.idle_1, image(activity.img_connect));
    }

    @Test
    public void frameChainAdvancesLoopsOrStops() throws Exception {
        start();
        int[] frames = activity.connectingFrames;
        // From index 0 the next frame is shown; with looping on, index 1 wraps to frames[0], so
        // index 1 acts as the last frame in these checks.
        new FrameAnimationListener(activity, frames, 0, activity.img_connect, false).onAnimationEnd(null);
        assertEquals(frames[1], image(activity.img_connect));
        new FrameAnimationListener(activity, frames, 1, activity.img_connect, true).onAnimationEnd(null);
        assertEquals(frames[0], image(activity.img_connect));
        // A distinct image set first shows that reaching the last frame without looping changes
        // nothing.
        activity.img_connect.setImageResource(R.drawable.idle_2);
        new FrameAnimationListener(activity, frames, 1, activity.img_connect, false).onAnimationEnd(null);
        assertEquals(R.drawable.idle_2, image(activity.img_connect));
    }

    @Test
    public void chosenServerShowsAndIsTheNextSessionsLocation() throws Exception {
        start();
        activity.findViewById(R.id.server_chooser).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        ServerActivity servers = Robolectric.buildActivity(ServerActivity.class, request).setup().get();
        shadowOf(servers.getListView()).performItemClick(1);
        shadowOf(activity).receiveResult(request, shadowOf(servers).getResultCode(), shadowOf(servers).getResultIntent());
        idle();
        assertEquals(R.drawable.de, image(activity.country_flag));
        assertEquals("Germany", activity.selectedServerTextView.getText().toString());

        // An empty country code must leave the chosen flag in place.
        new CountryFlagUpdater(new CountryCodeCallback(activity), "").run();
        assertEquals(R.drawable.de, image(activity.country_flag));

        // The flag is changed by hand, so the check after connecting shows it redrawn from the
        // session's country, which Vpn.a takes from the config's location.
        activity.country_flag.setImageResource(R.drawable.us);
        activity.img_connect.performClick();
        idle();
        assertEquals(R.drawable.de, image(activity.country_flag));
    }

    @Test
    public void serverListAsksForLoginWhenLoggedOut() throws Exception {
        start();
        // Nd.reset installs a fresh instance whose loggedIn is false, so Nd's b(callback) answers
        // false.
        Nd.reset();
        activity.findViewById(R.id.server_chooser).performClick();
        idle();
        assertEquals("Login please", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ipErrorAnswerAndFailureShowDefaultText() throws Exception {
        start();
        ServerIpCallback callback = new ServerIpCallback(activity);
        callback.onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertEquals("IP unknown", activity.server_ip.getText().toString());
        // Restored, so the failure path must write the default text itself.
        activity.server_ip.setText(IP);
        callback.onFailure(null, new IOException());
        assertEquals("IP unknown", activity.server_ip.getText().toString());
    }

    @Test
    public void failedSessionStartResetsStateAndReportsError() throws Exception {
        start();
        activity.showLoading();
        Nd.reset();
        // With loggedIn false, Vpn.a sends new r("Not logged in") through the listener chain, and
        // that message must reach the toast; the config built here has an empty location.
        Nd.b().d().a(new SessionConfig.a_2().a(), new ServerSessionListener(new SessionStartCallback(activity)));
        assertEquals("Not logged in", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(R.drawable.bg_splash, background(activity.lytMainBackground));
    }

    @Test
    public void menuOpensMenuScreen() throws Exception {
        start();
        activity.findViewById(R.id.menu).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
