/*
 * Shows a small prompt screen with two buttons: one starts a system screen for this app's package
 * and then closes the prompt, and the other only closes it. Launcher.start opens the prompt from
 * any context. openOverlaySettings can also be called with any context, and it adds launch flags
 * when that context is not an Activity. OpenSettingsListener calls it and then finishes, so the
 * prompt is already gone when the user comes back.
 */
package com.easy.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import app.strings.StringDecoder;
import app.ui.CryptoUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OverlayNeedPermissionActivity extends androidx.appcompat.app.AppCompatActivity {
   public static final OverlayNeedPermissionActivity.Launcher COMPANION = new OverlayNeedPermissionActivity.Launcher((DefaultConstructorMarker)null);

   public final void openOverlaySettings(Context context) {
      try {
         // The data URI is an encoded prefix followed by the package name, so the screen that
         // opens is tied to this app.
         Intent intent = new Intent(StringDecoder.decode(-1339462308990584L), Uri.parse(StringDecoder.decode(-1339677057355384L) + context.getPackageName()));
         // Extra launch flags are added only when the context is not an Activity, for example an
         // application or service context.
         if(!(context instanceof Activity)) {
            intent.addFlags(335544320);
         }

         context.startActivity(intent);
      } catch (Exception e) {
         CryptoUtil.reportError(StringDecoder.decode(-1339715712061048L), (Throwable)e);
         e.printStackTrace();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      try {
         // This is requested before super.onCreate and setContentView because window features must
         // be set before content is added; a failure here is only logged.
         this.requestWindowFeature(1);
      } catch (Exception e) {
         e.printStackTrace();
      }

      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_overlay_permission);
      this.findViewById(R.id.overlay_permission_open_settings).setOnClickListener((OnClickListener)(new OverlayNeedPermissionActivity.OpenSettingsListener(this)));
      this.findViewById(R.id.overlay_permission_dismiss).setOnClickListener((OnClickListener)(new OverlayNeedPermissionActivity.DismissListener(this)));
   }

   public static final class DismissListener implements OnClickListener {
      public final OverlayNeedPermissionActivity activity;

      public DismissListener(OverlayNeedPermissionActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
         this.activity.finish();
      }
   }

   public static final class Launcher {
      public Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The same flag rule as openOverlaySettings applies here: flags are added only for a
       * non-Activity context.
       */
      public final void start(Context context) {
         Intent intent = new Intent(context, OverlayNeedPermissionActivity.class);
         if(!(context instanceof Activity)) {
            intent.addFlags(335544320);
         }

         context.startActivity(intent);
      }
   }

   public static final class OpenSettingsListener implements OnClickListener {
      public final OverlayNeedPermissionActivity activity;

      public OpenSettingsListener(OverlayNeedPermissionActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
         OverlayNeedPermissionActivity target = this.activity;
         // Settings are opened before finish, so the new screen is started from this activity
         // while it is still running.
         target.openOverlaySettings((Context)target);
         this.activity.finish();
      }
   }
}
