package app.web;

import android.animation.ValueAnimator;

import com.common.helper.ext.CircularProgress;

public final class CircularProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgress progress;

    public CircularProgressUpdater(CircularProgress progress) {
        this.progress = progress;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CircularProgress.updateFromAnimator(progress, valueAnimator);
    }
}
