/*
 * Abstract LifecycleObserver base offering a static bind for a BaseActivity and an empty Listener
 * interface.
 */
package app.web;

import base.BaseActivity;

import androidx.lifecycle.LifecycleObserver;

public abstract class ModuleBase implements LifecycleObserver {

    public static void bind(BaseActivity activity, ModuleBase.Listener listener) {
    }

    public interface Listener {
    }
}
