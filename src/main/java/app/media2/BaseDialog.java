/*
 * Dialog that ties a subscription handle to its own dismissal and to its host's lifecycle. The
 * constructor registers it as a lifecycle observer. show() gets or creates the handle only when
 * trackLifecycle is set, and both dismiss() and ON_DESTROY release it.
 */
package app.media2;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.ActivityGuard;
import androidx.lifecycle.LifecycleObserver;

public abstract class BaseDialog extends Dialog implements LifecycleObserver, SubscriptionHolder.CloseListener {
    public SubscriptionHolder handle;
    public boolean trackLifecycle;

    @Override
    public void close() {
        if (trackLifecycle) {
            dismiss();
        }
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        LifecycleHelper.addLifecycleObserver(context, this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        SubscriptionHolder.release(this.handle);
    }

    @Override
    public void dismiss() {
        // The framework dismiss is skipped when the dialog is not showing or when ActivityGuard
        // reports the context not alive. Any exception it throws is swallowed, and the handle is
        // released either way.
        if (isShowing() && ActivityGuard.isAlive(getContext())) {
            try {
                super.dismiss();
            } catch (Exception unused) {
            }
        }
        SubscriptionHolder.release(this.handle);
    }

    @Override
    public void show() {
        if (ActivityGuard.isAlive(getContext())) {
            super.show();
            if (this.trackLifecycle) {
                this.handle = SubscriptionHolder.getOrCreate(this.handle, this);
            }
        }
    }
}
