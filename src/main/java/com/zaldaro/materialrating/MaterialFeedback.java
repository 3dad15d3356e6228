/*
 * Dialog that collects a feedback message and emails it with the rating and a device summary.
 * onCreateDialog inflates the view itself through onCreateView and keeps it in rootView, which
 * getView returns. The rating comes from setRating or from saved state. On send, a non-empty
 * message builds an email intent to supportEmail, started only when some activity can handle it.
 * An empty message shows an error and keeps the dialog open.
 */
package com.zaldaro.materialrating;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AlertDialog;
import app.strings.StringDecoder;
import app.ui.CryptoUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MaterialFeedback extends DialogFragment {
    public static final String LOG_TAG = StringDecoder.decode(-2916647314525816L);

    public View rootView;
    public TextInputLayout inputLayout;
    public float rating;
    public String deviceInfo;
    public String supportEmail;

    public MaterialFeedback() {
        // The framework recreates fragments through this no-argument constructor, so after
        // recreation the address always comes from config, even if the other constructor was used.
        supportEmail = CryptoUtil.getConfigValue(StringDecoder.decode(-2915247155187320L), StringDecoder.decode(-2915264335056504L));
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        // Inflates with no parent, so the view is returned unattached and becomes the dialog's
        // content.
        rootView = onCreateView(getLayoutInflater(), null, savedInstanceState);

        // Back and outside taps do not close the dialog; only the close or send buttons dismiss
        // it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(rootView);

        return dialogBuilder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_message_rating, container);

        // Restore the saved rating
        if (savedInstanceState != null) {
            // Uses the same key that onSaveInstanceState writes, so a rating set before recreation
            // survives.
            rating = savedInstanceState.getFloat(StringDecoder.decode(-2915345939435128L));
        }

        Button closeButton = view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this::dismissDialog);

        // Rebuilt each time the view is created, from a system property, the incremental build,
        // the SDK level, device, model and product.
        deviceInfo = StringDecoder.decode(-2915376004206200L);
        deviceInfo += StringDecoder.decode(-2915431838781048L) + System.getProperty(StringDecoder.decode(-2915496263290488L));
        deviceInfo += StringDecoder.decode(-2915543507930744L) + Build.VERSION.INCREMENTAL;
        deviceInfo += StringDecoder.decode(-2915552097865336L);
        deviceInfo += StringDecoder.decode(-2915560687799928L) + Build.VERSION.SDK_INT;
        deviceInfo += StringDecoder.decode(-2915633702243960L) + Build.DEVICE;
        deviceInfo += StringDecoder.decode(-2915680946884216L) + Build.MODEL + StringDecoder.decode(-2915784026099320L) + Build.PRODUCT;
        deviceInfo += StringDecoder.decode(-2915796911001208L);

        TextInputEditText textInputEditText = view.findViewById(R.id.txt_addMessage);
        // Captured once; it is the field's live text buffer, so it holds whatever is typed by the
        // time send is pressed.
        Editable editable = textInputEditText.getText();

        Button sendButton = view.findViewById(R.id.send_button);
        sendButton.setOnClickListener(v -> onSendClicked(editable, view, v));

        return view;
    }

    public final void dismissDialog(View v) {
        dismiss();
    }

    public final void onSendClicked(Editable editable, View view, View eventView) {
        // A missing buffer counts as length 0 and leads to the error branch.
        int count = editable != null ? editable.length() : 0;
        if (eventView.getId() == R.id.send_button && count > 0) {

            Intent emailIntent = new Intent(StringDecoder.decode(-2915805500935800L));
            emailIntent.setData(Uri.parse(StringDecoder.decode(-2915930054987384L)));
            String[] emailAddressList = {supportEmail};

            emailIntent.putExtra(StringDecoder.decode(-2915964414725752L), emailAddressList);
            emailIntent.putExtra(StringDecoder.decode(-2916080378842744L), getString(R.string.app_name) + StringDecoder.decode(-2916204932894328L));
            emailIntent.putExtra(StringDecoder.decode(-2916273652371064L), StringDecoder.decode(-2916385321520760L) + rating + StringDecoder.decode(-2916419681259128L) + editable + StringDecoder.decode(-2916475515833976L) + deviceInfo);

            // When no activity resolves the intent, nothing is sent but the dialog still closes.
            if (requireActivity().getPackageManager().resolveActivity(emailIntent, 0) != null) {
                startActivity(emailIntent);
            }
        } else if (eventView.getId() == R.id.send_button) {
            inputLayout = view.findViewById(R.id.txt_addMessageLayout);
            // Returns early so the dialog stays open with the error shown.
            inputLayout.setError(StringDecoder.decode(-2916488400735864L));
            return;
        }
        dismiss();
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the key that onCreateView reads back.
        outState.putFloat(StringDecoder.decode(-2915345939435128L), rating);
    }

    public MaterialFeedback(String supportEmail) {
        this.supportEmail = supportEmail;
    }

}
