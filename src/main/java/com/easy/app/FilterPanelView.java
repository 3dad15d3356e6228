/*
 * Builds a card holding four option spinners and ok, cancel, reset and clear buttons, and connects
 * it to a presenter. The constructor inflates the layout, finds the views through rootView, fills
 * four option arrays from string resources and then creates the presenter. In edit mode that
 * presenter is a no-op; otherwise it is a SearchFilterPresenter that is given a FilterViewBinder.
 * The presenter drives the panel back through the binder, which colors views, builds spinner
 * adapters, selects spinner positions from enum values, toggles the clear button's listener and
 * forwards to the QuitListener. Each button click records an encoded marker in AppSettings and
 * then calls a presenter method.
 */
package com.easy.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TypeCastException;

import androidx.core.content.ContextCompat;
import app.strings.StringDecoder;
import app.ui.ActivityCallbacks;
import app.ui.AppComponent;
import app.ui.AppSettings;
import app.ui.SearchFilterView;
import app.ui.FilterSwitchMaps;

/** Filter options view controlled by a presenter. */
public final class FilterPanelView extends FrameLayout {

    // outer ui
    public final CardView cardView;
    /**
     * Colored by setTextPrimaryColorRes together with the three action buttons.
     */
    public final TextView headerView;
    /**
     * Each of the four labels is colored by setAccent with a single resolved color.
     */
    public final TextView labelA;
    public final Spinner spinnerA;
    public final TextView labelB;
    public final Spinner spinnerB;
    public final TextView labelC;
    public final Spinner spinnerC;
    public final TextView labelD;
    /**
     * Has no click listener until the binder's show() runs, and loses it again on hide().
     */
    public final View clearButton;
    public final Spinner spinnerD;
    public final TextView okButton;
    public final TextView cancelButton;
    public final TextView resetButton;

    // spinner options and listeners
    public final String[] optionsA;
    /**
     * Holds six entries, matching the six cases of setDate, which map to positions 0 to 5.
     */
    public final String[] optionsB;
    /**
     * Holds four entries, matching the four cases of setType, which map to positions 0 to 3.
     */
    public final String[] optionsC;
    /**
     * Holds five entries, matching the five cases of setSortOrder, which map to positions 0 to 4.
     */
    public final String[] optionsD;
    /**
     * The one BackClickListener instance. show() and hide() put this same object on the clear
     * button and take it off again.
     */
    public final OnClickListener applyListener;
    /**
     * Optional. While it is null, the binder's setLoading does nothing.
     */
    public QuitListener quitListener;

    // data
    public final ActivityCallbacks presenter;
    /**
     * View.inflate with this panel as the root attaches the layout and returns the panel itself,
     * so findView searches the panel's own children.
     */
    public View rootView;

    /** Applies the default arguments selected by the bits of defaultsMask. */
    public FilterPanelView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, Object marker) {
        // Example: defaultsMask 6 has both bits set, so the call becomes this(context, null, 0),
        // while mask 2 replaces only attrs and keeps defStyleAttr.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FilterPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come before any findView call, because findView reads rootView.
        this.rootView = View.inflate(context, R.layout.layout_filter_panel, this);
        this.cardView = (CardView) this.findView(R.id.panel_container);
        this.headerView = (TextView) this.findView(R.id.header);
        this.labelA = (TextView) this.findView(R.id.label_input_type);
        this.spinnerA = (Spinner) this.findView(R.id.spinner_input_type);
        this.labelB = (TextView) this.findView(R.id.label_condition);
        this.spinnerB = (Spinner) this.findView(R.id.spinner_condition);
        this.labelC = (TextView) this.findView(R.id.label_order);
        this.spinnerC = (Spinner) this.findView(R.id.spinner_order);
        this.labelD = (TextView) this.findView(R.id.label_output_type);
        this.clearButton = this.findView(R.id.btn_clear_filters);
        this.spinnerD = (Spinner) this.findView(R.id.spinner_output_type);
        // The listener is created here but is put on the clear button only by show().
        this.applyListener = this.createDismissListener();
        this.okButton = (TextView) this.findView(R.id.btn_ok);
        this.cancelButton = (TextView) this.findView(R.id.btn_cancel);
        this.resetButton = (TextView) this.findView(R.id.btn_reset);
        this.optionsA = new String[]{context.getString(R.string.button_input_manzil_history), context.getString(R.string.button_input_manzil_file), context.getString(R.string.button_input_manzil_line)};
        this.optionsB = new String[]{context.getString(R.string.button_condition_df), context.getString(R.string.button_condition_contains), context.getString(R.string.button_condition_multi), context.getString(R.string.button_condition_exclusions), context.getString(R.string.button_condition_ordered), context.getString(R.string.button_condition_relative)};
        this.optionsC = new String[]{context.getString(R.string.button_order_def), context.getString(R.string.button_order_asc), context.getString(R.string.button_order_desc), context.getString(R.string.button_order_extra)};
        this.optionsD = new String[]{context.getString(R.string.button_output_desc), context.getString(R.string.button_output_rez), context.getString(R.string.button_output_star), context.getString(R.string.button_output_tag), context.getString(R.string.button_output_tags)};
        // Created only after every view field and option array is assigned, so the binder finds
        // them set whenever the presenter calls it.
        this.presenter = this.createPresenter();
        // The click listeners are set last because each handler reads this.presenter, which is
        // final and assigned just above.
        this.okButton.setOnClickListener(new QuitClickListener(this));
        this.cancelButton.setOnClickListener(new ConfirmClickListener(this));
        this.resetButton.setOnClickListener(new ApplyClickListener(this));
    }

    public final View findView(int id) {
        return this.rootView.findViewById(id);
    }

    public final FilterViewBinder createViewBinder() {
        return new FilterViewBinder(this);
    }

    public final OnClickListener createDismissListener() {
        return new BackClickListener(this);
    }

    public final ActivityCallbacks createPresenter() {
        // In edit mode the app component and service locator are never read; the no-op
        // EmptyFilterPresenter is returned instead.
        if (this.isInEditMode()) {
            return new EmptyFilterPresenter();
        } else {
            FilterViewBinder viewBinder = this.createViewBinder();
            // Outside edit mode this reads App.componentHolder and AppContainer2.services, so both
            // must already be set up when the panel is inflated.
            AppComponent appComponent = App.componentHolder.get();
            Object uiHandler = appComponent.getCustomData();
            AppContainer2.ServiceLocator locator = AppContainer2.services;
            return new SearchFilterPresenter(viewBinder, uiHandler, locator.getAnalytics(), appComponent.getNotifications(), locator.getPlaybackHost());
        }
    }

    @Override
    public void onAttachedToWindow() {
        // super runs before the presenter is called, and in onDetachedFromWindow the order is
        // reversed, so the presenter is only called while the view is attached.
        super.onAttachedToWindow();
        this.presenter.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        this.presenter.onPause();
        super.onDetachedFromWindow();
    }

    public final void setQuitListener(QuitListener listener) {
        this.quitListener = listener;
    }

    /** Quit listener notified of user quit action and decision. */
    public interface QuitListener {

        /**
         * Receives the boolean that the presenter passes to the binder's setLoading.
         */
        void onQuit(boolean saveChanges);
    }

    /** Binds the presenter's output to the view. */
    public static final class FilterViewBinder implements SearchFilterView {

        // data
        public final FilterPanelView owner;

        @Override
        public void setAccent(int colorResource) {
            // Resolves the resource id to a color int once and applies it to all four labels; the
            // spinners and buttons keep their colors.
            int textColor = ContextCompat.getColor(this.owner.getContext(), colorResource);
            this.owner.labelA.setTextColor(textColor);
            this.owner.labelB.setTextColor(textColor);
            this.owner.labelC.setTextColor(textColor);
            this.owner.labelD.setTextColor(textColor);
        }

        @Override
        public void setTitle(int colorResource) {
            // Paints the card background with the resolved color. The header text is colored only
            // by setTextPrimaryColorRes.
            int backgroundColor = ContextCompat.getColor(this.owner.getContext(), colorResource);
            this.owner.cardView.setCardBackgroundColor(backgroundColor);
        }

        @Override
        public void setType(TypeFilter style) {
            AdapterView spinner = this.owner.spinnerC;
            int position;
            // FilterSwitchMaps.orders turns the enum ordinal into a case number from 1 to 4, and
            // each case selects position case minus one. For example, table value 3 selects
            // position 2, the third entry of optionsC. Any other table value throws
            // NoWhenBranchMatchedException.
            switch(FilterSwitchMaps.orders[style.ordinal()]) {
                case 1:
                    position = 0;
                    break;
                case 2:
                    position = 1;
                    break;
                case 3:
                    position = 2;
                    break;
                case 4:
                    position = 3;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            spinner.setSelection(position);
        }

        @Override
        public void hide() {
            // Removing the listener makes clear clicks do nothing until show() is
            // called again.
            this.owner.clearButton.setOnClickListener(null);
        }

        @Override
        public void setDate(DateFilter condition) {
            AdapterView spinner = this.owner.spinnerB;
            int position;
            // Case numbers 1 to 6 from FilterSwitchMaps.conditions select positions 0 to 5 of
            // spinnerB. For example, 6 selects position 5, the last entry of optionsB. Any other
            // value throws.
            switch(FilterSwitchMaps.conditions[condition.ordinal()]) {
                case 1:
                    position = 0;
                    break;
                case 2:
                    position = 1;
                    break;
                case 3:
                    position = 2;
                    break;
                case 4:
                    position = 3;
                    break;
                case 5:
                    position = 4;
                    break;
                case 6:
                    position = 5;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            spinner.setSelection(position);
        }

        @Override
        public void setSortOrder(RequestMapper output) {
            AdapterView spinner = this.owner.spinnerD;
            int position;
            // Case numbers 1 to 5 from FilterSwitchMaps.outputs select positions 0 to 4 of
            // spinnerD. For example, 1 selects position 0. Any other value throws
            // NoWhenBranchMatchedException.
            switch(FilterSwitchMaps.outputs[output.ordinal()]) {
                case 1:
                    position = 0;
                    break;
                case 2:
                    position = 1;
                    break;
                case 3:
                    position = 2;
                    break;
                case 4:
                    position = 3;
                    break;
                case 5:
                    position = 4;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            spinner.setSelection(position);
        }

        @Override
        public void setVisibility(int visibility) {
            // Only spinnerD is shown or hidden; labelD keeps its own visibility.
            this.owner.spinnerD.setVisibility(visibility);
        }

        @Override
        public void setDefaultScheme(boolean dark) {
            // Both the closed item and the drop-down rows use the same layout, chosen by dark.
            // Each call builds four new adapters over the current option arrays and replaces the
            // old ones.
            int layoutResId = dark ? R.layout.item_spinner_list_filter_dark : R.layout.item_spinner_list_filter;
            ArrayAdapter inputAdapter = new ArrayAdapter(this.owner.getContext(), layoutResId, this.owner.optionsA);
            inputAdapter.setDropDownViewResource(layoutResId);
            this.owner.spinnerA.setAdapter(inputAdapter);
            ArrayAdapter conditionAdapter = new ArrayAdapter(this.owner.getContext(), layoutResId, this.owner.optionsB);
            conditionAdapter.setDropDownViewResource(layoutResId);
            this.owner.spinnerB.setAdapter(conditionAdapter);
            ArrayAdapter orderAdapter = new ArrayAdapter(this.owner.getContext(), layoutResId, this.owner.optionsC);
            orderAdapter.setDropDownViewResource(layoutResId);
            this.owner.spinnerC.setAdapter(orderAdapter);
            ArrayAdapter outputAdapter = new ArrayAdapter(this.owner.getContext(), layoutResId, this.owner.optionsD);
            outputAdapter.setDropDownViewResource(layoutResId);
            this.owner.spinnerD.setAdapter(outputAdapter);
        }

        @Override
        public void setDuration(Provider input) {
            AdapterView spinner = this.owner.spinnerA;
            int position;
            // Case numbers 1 to 3 from FilterSwitchMaps.inputTypes select positions 0 to 2 of
            // spinnerA. For example, 2 selects the second entry of optionsA. Any other value
            // throws.
            switch(FilterSwitchMaps.inputTypes[input.ordinal()]) {
                case 1:
                    position = 0;
                    break;
                case 2:
                    position = 1;
                    break;
                case 3:
                    position = 2;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            spinner.setSelection(position);
        }

        @Override
        public void setLoading(boolean saveChanges) {
            // Forwards saveChanges to the quit listener when one is set; the panel's own views are
            // not touched.
            QuitListener listener = this.owner.quitListener;
            if (listener != null) {
                listener.onQuit(saveChanges);
            }

        }

        @Override
        public void show() {
            // setOnClickListener replaces any previous listener, so calling show twice still
            // leaves one listener on the clear button.
            this.owner.clearButton.setOnClickListener(this.owner.applyListener);
        }

        @Override
        public void setTextPrimaryColorRes(int colorResource) {
            // Applies one resolved color to the header and to all three action buttons.
            int textColor = ContextCompat.getColor(this.owner.getContext(), colorResource);
            this.owner.headerView.setTextColor(textColor);
            this.owner.okButton.setTextColor(textColor);
            this.owner.cancelButton.setTextColor(textColor);
            this.owner.resetButton.setTextColor(textColor);
        }


        public FilterViewBinder(FilterPanelView owner) {
            this.owner = owner;
        }
    }

    /** Click handler of the ok button. */
    public static final class QuitClickListener implements OnClickListener {

        // data
        public final FilterPanelView owner;

        @Override
        public final void onClick(View view) {
            // Each of the four click handlers first passes its own encoded constant to
            // AppSettings.appendSource. This one, on the ok button, then calls the presenter's
            // onStop.
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1403169558892152L));
            this.owner.presenter.onStop();
        }

        public QuitClickListener(FilterPanelView owner) {
            this.owner = owner;
        }
    }

    /** Click handler of the cancel button. */
    public static final class ConfirmClickListener implements OnClickListener {

        // data
        public final FilterPanelView owner;

        @Override
        public final void onClick(View view) {
            // Handler of the cancel button: after recording its marker it calls the presenter's
            // onStart, with no spinner values.
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1403195328695928L));
            this.owner.presenter.onStart();
        }

        public ConfirmClickListener(FilterPanelView owner) {
            this.owner = owner;
        }
    }

    /** Click handler of the reset button; passes the selected spinner positions to the presenter. */
    public static final class ApplyClickListener implements OnClickListener {

        // data
        public final FilterPanelView owner;

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1403221098499704L));
            ActivityCallbacks presenter = this.owner.presenter;
            // Positions are read at click time. Each is an index into the matching options array,
            // or -1 (AdapterView.INVALID_POSITION) when a spinner has no selection. For example,
            // spinnerB on its second entry sends 1 as conditionPosition.
            int inputPosition = this.owner.spinnerA.getSelectedItemPosition();
            int conditionPosition = this.owner.spinnerB.getSelectedItemPosition();
            int orderPosition = this.owner.spinnerC.getSelectedItemPosition();
            presenter.onLayoutChanged(inputPosition, conditionPosition, orderPosition, this.owner.spinnerD.getSelectedItemPosition());
        }

        public ApplyClickListener(FilterPanelView owner) {
            this.owner = owner;
        }
    }

    /** Click handler of the clear button. */
    public static final class BackClickListener implements OnClickListener {

        // data
        public final FilterPanelView owner;

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1403246868303480L));
            ActivityCallbacks presenter = this.owner.presenter;
            Context context = this.owner.getContext();
            // A null context throws TypeCastException with a decoded message. The cast below still
            // fails with ClassCastException for any context that is not an Activity.
            if (context == null) {
                throw new TypeCastException(StringDecoder.decode(-1403272638107256L));
            }
            presenter.onActivityReady((Activity) context);
        }

        public BackClickListener(FilterPanelView owner) {
            this.owner = owner;
        }
    }

    /** No-op {@link ActivityCallbacks} used in edit mode. */
    public static final class EmptyFilterPresenter implements ActivityCallbacks {

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onLayoutChanged(int optionA, int optionB, int optionC, int optionD) {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onActivityReady(Activity activity) {
        }
    }
}
