/*
 * Receives text and index setting changes, each with a flag; the default helpers set the flag to
 * false when mask bit 1 is set and throw UnsupportedOperationException for a non-null last
 * argument.
 */
package com.easy.app;

import app.strings.StringDecoder;

public interface SettingsListener {

  abstract class SettingsListenerDefaults {
    // Bit 1 of mask replaces the flag with its default, false.
    public static void onTextChangedDefaults(SettingsListener listener, String text, boolean flag, int mask, Object unused) {
      if ((mask & 2) != 0) {
        flag = false;
      }

      if (unused != null) {
        throw new UnsupportedOperationException(StringDecoder.decode(-1423819761651320L));
      } else {
        listener.onTextChanged(text, flag);
      }
    }

    /**
     * Same rule as onTextChangedDefaults: mask 2 with flag true still calls onIndexChanged(index,
     * false).
     */
    public static void onIndexChangedDefaults(SettingsListener listener, int index, boolean flag, int mask, Object unused) {
      if ((mask & 2) != 0) {
        flag = false;
      }

      if (unused != null) {
        throw new UnsupportedOperationException(StringDecoder.decode(-1423471869300344L));
      } else {
        listener.onIndexChanged(index, flag);
      }
    }
  }

  void onTextChanged(String text, boolean flag);

  void onIndexChanged(int index, boolean flag);
}
