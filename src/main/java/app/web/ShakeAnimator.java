package app.web;

import android.animation.ObjectAnimator;
import android.view.View;

import app.strings.StringDecoder;

public class ShakeAnimator extends ViewAnimationBuilder {
    @Override
    public void applyAnimation(View view) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, StringDecoder.decode(-804588556783224L), new float[]{Constants.offset, 25.0f, -25.0f, 25.0f, -25.0f, 20.0f, -20.0f, 15.0f, -15.0f, 6.0f, -6.0f, Constants.offset});
        getAnimatorSet().playTogether(animation);
    }
}
