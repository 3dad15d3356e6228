/*
 * Shows a screen with one button that runs a consent request and then asks for the two runtime
 * permissions listed in permissions. The consent call gets a flag that is true when a decrypted
 * string equals a remote config value. Whatever result the consent callback reports, the
 * permission request still goes ahead. Requests go through a PermissionAction built from a
 * PermissionRequestCallback and the app's request options. That callback calls ActivityCompat with
 * request code 26, and onRequestPermissionsResult matches the same code to report a grant and
 * close the screen.
 */
package com.fast.browser.social.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.evmevel.android.R;
import sf.StringDecryptor;

public final class PermissionActivity extends AppCompatActivity {
   /**
    * Both entries are decrypted once, when the class loads, and the whole array is passed to every
    * permission request.
    */
   public static final String[] permissions = {StringDecryptor.decrypt(-268604561053017L), StringDecryptor.decrypt(-268784949679449L)};
   public static final Launcher Launcher = new Launcher();
   /**
    * The holder does not cache anything: each getAction call builds a new PermissionAction.
    */
   private final PermissionActivity.ActionHolder actionHolder;

   public PermissionActivity() {
      this.actionHolder = new PermissionActivity.ActionHolder(this);
   }

   private final PermissionActivity.PermissionRequestCallback createRequestCallback() {
      return new PermissionActivity.PermissionRequestCallback(this);
   }

   /**
    * Each call creates a fresh callback bound to this activity and reads the request options from
    * AppConfig at that moment.
    */
   public final PermissionAction buildPermissionAction() {
      return new PermissionRequest(this.createRequestCallback(), AppConfig.instance.getRequestOptions());
   }

   public final PermissionAction getPermissionAction() {
      return this.actionHolder.getAction();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      this.requestWindowFeature(1);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.be);
      this.findViewById(R.id.fx).setOnClickListener(new PermissionActivity.RequestClickListener(this));
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Only results for code 26, the code used in PermissionRequestCallback, are handled; other
      // codes leave the screen open.
      if(requestCode == 26) {
         // Only the first result is checked, and an empty array counts as not granted. For
         // example, with grantResults {0, -1} the grant is still reported, because the second
         // permission is ignored.
         if(!(grantResults.length == 0) && grantResults[0] == 0) {
            this.getPermissionAction().onPermissionGranted();
         }

         // The screen closes for code 26 whether or not the permission was granted.
         this.finish();
      }

   }

   static final class ActionHolder {
      final PermissionActivity activity;

      ActionHolder(PermissionActivity activity) {
         this.activity = activity;
      }

      public final PermissionAction getAction() {
         return this.activity.buildPermissionAction();
      }
   }

   public static final class Launcher {
      private Launcher() {
      }

      public final void start(Context context) {
         Intent intent = new Intent(context, PermissionActivity.class);
         if(!(context instanceof Activity)) {
            // setFlags replaces every flag on the new intent, which has none yet, so here it acts
            // the same as addFlags.
            intent.setFlags(335544320);
         }

         context.startActivity(intent);
      }
   }

   public static final class PermissionRequestCallback implements PermissionCallback {
      final PermissionActivity activity;

      PermissionRequestCallback(PermissionActivity activity) {
         this.activity = activity;
      }

      @Override
      public void requestPermissions() {
         // The request code 26 must match the check in onRequestPermissionsResult, or the grant is
         // never reported and the screen stays open.
         ActivityCompat.requestPermissions(this.activity, PermissionActivity.permissions, 26);
      }
   }

   static final class RequestClickListener implements View.OnClickListener {
      final PermissionActivity activity;

      RequestClickListener(PermissionActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
         try {
            // The first argument is true only when the remote value fetched under the decrypted
            // key, or the decrypted default when none is set, equals the decrypted string.
            ConsentManager.getInstance().requestConsent(StringDecryptor.decrypt(-268557316412761L).equals(RemoteConfig.getString(StringDecryptor.decrypt(-268574496281945L), StringDecryptor.decrypt(-268600266085721L))), new ConsentCallback() {
               @Override
               public void onConsentResult(boolean result) {
                  // The consent result is ignored, so permissions are requested even when consent
                  // is refused, through a newly built PermissionAction.
                  RequestClickListener.this.activity.getPermissionAction().requestPermission();
               }
            });
         } catch (Exception e) {
            // Failures of the consent flow are ignored.
         }

      }
   }
}
