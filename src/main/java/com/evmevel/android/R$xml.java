/*
 * Holds integer constants identifying XML resources under the 0x17 type byte; code passes them to
 * APIs that load an XML resource by its ID.
 */
package com.evmevel.android;

public final class R$xml {
	 public static final int app_widget_big_info = 0x7f170000;
	 public static final int app_widget_card_info = 0x7f170001;
	 public static final int app_widget_circle_info = 0x7f170002;
	 public static final int app_widget_classic_info = 0x7f170003;
	 public static final int app_widget_md3_info = 0x7f170004;
	 public static final int app_widget_small_info = 0x7f170005;
	 public static final int app_widget_text = 0x7f170006;
	 public static final int config = 0x7f170007;
	 public static final int download_files_public = 0x7f170008;
	 /**
	  * Entries jump from 0x0008 to 0x000d, so the IDs do not form a contiguous range and each must
	  * be referenced by name.
	  */
	 public static final int pref_advanced = 0x7f17000d;
	 public static final int pref_audio = 0x7f17000e;
	 public static final int pref_general = 0x7f17000f;
	 public static final int pref_images = 0x7f170010;
	 public static final int pref_notification = 0x7f170011;
	 public static final int pref_now_playing_screen = 0x7f170012;
	 public static final int pref_ui = 0x7f170013;
	 public static final int provider_path = 0x7f170014;
	 public static final int provider_paths = 0x7f170015;

	 private R$xml() {}
}
