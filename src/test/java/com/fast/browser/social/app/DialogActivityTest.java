package com.fast.browser.social.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.widget.TextView;

import com.evmevel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import strings.StringDecryptor;

/**
 * The message screen shows the title its intent carries, and does not open without one.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @Test
    public void showsTheTitleFromItsIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class)
                .putExtra(StringDecryptor.decrypt(-223056432878937L), "present")
                .putExtra(StringDecryptor.decrypt(-223232526538073L), "Saved");
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();

        assertEquals("Saved", ((TextView) activity.findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void refusesAnIntentWithoutTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class);

        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(DialogActivity.class, intent).setup());
    }
}
