package app.web;

import base.BaseActivity;

import app.presenter.Presenter;

/**
 * bind() does nothing and Listener declares no methods.
 */
public abstract class ModuleBase implements Presenter {

    public static void bind(BaseActivity activity, ModuleBase.Listener listener) {
    }

    public interface Listener {
    }
}
