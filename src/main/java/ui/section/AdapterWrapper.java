/*
 * Keeps a Listener, which is simply a ListUpdateCallback, given once at construction and never
 * replaced.
 */
package ui.section;

import androidx.recyclerview.widget.ListUpdateCallback;

public class AdapterWrapper {

	private final Listener listener;

	public AdapterWrapper(Listener listener) {
		this.listener = listener;
	}

	public static interface Listener extends ListUpdateCallback {}
}
