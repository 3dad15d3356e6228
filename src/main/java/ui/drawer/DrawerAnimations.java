/*
 * Provides the pieces of a drawer-hiding animation: an update listener that fades the DrawerLayout
 * scrim toward transparent as an animator runs, and an end listener that closes the drawer and
 * puts the full scrim color back.
 */
package ui.drawer;

import com.google.android.material.animation.AnimationUtils;
import androidx.core.graphics.ColorUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerAnimations {

    /**
     * This is the alpha channel of the color constant used throughout, and it is where
     * updateScrim's fade starts.
     */
    public static final int scrimAlpha = Color.alpha(-1728053248);

    public static Animator.AnimatorListener createHideListener(final DrawerLayout drawerLayout, final View drawerView) {
        return new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Closing without animation avoids a second slide, and the scrim color is reset
                // because updateScrim left it transparent.
                drawerLayout.closeDrawer(drawerView, false);
                drawerLayout.setScrimColor(-1728053248);
            }

        };
    }

    public static ValueAnimator.AnimatorUpdateListener createScrimUpdater(final DrawerLayout drawerLayout) {
        return animation -> updateScrim(drawerLayout, animation);
    }

    // Fades the scrim from its default alpha to transparent as the animation progresses
    public static void updateScrim(DrawerLayout drawerLayout, ValueAnimator valueAnimator) {
        // At fraction 0 the alpha is scrimAlpha, at 0.5 roughly half of it, and at 1 it is zero;
        // the RGB channels stay those of the constant.
        drawerLayout.setScrimColor(ColorUtils.setAlphaComponent(-1728053248, AnimationUtils.lerp(scrimAlpha, 0, valueAnimator.getAnimatedFraction())));
    }

}
