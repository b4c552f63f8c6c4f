/*
 * Chains a frame-by-frame animation. When one frame's Animation ends, this listener asks
 * UIActivity.animateFrames for the next frame, carrying the same views and loop flag forward. With
 * loop set, it wraps to frame 0 after the last frame.
 */
package app.vpn.ui;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.sm_rocket_pro_vpn.browser.activities.UIActivity;

public class FrameAnimationListener implements Animation.AnimationListener {
    public final UIActivity activity;
    public final int[] frames;
    public final int frameIndex;
    public final ImageView imageView;
    public final boolean loop;

    public FrameAnimationListener(final UIActivity activity, final int[] frames,
                                  final int frameIndex, final ImageView imageView,
                                  final boolean loop) {
        this.activity = activity;
        this.frames = frames;
        this.frameIndex = frameIndex;
        this.imageView = imageView;
        this.loop = loop;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With 3 frames, the end of index 0 moves to 1 and the end of index 1 moves to 2. The end
        // of index 2 restarts at 0 when looping and otherwise ends the chain.
        if ((frames.length - 1) > frameIndex) {
            UIActivity.animateFrames(activity, imageView, frames, frameIndex + 1, loop);
        } else if (loop) {
            UIActivity.animateFrames(activity, imageView, frames, 0, loop);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
