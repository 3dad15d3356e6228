package com.common.helper.ext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square image view whose height always follows the width spec.
 */
public class CustomImageLayout extends AppCompatImageView{

    public CustomImageLayout(Context context, AttributeSet attributeSet){
         super(context, attributeSet);
    }

    // Measures with the width spec for both sides, so the view stays square.
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
         super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
