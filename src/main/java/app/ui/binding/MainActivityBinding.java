/*
 * Binds the views of a screen rooted in a CoordinatorLayout, including a nested
 * PlayerControlsBinding2 built from one of its children. bind makes eleven lookups in a fixed
 * order and returns a binding only when all of them succeed; otherwise it throws a
 * NullPointerException naming the ID that failed. The nested binding is created as soon as its
 * holder view is found. A missing view inside the player controls therefore fails in
 * PlayerControlsBinding2.bind before the remaining lookups here run.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import code.yance.app.musicplayer.views.StatusBarView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final FragmentContainerView contentContainer;

    public final ConstraintLayout playerContainer;

    /**
     * A second binding rooted at the child view found under the player-controls ID. Its views are
     * reached through it, for example playerControls.playFab.
     */
    public final PlayerControlsBinding2 playerControls;

    public final MaterialCardView miniPlayerCard;

    public final MaterialTextView titleText;

    public final MaterialToolbar toolbar;

    public final RecyclerView songList;

    public final StatusBarView statusBar;

    public final MaterialTextView emptyText;

    public final MaterialTextView subtitleText;

    public final LinearLayout emptyState;

    public MainActivityBinding(CoordinatorLayout rootView,
            FragmentContainerView contentContainer,
            ConstraintLayout playerContainer,
            PlayerControlsBinding2 playerControls,
            MaterialCardView miniPlayerCard,
            MaterialTextView titleText,
            MaterialToolbar toolbar,
            RecyclerView songList,
            StatusBarView statusBar,
            MaterialTextView emptyText,
            MaterialTextView subtitleText,
            LinearLayout emptyState) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.playerContainer = playerContainer;
        this.playerControls = playerControls;
        this.miniPlayerCard = miniPlayerCard;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.songList = songList;
        this.statusBar = statusBar;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
        this.emptyState = emptyState;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * id is set before every lookup, so a failure leaves id at the ID of the first absent view.
     * For example, if the toolbar is missing, the exception carries the resource name of
     * 2131363318.
     */
    public static MainActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131363307;
            // FragmentHostBinding binds this same ID as its secondary container; here it is read
            // as the content container.
            FragmentContainerView contentContainer = ViewBindings.findChildViewById(rootView, 2131363307);
            if (contentContainer != null) {
                id = 2131363310;
                ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, 2131363310);
                if (playerContainer != null) {
                    id = 2131363311;
                    View playerControlsView = ViewBindings.findChildViewById(rootView, 2131363311);
                    if (playerControlsView != null) {
                        // If the nested layout is incomplete, the nested bind throws its own
                        // NullPointerException naming an ID from that layout. id is not updated
                        // for this call, because such a failure propagates straight out of this
                        // method instead of reaching the error path below.
                        PlayerControlsBinding2 playerControls = PlayerControlsBinding2.bind(playerControlsView);
                        id = 2131363316;
                        MaterialCardView miniPlayerCard = ViewBindings.findChildViewById(rootView, 2131363316);
                        if (miniPlayerCard != null) {
                            id = 2131363328;
                            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, 2131363328);
                            if (titleText != null) {
                                id = 2131363318;
                                // FragmentHostBinding binds the same ID as its toolbar.
                                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363318);
                                if (toolbar != null) {
                                    id = 2131363373;
                                    RecyclerView songList = ViewBindings.findChildViewById(rootView, 2131363373);
                                    if (songList != null) {
                                        id = 2131363591;
                                        StatusBarView statusBar = ViewBindings.findChildViewById(rootView, 2131363591);
                                        if (statusBar != null) {
                                            id = 2131363655;
                                            // FullPlayerBinding binds the same ID as its duration
                                            // text.
                                            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, 2131363655);
                                            if (emptyText != null) {
                                                id = R.id.title_text;
                                                // Looked up through R.id.title_text, the same
                                                // constant FullPlayerBinding uses for its album
                                                // text.
                                                MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
                                                if (subtitleText != null) {
                                                    id = 2131363706;
                                                    LinearLayout emptyState = ViewBindings.findChildViewById(rootView, 2131363706);
                                                    if (emptyState != null) {
                                                        // The CoordinatorLayout cast runs only after all
                                                        // lookups succeed, so a root of another class raises
                                                        // ClassCastException here.
                                                        return new MainActivityBinding((CoordinatorLayout) rootView, contentContainer, playerContainer, playerControls, miniPlayerCard, titleText, toolbar, songList, statusBar, emptyText, subtitleText, emptyState);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when control falls out of the labeled block. The message carries the
        // resource name of the last ID assigned.
        String missingId = rootView.getResources().getResourceName((int)id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
