/*
 * Robolectric tests for SplashActivity: with a network it must start MainActivity and finish, and
 * with no active network it must show an offline dialog whose positive button finishes it.
 */
package com.sm_rocket_pro_vpn.browser.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.net.ConnectivityManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensMainScreenAndFinishes() throws Exception {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        Intent next = null;
        // Polls in real time, every 10 ms for up to 300 tries (about three seconds), until an
        // activity has been started.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineDialogLeavesTheApp() {
        // Clears the active network before setup so the offline path runs.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("No network connection.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the click's work completes before isFinishing is checked.
        ScreenTest.idle();
        assertTrue(activity.isFinishing());
    }
}
