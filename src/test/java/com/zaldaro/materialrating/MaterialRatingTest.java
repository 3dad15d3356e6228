package com.zaldaro.materialrating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.easy.app.App;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rating dialog: a low rating asks for written feedback, a high one is remembered; the
 * feedback dialog does not send an empty message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialRatingTest {

    private FragmentManager showRating() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        new MaterialRating().show(fragments, "rating");
        shadowOf(Looper.getMainLooper()).idle();
        return fragments;
    }

    private static void rate(FragmentManager fragments, float stars) {
        MaterialRating rating = (MaterialRating) fragments.findFragmentByTag("rating");
        ((RatingBar) rating.getView().findViewById(R.id.rating_Bar_star)).setRating(stars);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLowRatingAsksForWrittenFeedbackThatIsNotSentEmpty() {
        FragmentManager fragments = showRating();
        rate(fragments, 3f);

        assertNull(fragments.findFragmentByTag("rating"));
        MaterialFeedback feedback = (MaterialFeedback) fragments.findFragmentByTag(MaterialFeedback.class.getSimpleName());
        assertNotNull(feedback);
        assertEquals(3f, feedback.rating, 0f);

        feedback.getView().findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextInputLayout layout = feedback.getView().findViewById(R.id.txt_addMessageLayout);
        assertNotNull(layout.getError());
        assertNotNull(fragments.findFragmentByTag(MaterialFeedback.class.getSimpleName()));
    }

    @Test
    public void aHighRatingIsRememberedAndClosesTheDialog() {
        FragmentManager fragments = showRating();
        rate(fragments, 5f);

        assertTrue(App.getAppPrefs().getBoolean(App.sharedPrefsName, false));
        assertNull(fragments.findFragmentByTag("rating"));
        assertNull(fragments.findFragmentByTag(MaterialFeedback.class.getSimpleName()));
    }

    @Test
    public void theFeedbackKeepsItsRatingWhenTheScreenIsRecreated() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new MaterialRating().show(screen.get().getSupportFragmentManager(), "rating");
        shadowOf(Looper.getMainLooper()).idle();
        rate(screen.get().getSupportFragmentManager(), 3f);

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        MaterialFeedback feedback = (MaterialFeedback) screen.get().getSupportFragmentManager()
                .findFragmentByTag(MaterialFeedback.class.getSimpleName());
        assertEquals(3f, feedback.rating, 0f);
    }
}
