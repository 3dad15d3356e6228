package app.media2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.easy.app.R;

/**
 * Views of the fragment_section_switch layout: a switch row above the single-section content and
 * a refresh button below it. headerView, contentView and footerView are the label, the row and
 * the switch under the names SingleFragmentAdt binds them by.
 */
public final class SectionBinding {
    public final LinearLayout root;
    public final FrameLayout contentView;
    public final TextView headerTitle;
    public final SwitchCompat headerSubtitle;
    public final TextView headerView;
    public final SwitchCompat footerView;
    public final ImageView refreshButton;

    public SectionBinding(LinearLayout root, FrameLayout contentView, TextView headerTitle, SwitchCompat headerSubtitle, ImageView refreshButton) {
        this.root = root;
        this.contentView = contentView;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerView = headerTitle;
        this.footerView = headerSubtitle;
        this.refreshButton = refreshButton;
    }

    public static SectionBinding bind(View rootView) {
        return new SectionBinding((LinearLayout) rootView,
                (FrameLayout) rootView.findViewById(R.id.section_switch_row),
                (TextView) rootView.findViewById(R.id.section_switch_label),
                (SwitchCompat) rootView.findViewById(R.id.section_switch),
                (ImageView) rootView.findViewById(R.id.section_refresh));
    }

    public static SectionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    /**
     * The parent only supplies layout parameters; the view is not attached to it.
     */
    public static SectionBinding inflate(LayoutInflater layoutInflater, View parent) {
        return bind(layoutInflater.inflate(R.layout.fragment_section_switch, parent instanceof ViewGroup ? (ViewGroup) parent : null, false));
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
