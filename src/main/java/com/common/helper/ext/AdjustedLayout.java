/*
 * A scroll container whose height is capped at a share of the screen height: the full screen when
 * preload is allowed in preferences, and 80 percent otherwise. The cap is fixed at construction
 * and applied in onMeasure by rewriting the height spec passed to the scroll view.
 */
package com.common.helper.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.web.Constants;

import app.media2.DimenConverter;

import app.web.Preferences;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdjustedLayout extends NestedScrollView {

    public float maxHeight;
    public Map<Integer, View> layoutMap = new LinkedHashMap<Integer, View>();
    public float scale;

    public AdjustedLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        if (Preferences.isPreloadAllowed()) {
            scale = 1.0F;
        } else {
            scale = 0.8F;
        }
        maxHeight = scale * DimenConverter.getScreenHeight(paramContext);
    }

    @Override
    public void onMeasure(int paramInt1, int paramInt2) {
        int size;
        int mode = MeasureSpec.getMode(paramInt2);
        int maxHeightInt = MeasureSpec.getSize(paramInt2);
        // Integer.MIN_VALUE is the bit value of MeasureSpec.AT_MOST. With a 2000px screen and
        // scale 0.8 the cap is 1600, so an AT_MOST or EXACTLY height of 1800 becomes 1600, while
        // an UNSPECIFIED height is bounded by 1600 alone.
        if (mode == Integer.MIN_VALUE || mode == MeasureSpec.EXACTLY) {
            size = maxHeightInt;
            if (maxHeight > Constants.offset)
                size = Math.min(maxHeightInt, (int) maxHeight);
        } else {
            size = (int) maxHeight;
        }
        // The height is always passed as AT_MOST, so even an EXACTLY parent size lets the content
        // measure shorter.
        super.onMeasure(paramInt1, MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST));
    }
}
