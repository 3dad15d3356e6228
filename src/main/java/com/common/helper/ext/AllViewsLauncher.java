/*
 * Shows an AllViewsFragment dialog for a list of strings, using settings stored on this launcher
 * beforehand. Callers chain setConfig, setExtras and trackEvent, each returning the same launcher,
 * and then call showFragment. showFragment copies the list, the flag and the three maps into the
 * fragment's argument bundle, attaches the callbacks, and shows the dialog on a FragmentActivity.
 * trackEvent also stores valid media info in the shared PrimaryCache under the info's key.
 */
package com.common.helper.ext;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.net.request.BaseCache;
import app.net.request.PrimaryCache;
import app.util.ActivityGuard;
import app.media2.IntentExtras;
import app.media2.MapUtils;
import app.media2.SectionListener;
import app.model.ApiResponse;
import app.model.MediaInfo;
import app.strings.StringDecoder;
import app.media.UrlUtils;

import com.easy.app.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AllViewsLauncher {
    public SectionListener config;
    public BaseDialogView.DismissListener listener;
    /**
     * Set by setExtras; showFragment may add one entry to it before putting it in the bundle.
     */
    public Map params;
    public boolean cancelable;
    public Map state;
    public Map extras;

    /**
     * Throws IllegalArgumentException for an empty list. Returns null without showing anything
     * when no fragment host is found, so callers must handle a null result. The list is copied
     * into a string array list, so its elements must be strings.
     */
    public final AllViewsFragment showFragment(List list, boolean z, Context context) {
        if (list.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(-483020060364408L));
        }
        FragmentActivity activity = findFragmentActivity(context);
        if (activity == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(StringDecoder.decode(-483123139579512L), new ArrayList(list));
        bundle.putBoolean(StringDecoder.decode(-483144614415992L), z);
        // With exactly one item, its URL-encoded form is added to params through
        // MapUtils.putIfNotNull. This runs before params is put into the bundle below, so the
        // entry travels with it.
        if (list.size() == 1) {
            Map map = this.params;
            if (map != null) {
                MapUtils.putIfNotNull(map, StringDecoder.decode(-483221923827320L), UrlUtils.encodeComponent((String) list.get(0)));
            }
        }
        Map map2 = this.extras;
        // Each map is stored only when its runtime class implements Serializable; a null or
        // non-serializable map is left out without error.
        if (map2 instanceof Serializable) {
            bundle.putSerializable(StringDecoder.decode(-483269168467576L), (Serializable) map2);
        }
        Map map3 = this.params;
        if (map3 instanceof Serializable) {
            bundle.putSerializable(StringDecoder.decode(-483325003042424L), (Serializable) map3);
        }
        Map map4 = this.state;
        if (map4 instanceof Serializable) {
            bundle.putSerializable(StringDecoder.decode(-483385132584568L), (Serializable) map4);
        }
        // Copies the string held under one key to another key; when the bundle holds none,
        // getString gives null and null is stored.
        String string = bundle.getString(StringDecoder.decode(-483453852061304L));
        bundle.putString(StringDecoder.decode(-483505391668856L), string);
        bundle.putBoolean(StringDecoder.decode(-483556931276408L), this.cancelable);
        AllViewsFragment allViewsFragment = new AllViewsFragment();
        allViewsFragment.setArguments(bundle);
        // The callbacks are set on the fragment instance, not in its arguments bundle.
        allViewsFragment.setResultCallback(this.config);
        allViewsFragment.setDismissListener(this.listener);
        allViewsFragment.show(activity.getSupportFragmentManager(), StringDecoder.decode(-483617060818552L));
        return allViewsFragment;
    }

    public final AllViewsLauncher setConfig(SectionListener config) {
        this.config = config;
        return this;
    }

    /**
     * Checks the context's own activity first and the static holder second; the instanceof checks
     * also turn a null activity or holder into a miss, and null comes back when both miss.
     */
    public final FragmentActivity findFragmentActivity(Context context) {
        Activity contextActivity = ActivityGuard.findActivity(context);
        FragmentActivity activity = null;
        if (contextActivity instanceof FragmentActivity) {
            activity = (FragmentActivity) contextActivity;
        }
        if (activity != null) {
            return activity;
        }
        // Fall back to the main activity when the context has no fragment host
        MainActivity controllerHolder = MainActivity.controllerHolder;
        if (controllerHolder instanceof FragmentActivity) {
            return controllerHolder;
        }
        return null;
    }

    public final AllViewsLauncher trackEvent(MediaInfo mediaInfo) {
        // Null or invalid info is ignored, and the launcher is returned either way so the chain
        // continues.
        if (mediaInfo != null && mediaInfo.isValid()) {
            BaseCache responseCache = PrimaryCache.INSTANCE;
            String key = mediaInfo.getKey();
            ApiResponse response = new ApiResponse();
            response.setInfo(mediaInfo);
            responseCache.put(key, response);
        }
        return this;
    }

    /**
     * Overwrites all three maps, even with null, which showFragment then skips; intentExtras must
     * not be null.
     */
    public final AllViewsLauncher setExtras(IntentExtras intentExtras) {
        // The returned extras are kept; params and state come from the map and params getters.
        this.extras = intentExtras.getExtras();
        this.params = intentExtras.getExtrasMap();
        this.state = intentExtras.getParams();
        return this;
    }
}
