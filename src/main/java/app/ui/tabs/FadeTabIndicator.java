/*
 * Switches the indicator between tabs by fading rather than sliding. It uses the start tab's
 * bounds below an offset of 0.5 and the end tab's from 0.5 on, with alpha taken from
 * interpolateRange over 1 to 0 on the first half and 0 to 1 on the second.
 */
package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import app.anim.Interpolator2;

public class FadeTabIndicator extends TabIndicatorInterpolator {

	@Override
	public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float value, Drawable indicator) {
		RectF rect = calculateIndicatorWidthForTab(tabLayout, value < 0.5 ? startTitle : endTitle);

  		float alphaValue = value < 0.5 ? Interpolator2.interpolateRange(1.f, 0.f, 0.f, 0.5f, value) : Interpolator2.interpolateRange(0.f, 1.f, 0.5f, 1.f, value);

      	indicator.setBounds(
        (int) rect.left,
        indicator.getBounds().top,
        (int) rect.right,
        indicator.getBounds().bottom
      );
		// Scales alpha to Drawable's 0 to 255 range with truncation, so 0.5 becomes 127.
		indicator.setAlpha((int) (alphaValue * 255));
	}
}
