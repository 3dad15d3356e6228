/*
 * Base for fragments shown as popups, with the fragment's view placed inside a BaseDialogView.
 * onCreate builds the dialog view, onActivityCreated adds the fragment view to it, onStart shows
 * it, and onStop or dismissInternal take it away. isShown, isDismissing and isDismissed track the
 * lifecycle, so that a dismissal runs only once. show adds the fragment with a transaction.
 * Dismissal either pops the back-stack entry backStackId or removes the fragment. Subclasses
 * supply the layout through getLayoutId.
 */
package com.common.helper.ext;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.media2.SectionListener;
import app.strings.StringDecoder;

import com.easy.app.App;

public abstract class PopDialogFragment extends BaseFragment2
        implements BaseDialogView.DismissListener, BaseDialogView.ShowListener
{
    /**
     * Applied to the dialog view in onActivityCreated, and again whenever applyCancelable is
     * called.
     */
    public boolean cancelable = true;
    public boolean interactive;
    /**
     * Style 1 gives a fully transparent mask, and any other value a transparent_blue one. The
     * value is also passed to addContentView.
     */
    public int dialogStyle;
    public boolean isShown;
    public boolean isDismissing;
    public boolean isDismissed;
    /**
     * -1 means no back-stack entry, so dismissal removes the fragment instead of popping.
     */
    public int backStackId = -1;

    public SectionListener getResultCallback() {
        return resultCallback;
    }

    public SectionListener resultCallback;
    public BaseDialogView.DismissListener dismissListener;
    public BaseDialogView dialogView;

    public abstract int getLayoutId();

    /**
     * Whether the dialog view may be dragged up to full screen.
     */
    public boolean isFullScreen() {
        return false;
    }

    public void applyCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        BaseDialogView view = dialogView;
        if (view != null) {
            view.setCancelable(cancelable);
        }
    }

    public BaseDialogView createDialogView() {
        return BaseDialogView.create(getActivity());
    }

    public void hideDialog() {
        // Runs the view's dismiss animation when the view exists; without a view, the fragment is
        // dismissed directly.
        BaseDialogView view = dialogView;
        if (view != null) {
            view.animateDismiss();
            return;
        }
        dismiss();
    }

    public Fragment setInteractive(boolean interactive) {
        this.interactive = interactive;
        return this;
    }

    public void setDismissListener(BaseDialogView.DismissListener listener) {
        dismissListener = listener;
    }

    public void setResultCallback(SectionListener resultCallback) {
        this.resultCallback = resultCallback;
    }

    public BaseDialogView getDialogView() {
        return dialogView;
    }

    /**
     * Called from onStop and onDismiss so that later show or dismiss events from the view no
     * longer reach this fragment.
     */
    public final void detachListeners() {
        BaseDialogView view = dialogView;
        if (view != null) {
            view.setOnDismissListener(null);
            view.setOnShowListener(null);
        }
    }

    public void dismiss() {
        dismissInternal(false);
    }

    public void dismissAllowingStateLoss() {
        dismissInternal(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            ViewParent parent = view.getParent();
            // The fragment view is moved into the dialog view, so it must not already have a
            // parent.
            if (parent != null) {
                throw new IllegalStateException(StringDecoder.decode(-474631989235320L));
            }
            BaseDialogView dialog = dialogView;
            if (dialog != null) {
                dialog.addContentView(view, dialogStyle);
            }
        }
        BaseDialogView dialog = dialogView;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // isDismissing is cleared only when the fragment was attached without show().
        if (!isShown) {
            isDismissing = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog view is built once per fragment instance, with full-screen dragging taken
        // from isFullScreen.
        if (dialogView == null) {
            BaseDialogView base = createDialogView();
            dialogView = base;
            base.setFullScreenEnable(isFullScreen());
            if (dialogStyle == 1) {
                ColorDrawable drawable = new ColorDrawable(0);
                base.maskView.setBackground(drawable);
            } else {
                Context maskContext = base.getContext();
                int color = ContextCompat.getColor(maskContext, R.color.transparent_blue);
                base.maskView.setBackgroundColor(color);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the application context rather than the given inflater, so the layout
        // takes the application's theme.
        Context app = App.getApplication();
        View view = LayoutInflater.from(app).inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialogView != null) {
            isDismissed = true;
            dialogView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Marks a fragment that was never shown through show() as dismissing, so any later
        // dismissInternal call returns early.
        if (!isShown && !isDismissing) {
            isDismissing = true;
        }
    }

    @Override
    public void onDismiss() {
        detachListeners();
        // When the view dismisses itself, isDismissed is still false, so the fragment is removed
        // here with state loss allowed. The external listener is notified in every case.
        if (!isDismissed) {
            dismissInternal(true);
        }
        BaseDialogView.DismissListener listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onStart() {
        super.onStart();
        BaseDialogView dialog = dialogView;
        if (dialog != null) {
            // On each start, the fragment clears isDismissed, registers itself for show and
            // dismiss events, and shows the view again.
            isDismissed = false;
            dialog.setOnDismissListener(this);
            dialog.setOnShowListener(this);
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        detachListeners();
        BaseDialogView dialog = dialogView;
        // shouldHideOnStop returns true unless a subclass overrides it, so a stopped popup
        // animates away by default.
        if (dialog != null && shouldHideOnStop()) {
            dialog.animateDismiss();
        }
    }

    public void show(FragmentManager manager, String tag) {
        // Flags are set before the commit, so onAttach sees isShown already true.
        isDismissing = false;
        isShown = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }

    public boolean shouldHideOnStop() {
        return true;
    }

    public void dismissInternal(boolean allowStateLoss) {
        Activity activity = getActivity();
        FragmentManager manager = getFragmentManager();
        // Returns early when there is no activity, the activity is finishing, there is no manager,
        // or a dismissal is already under way, which makes repeated calls no-ops.
        if (activity == null || activity.isFinishing() || manager == null || isDismissing) {
            return;
        }
        isDismissing = true;
        isShown = false;
        BaseDialogView view = dialogView;
        if (view != null) {
            view.animateDismiss();
            dialogView = null;
        }
        isDismissed = true;
        // Pops up to and including the recorded entry. backStackId is reset only if the pop does
        // not throw, and an IllegalStateException is printed rather than passed on.
        if (backStackId >= 0) {
            try {
                getFragmentManager().popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                backStackId = -1;
            } catch (IllegalStateException exc) {
                exc.printStackTrace();
            }
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.remove(this);
        // allowStateLoss selects commitAllowingStateLoss, which onDismiss uses because that call
        // may arrive after state has been saved.
        if (allowStateLoss) {
            ft.commitAllowingStateLoss();
            return;
        }
        ft.commit();
    }
}
