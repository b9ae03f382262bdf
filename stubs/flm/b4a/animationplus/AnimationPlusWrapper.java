// Stand-in for the AnimationPlus library: rotate and scale animations about a view's centre.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
    private Animation animation;

    public void InitializeRotateCenter(BA ba, String eventName, float fromDegrees, float toDegrees, View view) {
        // The eventName and view are unused, so this stub raises no events, while AnimationPlus
        // raises AnimationEnd.
        animation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        animation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    /** Interpolators by number, in the order listed; larger numbers take the last. */
    public void SetInterpolator(int interpolator) {
        Interpolator[] all = {new AccelerateDecelerateInterpolator(), new AccelerateInterpolator(), new AnticipateInterpolator(),
                new AnticipateOvershootInterpolator(), new BounceInterpolator(), new CycleInterpolator(1),
                new DecelerateInterpolator(), new LinearInterpolator(), new OvershootInterpolator()};
        animation.setInterpolator(all[Math.min(interpolator, all.length - 1)]);
    }

    public void setDuration(long duration) {
        animation.setDuration(duration);
    }

    public void Start(View view) {
        view.startAnimation(animation);
    }
}
