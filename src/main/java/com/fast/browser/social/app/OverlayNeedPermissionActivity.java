/*
 * Shows a screen asking the user to grant the overlay permission, with two buttons. One button
 * fires an intent built by openOverlaySettings and then closes the screen; the other just closes
 * it. The intent's action and URI prefix both come from StringDecryptor, and the app's own package
 * name is appended to that prefix. Launcher.start opens the screen from any context.
 */
package com.fast.browser.social.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evmevel.android.R;
import sf.StringDecryptor;

public final class OverlayNeedPermissionActivity extends AppCompatActivity {
   /**
    * The only instance, because the Launcher constructor is private.
    */
   public static final Launcher Launcher = new Launcher();

   @SuppressLint("InlinedApi")
   public final void openOverlaySettings(Context context) {
      // The URI is the decrypted prefix followed directly by the package name, and both action and
      // URI are decrypted on every call.
      String action = StringDecryptor.decrypt(-268303913342297L);
      StringBuilder uri = new StringBuilder();
      uri.append(StringDecryptor.decrypt(-268518661707097L));
      uri.append(context.getPackageName());
      Intent intent = new Intent(action, Uri.parse(uri.toString()));
      // Launch flags are added only when the caller is not an Activity; an Activity context
      // launches the intent without extra flags.
      if(!(context instanceof Activity)) {
         intent.addFlags(335544320);
      }

      context.startActivity(intent);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      this.requestWindowFeature(1);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.as);
      // The open button fires the intent before finishing. The close button only finishes, and the
      // result is not reported to any caller.
      this.findViewById(R.id.fw).setOnClickListener(new OverlayNeedPermissionActivity.OpenSettingsClickListener(this));
      this.findViewById(R.id.fv).setOnClickListener(new OverlayNeedPermissionActivity.CloseClickListener(this));
   }

   static final class OpenSettingsClickListener implements View.OnClickListener {
      final OverlayNeedPermissionActivity activity;

      OpenSettingsClickListener(OverlayNeedPermissionActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
         OverlayNeedPermissionActivity activity = this.activity;
         // The activity passes itself as the context, so openOverlaySettings never adds the extra
         // flags on this path.
         activity.openOverlaySettings(activity);
         // Finishing right after startActivity takes this screen off the stack, so returning from
         // the launched screen does not show it again.
         this.activity.finish();
      }
   }

   static final class CloseClickListener implements View.OnClickListener {
      final OverlayNeedPermissionActivity activity;

      CloseClickListener(OverlayNeedPermissionActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
         this.activity.finish();
      }
   }

   public static final class Launcher {
      private Launcher() {
      }

      public final void start(Context context) {
         Intent intent = new Intent(context, OverlayNeedPermissionActivity.class);
         // As in openOverlaySettings, flags are added only for non-Activity contexts such as a
         // service or the application.
         if(!(context instanceof Activity)) {
            intent.addFlags(335544320);
         }

         context.startActivity(intent);
      }
   }
}
