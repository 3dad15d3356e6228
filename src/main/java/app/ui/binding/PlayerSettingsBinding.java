/*
 * Binds the player_settings layout, whose root is a ScrollView, to 43 typed child fields. inflate
 * builds the tree from R.layout.player_settings and passes it straight to bind. bind fetches each
 * child by id in a fixed sequence and either returns a fully populated instance or throws naming
 * the first id it could not find. The constructor's parameter order differs from the field
 * declaration order, and bind must pass its locals in exactly the constructor's order. Once built,
 * the object only exposes the views; it sets no listeners or values on them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

public final class PlayerSettingsBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to ScrollView, so the layout's root must be one.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The same holds for all six RelativeLayout container fields: bind only checks that a view with
   * this id exists somewhere under the root, not that the matching title and value views sit
   * inside it.
   */
  @NonNull
  public final RelativeLayout balanceContainer;

  @NonNull
  public final AppCompatTextView balanceTitle;

  @NonNull
  public final AppCompatTextView balanceValue;

  @NonNull
  public final RelativeLayout bassContainer;

  @NonNull
  public final AppCompatTextView bassTitle;

  @NonNull
  public final AppCompatTextView bassValue;

  /**
   * Both check boxes are stored as plain CheckBox; bind neither reads nor changes their checked
   * state.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final LinearLayout eqRow;

  /**
   * The three line fields are typed as plain View, so a widget of any class with these ids
   * satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * name, name2 and name3 are bound from ids with the same spellings, all as AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView name2;

  @NonNull
  public final AppCompatTextView name3;

  /**
   * Bound from the id option as an AppCompatSeekBar, like seekBar2 and seekBar3; bind sets no
   * range or progress on any of them.
   */
  @NonNull
  public final AppCompatSeekBar option;

  @NonNull
  public final RelativeLayout optionContainer;

  /**
   * The only ImageView in this binding; a view of some other class with id option_image makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final AppCompatTextView optionTitle1;

  @NonNull
  public final AppCompatTextView optionTitle2;

  @NonNull
  public final AppCompatTextView optionTitle3;

  @NonNull
  public final AppCompatTextView optionTitle4;

  @NonNull
  public final AppCompatTextView optionTitle5;

  @NonNull
  public final AppCompatTextView optionValue1;

  /**
   * Unlike optionValue1, 3, 4, 6 and 7, this field and optionValue5 are LinearLayouts, so the
   * views with ids option_value2 and option_value5 must be layouts, not text views.
   */
  @NonNull
  public final LinearLayout optionValue2;

  @NonNull
  public final AppCompatTextView optionValue3;

  @NonNull
  public final AppCompatTextView optionValue4;

  @NonNull
  public final LinearLayout optionValue5;

  @NonNull
  public final AppCompatTextView optionValue6;

  @NonNull
  public final AppCompatTextView optionValue7;

  /**
   * Reverb has title and value fields but, unlike balance, bass, stereo, surround and treble, no
   * container field.
   */
  @NonNull
  public final AppCompatTextView reverbTitle;

  @NonNull
  public final AppCompatTextView reverbValue;

  @NonNull
  public final AppCompatSeekBar seekBar2;

  @NonNull
  public final AppCompatSeekBar seekBar3;

  @NonNull
  public final RelativeLayout stereoContainer;

  @NonNull
  public final AppCompatTextView stereoTitle;

  @NonNull
  public final AppCompatTextView stereoValue;

  @NonNull
  public final RelativeLayout surroundContainer;

  @NonNull
  public final AppCompatTextView surroundTitle;

  @NonNull
  public final AppCompatTextView surroundValue;

  @NonNull
  public final RelativeLayout trebleContainer;

  @NonNull
  public final AppCompatTextView trebleTitle;

  @NonNull
  public final AppCompatTextView trebleValue;

  /**
   * The parameter order matches neither the field list nor alphabetical order. Many adjacent
   * parameters share the type AppCompatTextView, so two swapped arguments still compile and
   * silently bind the wrong views.
   */
  public PlayerSettingsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout eqRow,
      @NonNull RelativeLayout balanceContainer, @NonNull AppCompatTextView balanceTitle,
      @NonNull AppCompatTextView bassTitle, @NonNull LinearLayout optionValue2,
      @NonNull AppCompatTextView bassValue, @NonNull RelativeLayout bassContainer,
      @NonNull AppCompatTextView name, @NonNull RelativeLayout optionContainer,
      @NonNull AppCompatTextView name2, @NonNull AppCompatTextView name3,
      @NonNull AppCompatSeekBar option, @NonNull AppCompatTextView optionTitle1,
      @NonNull AppCompatTextView optionTitle2, @NonNull RelativeLayout stereoContainer,
      @NonNull AppCompatTextView optionTitle3, @NonNull RelativeLayout surroundContainer,
      @NonNull AppCompatTextView optionTitle4, @NonNull AppCompatTextView optionValue1,
      @NonNull AppCompatSeekBar seekBar2, @NonNull AppCompatTextView optionValue3,
      @NonNull AppCompatTextView optionValue4, @NonNull ImageView optionImage,
      @NonNull AppCompatTextView reverbTitle, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull CheckBox checkBox1, @NonNull AppCompatTextView stereoTitle,
      @NonNull AppCompatTextView stereoValue, @NonNull AppCompatTextView surroundTitle,
      @NonNull LinearLayout optionValue5, @NonNull AppCompatTextView trebleTitle,
      @NonNull AppCompatTextView balanceValue, @NonNull RelativeLayout trebleContainer,
      @NonNull AppCompatTextView reverbValue, @NonNull AppCompatTextView surroundValue,
      @NonNull AppCompatTextView trebleValue, @NonNull AppCompatTextView optionTitle5,
      @NonNull AppCompatSeekBar seekBar3, @NonNull AppCompatTextView optionValue6,
      @NonNull AppCompatTextView optionValue7, @NonNull CheckBox checkBox2) {
    this.rootView = rootView;
    this.eqRow = eqRow;
    this.balanceContainer = balanceContainer;
    this.balanceTitle = balanceTitle;
    this.bassTitle = bassTitle;
    this.optionValue2 = optionValue2;
    this.bassValue = bassValue;
    this.bassContainer = bassContainer;
    this.name = name;
    this.optionContainer = optionContainer;
    this.name2 = name2;
    this.name3 = name3;
    this.option = option;
    this.optionTitle1 = optionTitle1;
    this.optionTitle2 = optionTitle2;
    this.stereoContainer = stereoContainer;
    this.optionTitle3 = optionTitle3;
    this.surroundContainer = surroundContainer;
    this.optionTitle4 = optionTitle4;
    this.optionValue1 = optionValue1;
    this.seekBar2 = seekBar2;
    this.optionValue3 = optionValue3;
    this.optionValue4 = optionValue4;
    this.optionImage = optionImage;
    this.reverbTitle = reverbTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.checkBox1 = checkBox1;
    this.stereoTitle = stereoTitle;
    this.stereoValue = stereoValue;
    this.surroundTitle = surroundTitle;
    this.optionValue5 = optionValue5;
    this.trebleTitle = trebleTitle;
    this.balanceValue = balanceValue;
    this.trebleContainer = trebleContainer;
    this.reverbValue = reverbValue;
    this.surroundValue = surroundValue;
    this.trebleValue = trebleValue;
    this.optionTitle5 = optionTitle5;
    this.seekBar3 = seekBar3;
    this.optionValue6 = optionValue6;
    this.optionValue7 = optionValue7;
    this.checkBox2 = checkBox2;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are generated from a container and nothing is
   * attached.
   */
  @NonNull
  public static PlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root itself when asked. The returned binding
   * therefore wraps the inflated layout rather than the parent that LayoutInflater returns on
   * attach. When attachToParent is true, parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static PlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout params from it, even though the view is
    // not attached at this point.
    View root = inflater.inflate(R.layout.player_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from player_settings; each lookup searches beneath the root.
   * The labelled block lets any null leave through one shared error path instead of repeating the
   * throw for every view.
   */
  @NonNull
  public static PlayerSettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that came back null.
    int id;
    missingId: {
      // The lookup sequence is the constructor's parameter order, and it decides which id is
      // reported when several are absent. Because eq_row comes first, a root with none of these
      // children reports eq_row.
      id = R.id.eq_row;
      LinearLayout eqRow = ViewBindings.findChildViewById(rootView, id);
      if (eqRow == null) {
        break missingId;
      }

      id = R.id.balance_container;
      RelativeLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.balance_title;
      AppCompatTextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.bass_title;
      AppCompatTextView bassTitle = ViewBindings.findChildViewById(rootView, id);
      if (bassTitle == null) {
        break missingId;
      }

      id = R.id.option_value2;
      LinearLayout optionValue2 = ViewBindings.findChildViewById(rootView, id);
      if (optionValue2 == null) {
        break missingId;
      }

      id = R.id.bass_value;
      AppCompatTextView bassValue = ViewBindings.findChildViewById(rootView, id);
      if (bassValue == null) {
        break missingId;
      }

      id = R.id.bass_container;
      RelativeLayout bassContainer = ViewBindings.findChildViewById(rootView, id);
      if (bassContainer == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.option_container;
      RelativeLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.name2;
      AppCompatTextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      AppCompatTextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.option;
      AppCompatSeekBar option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.option_title1;
      AppCompatTextView optionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle1 == null) {
        break missingId;
      }

      id = R.id.option_title2;
      AppCompatTextView optionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle2 == null) {
        break missingId;
      }

      id = R.id.stereo_container;
      RelativeLayout stereoContainer = ViewBindings.findChildViewById(rootView, id);
      if (stereoContainer == null) {
        break missingId;
      }

      id = R.id.option_title3;
      AppCompatTextView optionTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle3 == null) {
        break missingId;
      }

      id = R.id.surround_container;
      RelativeLayout surroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (surroundContainer == null) {
        break missingId;
      }

      id = R.id.option_title4;
      AppCompatTextView optionTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle4 == null) {
        break missingId;
      }

      id = R.id.option_value1;
      AppCompatTextView optionValue1 = ViewBindings.findChildViewById(rootView, id);
      if (optionValue1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      AppCompatSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.option_value3;
      AppCompatTextView optionValue3 = ViewBindings.findChildViewById(rootView, id);
      if (optionValue3 == null) {
        break missingId;
      }

      id = R.id.option_value4;
      AppCompatTextView optionValue4 = ViewBindings.findChildViewById(rootView, id);
      if (optionValue4 == null) {
        break missingId;
      }

      id = R.id.option_image;
      ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.reverb_title;
      AppCompatTextView reverbTitle = ViewBindings.findChildViewById(rootView, id);
      if (reverbTitle == null) {
        break missingId;
      }

      // The three line views are fetched back to back as plain Views; since they share a type,
      // reordering them here or in the constructor call would still compile.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.stereo_title;
      AppCompatTextView stereoTitle = ViewBindings.findChildViewById(rootView, id);
      if (stereoTitle == null) {
        break missingId;
      }

      id = R.id.stereo_value;
      AppCompatTextView stereoValue = ViewBindings.findChildViewById(rootView, id);
      if (stereoValue == null) {
        break missingId;
      }

      id = R.id.surround_title;
      AppCompatTextView surroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (surroundTitle == null) {
        break missingId;
      }

      // The second LinearLayout-typed option value; a TextView with this id throws
      // ClassCastException here.
      id = R.id.option_value5;
      LinearLayout optionValue5 = ViewBindings.findChildViewById(rootView, id);
      if (optionValue5 == null) {
        break missingId;
      }

      id = R.id.treble_title;
      AppCompatTextView trebleTitle = ViewBindings.findChildViewById(rootView, id);
      if (trebleTitle == null) {
        break missingId;
      }

      id = R.id.balance_value;
      AppCompatTextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.treble_container;
      RelativeLayout trebleContainer = ViewBindings.findChildViewById(rootView, id);
      if (trebleContainer == null) {
        break missingId;
      }

      id = R.id.reverb_value;
      AppCompatTextView reverbValue = ViewBindings.findChildViewById(rootView, id);
      if (reverbValue == null) {
        break missingId;
      }

      id = R.id.surround_value;
      AppCompatTextView surroundValue = ViewBindings.findChildViewById(rootView, id);
      if (surroundValue == null) {
        break missingId;
      }

      id = R.id.treble_value;
      AppCompatTextView trebleValue = ViewBindings.findChildViewById(rootView, id);
      if (trebleValue == null) {
        break missingId;
      }

      id = R.id.option_title5;
      AppCompatTextView optionTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle5 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      AppCompatSeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.option_value6;
      AppCompatTextView optionValue6 = ViewBindings.findChildViewById(rootView, id);
      if (optionValue6 == null) {
        break missingId;
      }

      id = R.id.option_value7;
      AppCompatTextView optionValue7 = ViewBindings.findChildViewById(rootView, id);
      if (optionValue7 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the lookup order above;
      // keep both in step when adding a view.
      return new PlayerSettingsBinding((ScrollView) rootView, eqRow, balanceContainer,
          balanceTitle, bassTitle, optionValue2, bassValue, bassContainer, name, optionContainer,
          name2, name3, option, optionTitle1, optionTitle2, stereoContainer, optionTitle3,
          surroundContainer, optionTitle4, optionValue1, seekBar2, optionValue3, optionValue4,
          optionImage, reverbTitle, line1, line2, line3, checkBox1, stereoTitle, stereoValue,
          surroundTitle, optionValue5, trebleTitle, balanceValue, trebleContainer, reverbValue,
          surroundValue, trebleValue, optionTitle5, seekBar3, optionValue6, optionValue7,
          checkBox2);
    }
    // Reached only by a break, so id is the first missing id in the sequence. For example, if
    // eq_row is present but balance_container is not, the message ends with id/balance_container
    // and no later id is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
