/*
 * A FrameLayout that turns a released Back or Menu key into a call to the subclass's
 * onBackKeyPressed.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public abstract class BackKeyFrameLayout extends FrameLayout {
    public BackKeyFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.view.ViewGroup, android.view.ViewParent, android.view.KeyEvent.Callback
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // When no child consumes the event, it is dispatched to this view's own onKeyDown and
        // onKeyUp, so keys no child handled still reach the handlers below.
        return super.dispatchKeyEvent(keyEvent) || keyEvent.dispatch(this, getKeyDispatcherState(), this);
    }

    @Override // android.view.View, android.view.KeyEvent.Callback
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Codes 4 and 82 are KeyEvent.KEYCODE_BACK and KEYCODE_MENU; other keys are left
        // unhandled.
        if (i != 4 && i != 82) {
            return false;
        }
        // Tracking the down press and returning true claims the key, so the matching up event is
        // delivered here.
        keyEvent.startTracking();
        return true;
    }

    @Override // android.view.View, android.view.KeyEvent.Callback
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Fires on the up event of either key, then still passes the event to the superclass.
        if (i == 4 || i == 82) {
            onBackKeyPressed();
        }
        return super.onKeyUp(i, keyEvent);
    }

    public abstract void onBackKeyPressed();
}
