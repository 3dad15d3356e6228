package rating;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evmevel.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Asks for a rating of one to five stars. A rating at or above the threshold is thanked; either
 * way the dialog closes and the listener gets the rating and whether the thanks were shown.
 */
public class RatingDialog {
    private final AlertDialog dialog;

    RatingDialog(Builder builder) {
        Activity activity = builder.activity;
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        LinearLayout content = new LinearLayout(activity);
        content.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog = new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setView(content)
                .create();
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!fromUser) {
                return;
            }
            boolean thanksShown = rating >= builder.threshold;
            if (thanksShown) {
                Toast.makeText(activity, R.string.rating_thanks, Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.invoke(rating, thanksShown);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        final Activity activity;
        int threshold;
        int mode;
        String title;
        Function2<Float, Boolean, Unit> listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder setOnRatingListener(Function2<Float, Boolean, Unit> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Kept as given; this dialog has one layout, so the mode does not change what it shows.
         */
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }
}
