/*
 * Base for the app's fragments. It holds the hosting BaseActivity between attach and detach, saves
 * and restores @State fields through StateSaver, and gives subclasses empty hooks to override. On
 * creation the saved fields are restored first, and then onRestoreState runs, but only when a
 * saved Bundle exists. After the view is created, initViews runs and then onViewsReady, so views
 * are bound before the ready hook fires.
 */
package com.evmevel.android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.strings.StringDecoder;

import com.evernote.android.state.State;
import com.evernote.android.state.StateSaver;

import base.BaseActivity;
import logging.Logger;

public abstract class BaseFragment extends Fragment {

    public final static Logger logger = Logger.getInstance();

    /**
     * Joins the runtime subclass name with this instance's hash code in hex, so two live instances
     * of one class usually get different tags.
     */
    public final String tag = getClass().getSimpleName() + StringDecoder.decode(-2930734807256696L) + Integer.toHexString(hashCode());

    public final boolean ready = false;

    /**
     * 宿主
     */
    public BaseActivity host;

    /**
     * Saved and restored by the generated state saver class, so it survives recreation.
     */
    @State
    protected boolean useAsFrontPage = false;

    public boolean userVisible = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to an activity that is not a
        // BaseActivity.
        host = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StateSaver.restoreInstanceState(this, savedInstanceState);
        // A null Bundle means a first creation, so the restore hook is skipped.
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment stops holding the activity.
        host = null;
    }

    /**
     * 数据状态保存
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateSaver.saveInstanceState(this, outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
        onViewsReady();
    }

    public void onViewsReady() {
    }

    public void initViews(View view, Bundle savedInstanceState) {
    }

    /**
     * 代表此Fragment是否可见
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Mirrors the hint for subclasses, which read it instead of asking the framework.
        userVisible = isVisibleToUser;
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }
}
