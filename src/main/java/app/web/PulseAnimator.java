package app.web;

import android.animation.ObjectAnimator;
import android.view.View;

import app.strings.StringDecoder;

public class PulseAnimator extends ViewAnimationBuilder {
    @Override
    public void applyAnimation(View view) {
        getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, StringDecoder.decode(-689419008740984L), new float[]{1.0f, 1.5f, 1.0f}), ObjectAnimator.ofFloat(view, StringDecoder.decode(-689449073512056L), new float[]{1.0f, 1.5f, 1.0f}));
    }
}
