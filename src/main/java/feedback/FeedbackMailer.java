package feedback;

import androidx.fragment.app.FragmentActivity;

import com.zaldaro.materialrating.MaterialFeedback;

/**
 * Asks for written feedback after a low rating: shows the feedback dialog, which sends the typed
 * message with the rating to the given address through an email app.
 */
public final class FeedbackMailer {
    private FeedbackMailer() {
    }

    public static void send(FragmentActivity activity, float rating, String supportEmail) {
        MaterialFeedback feedback = new MaterialFeedback(supportEmail);
        feedback.setRating(rating);
        feedback.show(activity.getSupportFragmentManager(), MaterialFeedback.class.getSimpleName());
    }
}
