/*
 * Base fragment that owns one BaseController per instance, built lazily through the subclass's
 * createPresenter. It forwards the fragment lifecycle to that controller as create, viewCreated,
 * resume, pause, destroyView and destroy. The controller starts after super on the way up and
 * stops before super on the way down, and onDestroyView also empties cache.
 */
package com.common.helper.ext;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import app.web.BaseController;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseFragment2 extends androidx.fragment.app.Fragment implements LifecycleOwner {
    public BaseController presenter;
    public Map cache = new LinkedHashMap();

    public abstract BaseController createPresenter();

    /**
     * Built on first call, at the latest in onCreate; if createPresenter returns null, it is
     * called again on the next access.
     */
    public final BaseController getPresenter() {
        BaseController controller = this.presenter;
        if (controller == null) {
            controller = createPresenter();
            this.presenter = controller;
        }
        return this.presenter;
    }

    public void clearCache() {
        cache.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().create();
    }

    @Override
    public void onDestroy() {
        getPresenter().destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        getPresenter().destroyView();
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onPause() {
        getPresenter().pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().viewCreated();
    }

}
