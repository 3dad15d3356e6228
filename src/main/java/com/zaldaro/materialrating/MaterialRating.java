/*
 * Rating dialog whose star bar decides the next step. Each change is logged as an analytics event
 * that carries the rating. Four stars or more stores a preference flag and opens a URL built with
 * the app's default language. It tries first with a fixed target package set, then without it, and
 * closes. A rating between zero and four sends the rating to FeedbackMailer with the configured
 * support address and closes. Zero does nothing, so the dialog stays open.
 */
package com.zaldaro.materialrating;

import analytics.Analytics;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AlertDialog;
import app.strings.StringDecoder;
import app.ui.CryptoUtil;

import com.easy.app.App;
import com.easy.app.MainActivity;

import feedback.FeedbackMailer;

public class MaterialRating extends DialogFragment implements RatingBar.OnRatingBarChangeListener {

    public View rootView;

    // message constant
    public static final String MESSAGE = StringDecoder.decode(-2917566437527160L);

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        rootView = onCreateView(getLayoutInflater(), null, savedInstanceState);

        // Not cancelable, so back and outside taps leave it open until a rating or the close
        // button.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(rootView);

        return dialogBuilder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_rating, container);

        Button closeButton = view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this::dismissDialog);

        Button messageButton = view.findViewById(R.id.message_button);
        messageButton.setOnClickListener(this::showMessage);

        RatingBar ratingBar = view.findViewById(R.id.rating_Bar_star);
        ratingBar.setOnRatingBarChangeListener(this);

        return view;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so a rating set from code takes the same paths; a rating of 3.5
        // is appended as "3.5".
        Analytics.getInstance().logEvent(StringDecoder.decode(-2916677379296888L) + rating, 1);
        // For example, 4.0 and 5.0 take this branch and 3.5 takes the feedback branch; 0 falls
        // through both.
        if (rating >= 4.0F) {
            App.getApplication();
            SharedPreferences.Editor editor = App.getAppPrefs().edit();
            // The flag is stored before opening the page, so it is set even if both attempts fail.
            editor.putBoolean(App.sharedPrefsName, true).apply();
            try {
                String defaultLanguage = App.defaultLanguage;
                String temp = StringDecoder.decode(-2916703149100664L);
                String url = StringDecoder.decode(-2916819113217656L) + defaultLanguage;
                Intent intent = new Intent(temp, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Restricting the intent to one package makes startActivity throw when that app is
                // absent, which leads to the fallback below.
                intent.setPackage(StringDecoder.decode(-2916909307530872L));
                MainActivity.controllerHolder.startActivity(intent);
                Analytics.getInstance().logEvent(StringDecoder.decode(-2916995206876792L), 1);
            } catch (Exception | Error ex) {
                try {
                    Analytics.getInstance().logEvent(StringDecoder.decode(-2917025271647864L), 1);
                    String temp = StringDecoder.decode(-2917055336418936L);
                    String url = StringDecoder.decode(-2917171300535928L) + App.defaultLanguage;
                    Intent intent = new Intent(temp, Uri.parse(url));
                    MainActivity.controllerHolder.startActivity(intent);
                } catch (Exception e) {
                }
            }
            // Closes the dialog whether or not the page opened.
            dismiss(); // clossing popup
        } else if (rating > 0) {
            String supportEmail = CryptoUtil.getConfigValue(StringDecoder.decode(-2917373163998840L), StringDecoder.decode(-2917390343868024L));
            // Hands over the rating with the support address read from config, then closes.
            FeedbackMailer.send(getActivity(), rating, supportEmail);
            dismiss();
        }
    }

    public final void showMessage(View view) {
        // Only shows a short message; the dialog stays open.
        Toast.makeText(getActivity(), StringDecoder.decode(-2917471948246648L), Toast.LENGTH_SHORT).show();
    }

    private void dismissDialog(View view) {
        dismiss();
    }
}
