/*
 * Declares player operations that a bound player view calls, plus a provider that lazily creates a
 * single shared PlayerViewBridge.
 */
package com.easy.app;

import java.util.List;

public interface PlayerControl extends ItemData {

	void setQuality(String quality);

	void setSubtitle(String subtitle);

	void setTitle(String title);

	String getUrl();

	List getItems();

	void bindView(PlayerActivityPlayerView playerActivityPlayerView);

	void skipBackward();

	void skipForward();

	 final class PlayerControlProvider {
		public static final PlayerControl.PlayerControlProvider HOLDER = new PlayerControl.PlayerControlProvider();
		public static PlayerControl instance;

		/**
		 * Creates the bridge on first call and returns that same object until the public static
		 * field is reassigned.
		 */
		public final PlayerControl getInstance(){
			if (instance == null){
				instance = new PlayerViewBridge();
			}
			return instance;
		}
	}
}
