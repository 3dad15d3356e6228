/*
 * Builds and shows the prompt DialogFragment for MainActivity. It records the fragment as the
 * activity's active dialog, passes the launch intent's extras as arguments and installs a
 * DialogChoiceListener as MainActivity.dialogListener. Then it adds the fragment through a
 * fragment transaction. The listener keeps this runnable so that it can reach the activity and the
 * fullScreen flag when a result arrives.
 */
package com.easy.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import analytics.Analytics;
import code.yance.app.musicplayer.fragments.other.DialogFragment;
import app.ui.CryptoUtil;
import app.strings.StringDecoder;

public class ShowDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean fullScreen;
    public final boolean startMode;

    public ShowDialogRunnable(MainActivity activity, boolean fullScreen, boolean startMode) {
        this.activity = activity;
        this.fullScreen = fullScreen;
        this.startMode = startMode;
    }

    @Override
    public void run() {
        try {
            DialogFragment dialogFragment = new DialogFragment();
            dialogFragment.fullScreen = this.fullScreen;
            this.activity.activeDialog = dialogFragment;
            // With no extras this is null. In start mode a new bundle is used in that case.
            Bundle extras = this.activity.getIntent().getExtras();
            // Start mode puts an int extra of 2 into the arguments; otherwise the previous dialog
            // result is reset to 0, and a null extras bundle is passed on as it is.
            if (this.startMode) {
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putInt(StringDecoder.decode(-1279083658743416L), 2);
            } else {
                MainActivity.dialogResult = 0;
            }
            dialogFragment.setArguments(extras);
            // Set before the transaction, so the listener is in place by the time the fragment
            // reports a result.
            MainActivity.dialogListener = new DialogChoiceListener(this, dialogFragment);
            Analytics.getInstance().log(StringDecoder.decode(-1279199622860408L), 1);
            FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
            transaction.add(dialogFragment, StringDecoder.decode(-1279246867500664L));
            // A plain commit is used only when the config value equals the expected constant. Any
            // other value commits with state loss allowed, which does not throw if the activity
            // has already saved its state.
            if (StringDecoder.decode(-1279264047369848L).equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1279272637304440L), StringDecoder.decode(-1279306997042808L)))) {
                transaction.commit();
            } else {
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Analytics.getInstance().log(StringDecoder.decode(-1279311292010104L), 1);
            e.printStackTrace();
            CryptoUtil.reportError(StringDecoder.decode(-1279354241683064L), e);
        }
    }
}
