/*
 * Drives a real launch under Robolectric: it resolves the launcher intent, builds the splash
 * screen, waits past its one-second timer, then builds the activity it started, which is cast to
 * MainActivity. After letting background work run and idling the main looper, it prints the
 * drawable resource names and texts of the main views. Nothing is asserted.
 */
package app.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.sm_rocket_pro_vpn.browser.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/**
 * Starts the app as the launcher would, with Robolectric as the Android host, and prints what the
 * main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity splash = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sm_rocket_pro_vpn.browser"));
        // 2000 ms gives the splash screen's 1000 ms Timer task time to fire on its own thread.
        Thread.sleep(2000);
        MainActivity main = (MainActivity) launch(shadowOf(splash).getNextStartedActivity());
        // Sleeping and then idling the main looper lets work posted from other threads, such as
        // billing answers, run before the views are read.
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Main screen: background " + name(main.lytMainBackground.getBackground())
                + ", connect button " + name(main.img_connect.getDrawable())
                + ", server \"" + main.selectedServerTextView.getText() + "\", IP \"" + main.server_ip.getText()
                + "\", upload " + main.uploading_speed_textview.getText()
                + ", download " + main.downloading_speed_textview.getText()
                + ", premium \"" + main.premium.getText() + "\"");
    }

    private static Activity launch(Intent intent) throws Exception {
        // Loads the target class by the component's name, so whichever screen was started can be
        // built.
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    private static String name(Drawable drawable) {
        // getCreatedFromResId maps a drawable back to its resource id, whose entry name, such as
        // connected_1, is printed.
        return RuntimeEnvironment.getApplication().getResources()
                .getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
    }
}
