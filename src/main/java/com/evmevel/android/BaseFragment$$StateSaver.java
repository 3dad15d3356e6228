/*
 * Copies the annotated useAsFrontPage flag of a BaseFragment into a Bundle on save and back out on
 * restore. It uses one shared helper built with this class's name. Both methods use the same key
 * string, so a saved value reads back into the same field.
 */
package com.evmevel.android;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class BaseFragment$$StateSaver<T extends BaseFragment> extends Injector.Object<T> {

    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.evmevel.android.BaseFragment$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        target.useAsFrontPage = HELPER.getBoolean(state, "useAsFrontPage");
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "useAsFrontPage", target.useAsFrontPage);
    }

}
