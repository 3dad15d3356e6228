/*
 * Frame layout holding one inflated label whose click reports the stored text to an optional
 * listener. The factory resolves the label text from a string resource; for the search and
 * recommended menu entries it first tries a value from App.dataCache and falls back to the
 * resource when that is null or empty. It then builds the view and sets text and listener. setText
 * keeps the text field and the label in step, so a click reports what is shown.
 */
package com.easy.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.PointerIconHelper;
import app.strings.StringDecoder;

public final class TappableTextView extends FrameLayout {

  public static final TappableTextViewFactory factory = new TappableTextViewFactory();
  public View content;
  public final TextView label;
  /**
   * Null until set; clicks then do nothing.
   */
  public OnTextClickListener listener;
  public String text;

  public interface OnTextClickListener {
    public void onTextClicked(String content);
  }

  public static final class TappableTextViewFactory {

    public TappableTextViewFactory() {
    }

    public final TappableTextView create(Context context, int request, OnTextClickListener listener)  {
      StringDecoder.decode(-1423192696426104L);
      String text;
      if (request == R.string.main_menu_search) {
        text = (String) App.dataCache.get(StringDecoder.decode(-1423196991393400L));
        if (TextUtils.isEmpty(text)) {
          text = context.getString(request);
        }
      } else if (request == R.string.main_menu_recommended) {
        text = (String) App.dataCache.get(StringDecoder.decode(-1423209876295288L));
        if (TextUtils.isEmpty(text)) {
          text = context.getString(request);
        }
      } else {
        text = context.getString(request);
      }
      return build(context, text, listener);
    }

    public final TappableTextView build(Context context, String text, OnTextClickListener listener) {
      // Mask 6 sets both default bits, so attrs becomes null and defStyleAttr 0 whatever is
      // passed.
      TappableTextView view = new TappableTextView(context, null, 0, 6, null);
      view.setText(text);
      view.setListener(listener);
      return view;
    }
  }

  // Bits 1 and 2 of mask replace attrs and defStyleAttr with their defaults.
  public TappableTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object unused) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public TappableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflating with this as root attaches the layout to this frame and returns this frame, which
    // findView then searches.
    content = View.inflate(context, R.layout.view_tappable_text, this);
    label = (TextView) findView(R.id.tappable_text_label);
    PointerIconHelper.INSTANCE.applyPointerIcon(label);
    // Only the label reacts to clicks, not the surrounding frame.
    label.setOnClickListener(new ClickHandler(this));
  }

  public final View findView(int id) {
    return content.findViewById(id);
  }

  public final void setListener(OnTextClickListener listener) {
    this.listener = listener;
  }

  public final void setText(String text) {
    this.text = text;
    this.label.setText(text);
  }

  public static final class ClickHandler implements OnClickListener {

    public final TappableTextView owner;

    public ClickHandler(TappableTextView owner) {
      this.owner = owner;
    }

    @Override public final void onClick(View view) {
      TappableTextView row = owner;
      OnTextClickListener l = row.listener;
      if (l != null) {
        // Reports the text field, which setText keeps equal to the label's text.
        l.onTextClicked(row.text);
      }
    }
  }
}
