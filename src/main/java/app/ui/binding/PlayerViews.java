/*
 * Holds typed references to the required children of an inflated player screen layout whose root
 * is a RelativeLayout. The inflate overloads build the view tree from a layout resource, may add
 * it to a parent, and pass the root to bind. bind finds each child by ID through a chain of nested
 * null checks, casting each to its field's class, and builds the binding only if every lookup
 * succeeds. The first missing ID ends the chain, and its resource name goes into a
 * NullPointerException; the constructor sets every field once, and none can change after that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easy.player.views.ExpandableSurfaceView;
import com.easy.player.views.PlayerFastSeekOverlay;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.evmevel.android.FocusAwareSeekBar;

public final class PlayerViews implements ViewBinding {
    /**
     * bind fills this with the view it was given, cast to RelativeLayout, and getRoot returns it
     * unchanged.
     */
    public final RelativeLayout rootView;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView firstText;
    /**
     * Several fields share a class (LinearLayout, RelativeLayout, AppCompatImageButton,
     * AppCompatTextView), so nothing in the types keeps two of them apart; the constructor and
     * bind match them only by argument position.
     */
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    public final AppCompatImageView posterImage;
    public final ProgressBar firstProgressBar;
    public final RelativeLayout firstContainer;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatImageButton secondButton;
    public final AppCompatTextView fourthText;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    /**
     * PlayerFastSeekOverlay, ExpandableSurfaceView and FocusAwareSeekBar come from outside this
     * package, and bind casts to them directly, so the layout must hold views of these classes or
     * their subclasses at the matching IDs.
     */
    public final PlayerFastSeekOverlay fastSeekOverlay;
    public final AppCompatImageButton thirdButton;
    public final RecyclerView recyclerView;
    public final AppCompatImageButton fourthButton;
    public final RelativeLayout secondContainer;
    public final AppCompatTextView fifthText;
    public final AppCompatTextView sixthText;
    public final RelativeLayout thirdContainer;
    public final RelativeLayout fourthContainer;
    public final LinearLayout thirdLinearLayout;
    public final AppCompatImageButton fifthButton;
    public final AppCompatImageButton sixthButton;
    public final AppCompatImageButton seventhButton;
    public final AppCompatImageButton eighthButton;
    public final RelativeLayout fifthContainer;
    /**
     * dividerView, shadowView, dimView and touchOverlay are typed as plain View, so bind applies
     * no cast to them and any view class at those IDs is accepted.
     */
    public final View dividerView;
    public final AppCompatTextView seventhText;
    public final AppCompatTextView eighthText;
    public final AppCompatTextView ninthText;
    public final FocusAwareSeekBar seekBar;
    public final AppCompatTextView tenthText;
    public final RelativeLayout sixthContainer;
    public final View shadowView;
    public final AppCompatImageButton ninthButton;
    public final RelativeLayout seventhContainer;
    public final View dimView;
    public final LinearLayout fourthLinearLayout;
    public final ProgressBar secondProgressBar;
    public final AppCompatTextView eleventhText;
    public final AppCompatImageButton tenthButton;
    public final AppCompatImageButton eleventhButton;
    public final AppCompatTextView twelfthText;
    public final AppCompatImageButton twelfthButton;
    public final LinearLayout fifthLinearLayout;
    public final LinearLayout sixthLinearLayout;
    public final AppCompatImageButton thirteenthButton;
    public final AppCompatImageButton fourteenthButton;
    public final AppCompatImageButton fifteenthButton;
    /**
     * ExoPlayer's SubtitleView; bind requires it like every other field, so a layout without it
     * cannot be bound.
     */
    public final SubtitleView subtitleView;
    public final View touchOverlay;
    public final ExpandableSurfaceView surfaceView;
    public final AppCompatImageButton sixteenthButton;
    public final AppCompatTextView thirteenthText;
    public final LinearLayout seventhLinearLayout;
    public final AppCompatImageView thumbnailImage;
    public final ProgressBar thirdProgressBar;
    /**
     * Every field is final and assigned once by the constructor, so a binding never changes which
     * views it points at; inflating the layout again needs a new binding.
     */
    public final RelativeLayout eighthContainer;

    /**
     * Stores each argument in the matching field without checks; the nested null checks in bind
     * are what keep these non-null, so a direct caller takes on that duty.
     */
    public PlayerViews(RelativeLayout rootView, AppCompatImageButton backButton, AppCompatTextView firstText, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, AppCompatImageView posterImage, ProgressBar firstProgressBar, RelativeLayout firstContainer, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatImageButton secondButton, AppCompatTextView fourthText, ImageView firstImageView, ImageView secondImageView, PlayerFastSeekOverlay fastSeekOverlay, AppCompatImageButton thirdButton, RecyclerView recyclerView, AppCompatImageButton fourthButton, RelativeLayout secondContainer, AppCompatTextView fifthText, AppCompatTextView sixthText, RelativeLayout thirdContainer, RelativeLayout fourthContainer, LinearLayout thirdLinearLayout, AppCompatImageButton fifthButton, AppCompatImageButton sixthButton, AppCompatImageButton seventhButton, AppCompatImageButton eighthButton, RelativeLayout fifthContainer, View dividerView, AppCompatTextView seventhText, AppCompatTextView eighthText, AppCompatTextView ninthText, FocusAwareSeekBar seekBar, AppCompatTextView tenthText, RelativeLayout sixthContainer, View shadowView, AppCompatImageButton ninthButton, RelativeLayout seventhContainer, View dimView, LinearLayout fourthLinearLayout, ProgressBar secondProgressBar, AppCompatTextView eleventhText, AppCompatImageButton tenthButton, AppCompatImageButton eleventhButton, AppCompatTextView twelfthText, AppCompatImageButton twelfthButton, LinearLayout fifthLinearLayout, LinearLayout sixthLinearLayout, AppCompatImageButton thirteenthButton, AppCompatImageButton fourteenthButton, AppCompatImageButton fifteenthButton, SubtitleView subtitleView, View touchOverlay, ExpandableSurfaceView surfaceView, AppCompatImageButton sixteenthButton, AppCompatTextView thirteenthText, LinearLayout seventhLinearLayout, AppCompatImageView thumbnailImage, ProgressBar thirdProgressBar, RelativeLayout eighthContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.firstText = firstText;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.posterImage = posterImage;
        this.firstProgressBar = firstProgressBar;
        this.firstContainer = firstContainer;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secondButton = secondButton;
        this.fourthText = fourthText;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.fastSeekOverlay = fastSeekOverlay;
        this.thirdButton = thirdButton;
        this.recyclerView = recyclerView;
        this.fourthButton = fourthButton;
        this.secondContainer = secondContainer;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.thirdLinearLayout = thirdLinearLayout;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.fifthContainer = fifthContainer;
        this.dividerView = dividerView;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.seekBar = seekBar;
        this.tenthText = tenthText;
        this.sixthContainer = sixthContainer;
        this.shadowView = shadowView;
        this.ninthButton = ninthButton;
        this.seventhContainer = seventhContainer;
        this.dimView = dimView;
        this.fourthLinearLayout = fourthLinearLayout;
        this.secondProgressBar = secondProgressBar;
        this.eleventhText = eleventhText;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.twelfthText = twelfthText;
        this.twelfthButton = twelfthButton;
        this.fifthLinearLayout = fifthLinearLayout;
        this.sixthLinearLayout = sixthLinearLayout;
        this.thirteenthButton = thirteenthButton;
        this.fourteenthButton = fourteenthButton;
        this.fifteenthButton = fifteenthButton;
        this.subtitleView = subtitleView;
        this.touchOverlay = touchOverlay;
        this.surfaceView = surfaceView;
        this.sixteenthButton = sixteenthButton;
        this.thirteenthText = thirteenthText;
        this.seventhLinearLayout = seventhLinearLayout;
        this.thumbnailImage = thumbnailImage;
        this.thirdProgressBar = thirdProgressBar;
        this.eighthContainer = eighthContainer;
    }

    /**
     * Returns the RelativeLayout that bind received; the narrower return type spares callers a
     * cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * For a detached tree: with no parent, the inflated root takes no layout parameters from a
     * container and is not added anywhere, so the caller must attach getRoot itself.
     */
    public static PlayerViews inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here lets a non-null parent supply layout parameters for the root while
        // this method keeps control of attaching it; the call then returns the inflated root, not
        // the parent, which is what bind needs.
        View root = inflater.inflate(2131558836, parent, false);
        // The root is attached by hand after inflation; if attachToParent is true but parent is
        // null, addView throws NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a child is missing, the root has already been added
        // to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Each lookup is guarded by a null check nested inside the one before, so the constructor is
     * reached only when every ID resolves, and control falls through to the shared error path at
     * the first one that does not. The casts are not checked at compile time: a view of the wrong
     * class at a matching ID throws ClassCastException, not the missing-view error. Lookups search
     * the views under rootView, not rootView itself.
     */
    public static PlayerViews bind(View rootView) {
        // i is set again before every lookup, so it still holds the failing ID when control leaves
        // the nest; for example, if backButton's ID is absent, the chain stops here and i stays
        // 2131362085.
        int i = 2131362085;
        // Each result is cast before its null check, and casting null succeeds in Java, so a
        // missing view reaches the null check and does not fail at the cast.
        AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131362085);
        if (backButton != null) {
            i = 2131362163;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362163);
            if (firstText != null) {
                i = 2131362235;
                // The order of the nested checks decides which ID is reported: with firstText
                // present but this LinearLayout missing, the error names 2131362235 even if later
                // views are also absent.
                LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362235);
                if (firstLinearLayout != null) {
                    i = 2131362236;
                    LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362236);
                    if (secondLinearLayout != null) {
                        i = 2131362243;
                        AppCompatImageView posterImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362243);
                        if (posterImage != null) {
                            i = 2131362244;
                            // This lookup is cast to the framework ProgressBar class, so any
                            // ProgressBar subclass at this ID is accepted.
                            ProgressBar firstProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362244);
                            if (firstProgressBar != null) {
                                i = 2131362245;
                                // firstContainer is cast to RelativeLayout, the same class as the
                                // root, but it is a separate child found by its own ID.
                                RelativeLayout firstContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362245);
                                if (firstContainer != null) {
                                    i = 2131362285;
                                    AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362285);
                                    if (secondText != null) {
                                        i = 2131362325;
                                        AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362325);
                                        if (thirdText != null) {
                                        i = 2131362369;
                                        // Buttons are cast to AppCompatImageButton, which extends
                                        // ImageButton, so a plain ImageButton at this ID fails the
                                        // cast while any subclass passes.
                                        AppCompatImageButton secondButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131362369);
                                        if (secondButton != null) {
                                        i = 2131362441;
                                        AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362441);
                                        if (fourthText != null) {
                                        i = 2131362443;
                                        // ImageView here is the framework class, looser than the
                                        // AppCompatImageView casts used for posterImage and
                                        // thumbnailImage; an AppCompatImageView at this ID also
                                        // passes.
                                        ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362443);
                                        if (firstImageView != null) {
                                        i = 2131362574;
                                        ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362574);
                                        if (secondImageView != null) {
                                        i = 2131362643;
                                        // A cast to PlayerFastSeekOverlay; if the view at this ID
                                        // has another class, the method throws ClassCastException
                                        // here and i is never read.
                                        PlayerFastSeekOverlay fastSeekOverlay = (PlayerFastSeekOverlay) ViewBindings.findChildViewById(rootView, 2131362643);
                                        if (fastSeekOverlay != null) {
                                        i = 2131362678;
                                        AppCompatImageButton thirdButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131362678);
                                        if (thirdButton != null) {
                                        i = 2131362832;
                                        // The RecyclerView is only found here; bind sets no
                                        // adapter or layout manager on it.
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362832);
                                        if (recyclerView != null) {
                                        i = 2131362833;
                                        AppCompatImageButton fourthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131362833);
                                        if (fourthButton != null) {
                                        i = 2131362834;
                                        RelativeLayout secondContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362834);
                                        if (secondContainer != null) {
                                        i = 2131362835;
                                        AppCompatTextView fifthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362835);
                                        if (fifthText != null) {
                                        i = 2131362836;
                                        AppCompatTextView sixthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362836);
                                        if (sixthText != null) {
                                        i = 2131362837;
                                        RelativeLayout thirdContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362837);
                                        if (thirdContainer != null) {
                                        i = 2131362895;
                                        RelativeLayout fourthContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362895);
                                        if (fourthContainer != null) {
                                        i = 2131362998;
                                        LinearLayout thirdLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362998);
                                        if (thirdLinearLayout != null) {
                                        i = 2131363027;
                                        AppCompatImageButton fifthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363027);
                                        if (fifthButton != null) {
                                        i = 2131363284;
                                        // sixthButton, seventhButton and eighthButton are checked
                                        // in turn; if only the eighth is absent, i has moved on
                                        // from 2131363284 twice and the message names 2131363287.
                                        AppCompatImageButton sixthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363284);
                                        if (sixthButton != null) {
                                        i = 2131363285;
                                        AppCompatImageButton seventhButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363285);
                                        if (seventhButton != null) {
                                        i = 2131363287;
                                        AppCompatImageButton eighthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363287);
                                        if (eighthButton != null) {
                                        i = 2131363291;
                                        RelativeLayout fifthContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363291);
                                        if (fifthContainer != null) {
                                        i = 2131363294;
                                        // No cast for dividerView: the lookup result is used as a
                                        // plain View, so the only way to fail here is a null
                                        // result.
                                        View dividerView = ViewBindings.findChildViewById(rootView, 2131363294);
                                        if (dividerView != null) {
                                        i = 2131363295;
                                        AppCompatTextView seventhText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363295);
                                        if (seventhText != null) {
                                        i = 2131363296;
                                        AppCompatTextView eighthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363296);
                                        if (eighthText != null) {
                                        i = 2131363297;
                                        AppCompatTextView ninthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363297);
                                        if (ninthText != null) {
                                        i = 2131363298;
                                        // If this seek bar is missing, every earlier lookup has
                                        // already succeeded and i is 2131363298, so the message
                                        // names that resource.
                                        FocusAwareSeekBar seekBar = (FocusAwareSeekBar) ViewBindings.findChildViewById(rootView, 2131363298);
                                        if (seekBar != null) {
                                        i = 2131363299;
                                        AppCompatTextView tenthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363299);
                                        if (tenthText != null) {
                                        i = 2131363300;
                                        // Whichever lookup fails, i holds that exact ID and never
                                        // a neighbouring one, since each assignment comes just
                                        // before its own lookup.
                                        RelativeLayout sixthContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363300);
                                        if (sixthContainer != null) {
                                        i = 2131363308;
                                        View shadowView = ViewBindings.findChildViewById(rootView, 2131363308);
                                        if (shadowView != null) {
                                        i = 2131363309;
                                        AppCompatImageButton ninthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363309);
                                        if (ninthButton != null) {
                                        // IDs are mostly checked in ascending order, but this one
                                        // comes before the smaller 2131363319 checked next, so if
                                        // both are missing the message names 2131363325.
                                        i = 2131363325;
                                        RelativeLayout seventhContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363325);
                                        if (seventhContainer != null) {
                                        i = 2131363319;
                                        View dimView = ViewBindings.findChildViewById(rootView, 2131363319);
                                        if (dimView != null) {
                                        i = 2131363348;
                                        // After dimView the lookups return to ascending ID order.
                                        LinearLayout fourthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363348);
                                        if (fourthLinearLayout != null) {
                                        i = 2131363351;
                                        ProgressBar secondProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363351);
                                        if (secondProgressBar != null) {
                                        i = 2131363361;
                                        AppCompatTextView eleventhText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363361);
                                        if (eleventhText != null) {
                                        i = 2131363363;
                                        // tenthButton and eleventhButton are both
                                        // AppCompatImageButton; if their IDs were swapped in the
                                        // layout, binding would succeed but each field would point
                                        // to the other view.
                                        AppCompatImageButton tenthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363363);
                                        if (tenthButton != null) {
                                        i = 2131363382;
                                        AppCompatImageButton eleventhButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363382);
                                        if (eleventhButton != null) {
                                        i = 2131363385;
                                        AppCompatTextView twelfthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363385);
                                        if (twelfthText != null) {
                                        i = 2131363430;
                                        AppCompatImageButton twelfthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363430);
                                        if (twelfthButton != null) {
                                        i = 2131363474;
                                        // fifthLinearLayout and sixthLinearLayout are cast to
                                        // LinearLayout, so a view extending LinearLayout also
                                        // passes.
                                        LinearLayout fifthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363474);
                                        if (fifthLinearLayout != null) {
                                        i = 2131363480;
                                        LinearLayout sixthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363480);
                                        if (sixthLinearLayout != null) {
                                        i = 2131363482;
                                        AppCompatImageButton thirteenthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363482);
                                        if (thirteenthButton != null) {
                                        i = 2131363493;
                                        AppCompatImageButton fourteenthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363493);
                                        if (fourteenthButton != null) {
                                        i = 2131363528;
                                        AppCompatImageButton fifteenthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363528);
                                        if (fifteenthButton != null) {
                                        i = 2131363612;
                                        SubtitleView subtitleView = (SubtitleView) ViewBindings.findChildViewById(rootView, 2131363612);
                                        if (subtitleView != null) {
                                        i = 2131363620;
                                        // touchOverlay is another View taken without a cast; only
                                        // its presence is checked.
                                        View touchOverlay = ViewBindings.findChildViewById(rootView, 2131363620);
                                        if (touchOverlay != null) {
                                        i = 2131363621;
                                        ExpandableSurfaceView surfaceView = (ExpandableSurfaceView) ViewBindings.findChildViewById(rootView, 2131363621);
                                        if (surfaceView != null) {
                                        i = 2131363624;
                                        // sixteenthButton is the last AppCompatImageButton
                                        // checked, so by here every other button field has
                                        // resolved.
                                        AppCompatImageButton sixteenthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363624);
                                        if (sixteenthButton != null) {
                                        i = 2131363699;
                                        AppCompatTextView thirteenthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363699);
                                        if (thirteenthText != null) {
                                        i = 2131363717;
                                        LinearLayout seventhLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363717);
                                        if (seventhLinearLayout != null) {
                                        i = 2131364068;
                                        // thumbnailImage, thirdProgressBar and eighthContainer use
                                        // three consecutive IDs and are the last checks, so a
                                        // layout missing all three reports 2131364068.
                                        AppCompatImageView thumbnailImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131364068);
                                        if (thumbnailImage != null) {
                                        i = 2131364069;
                                        // As with the other progress bars, only this view's class
                                        // and presence are checked.
                                        ProgressBar thirdProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131364069);
                                        if (thirdProgressBar != null) {
                                        i = 2131364070;
                                        RelativeLayout eighthContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364070);
                                        // Reaching here means every guarded lookup returned
                                        // non-null; this innermost branch is the only path that
                                        // returns normally.
                                        if (eighthContainer != null) {
                                        // rootView is cast to RelativeLayout only here, after all
                                        // child lookups, so a root of another class passes every
                                        // check and then fails with ClassCastException, not a
                                        // missing-view message. The arguments must follow the
                                        // constructor's parameter order exactly, since
                                        // neighbouring parameters often share a class and a swap
                                        // would still compile.
                                        return new PlayerViews((RelativeLayout) rootView, backButton, firstText, firstLinearLayout, secondLinearLayout, posterImage, firstProgressBar, firstContainer, secondText, thirdText, secondButton, fourthText, firstImageView, secondImageView, fastSeekOverlay, thirdButton, recyclerView, fourthButton, secondContainer, fifthText, sixthText, thirdContainer, fourthContainer, thirdLinearLayout, fifthButton, sixthButton, seventhButton, eighthButton, fifthContainer, dividerView, seventhText, eighthText, ninthText, seekBar, tenthText, sixthContainer, shadowView, ninthButton, seventhContainer, dimView, fourthLinearLayout, secondProgressBar, eleventhText, tenthButton, eleventhButton, twelfthText, twelfthButton, fifthLinearLayout, sixthLinearLayout, thirteenthButton, fourteenthButton, fifteenthButton, subtitleView, touchOverlay, surfaceView, sixteenthButton, thirteenthText, seventhLinearLayout, thumbnailImage, thirdProgressBar, eighthContainer);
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
        // Shared failure path for every null lookup: the ID left in i is turned into its resource
        // name through rootView's Resources, which throws Resources.NotFoundException if that ID
        // is unknown there.
        String missingId = rootView.getResources().getResourceName(i);
        // The message is the fixed prefix followed by the resource name; for example, when the
        // seek bar is missing it carries the name registered for 2131363298.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
