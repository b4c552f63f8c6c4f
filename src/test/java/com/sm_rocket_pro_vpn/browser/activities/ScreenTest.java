package com.sm_rocket_pro_vpn.browser.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.*;

import app.vpn.billing.BillingHelper;
import app.vpn.util.PrefHelper;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.robolectric.*;

/**
 * Starts each test with fresh VPN and store stand-ins and the IP lookup on a local server.
 */
public abstract class ScreenTest {
    static final String IP = "203.0.113.7";
    final MockWebServer server = new MockWebServer();
    /** The IP lookup's HTTP status; 0 drops the connection. */

    @Before
    public void startServer() throws Exception {
        c.b.j.Nd.reset();
        com.android.vending.billing.BillingService.reset();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"ip\":\"" + IP + "\"}");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        new PrefHelper(RuntimeEnvironment.getApplication()).putString(PrefHelper.IP_API_URL, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Lets the billing calls answer on the main thread. */
    static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            BillingHelper.WORKER.submit(() -> { }).get();
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's queue until the condition holds, for up to five seconds. */
    static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
