/*
 * Shows a dialog-style screen whose text view displays a title taken from a string extra of the
 * launching intent, with FLAG_SECURE set so the window content is kept out of screenshots and
 * non-secure displays.
 */
package com.fast.browser.social.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.evmevel.android.R;

import strings.StringDecryptor;

public final class DialogActivity extends androidx.appcompat.app.AppCompatActivity {
  private String title;

  static {
    new Holder();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dialog);
    try {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    } catch (Exception e) {}
    readIntentExtras(this.getIntent());
    TextView text = (TextView) this.findViewById(R.id.dialog_title);
    text.setText(title);
  }

  /**
   * Throws IllegalArgumentException when the intent is null or lacks the expected extra, so
   * onCreate fails before the title is set.
   */
  private void readIntentExtras(Intent intent) {
    if(intent == null) {
      throw new IllegalArgumentException(StringDecryptor.decrypt(-222708540527961L));
    }
    if(!intent.hasExtra(StringDecryptor.decrypt(-223056432878937L))) {
      throw new IllegalArgumentException(StringDecryptor.decrypt(-223408620197209L));
    }
    title = intent.getStringExtra(StringDecryptor.decrypt(-223232526538073L));
  }

  public static final class Holder {
    private Holder(){}
  }
}
