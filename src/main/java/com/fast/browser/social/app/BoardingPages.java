package com.fast.browser.social.app;

import com.evmevel.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The boarding steps, each with its title and the colours its window takes, and the step shown
 * now; listeners hear when the shown step changes. The app has one (INSTANCE).
 */
public final class BoardingPages {
    public static final BoardingPages INSTANCE = new BoardingPages(Arrays.asList(
            new Page(R.string.boarding_watch, R.color.boarding_watch, true),
            new Page(R.string.boarding_background, R.color.boarding_background, true),
            new Page(R.string.boarding_download, R.color.boarding_download, true)));

    public interface Listener {
        void onPageChanged(Page page);
    }

    private final List<Page> pages;
    private final List<Listener> listeners = new ArrayList<>();
    private int current;

    public BoardingPages(List<Page> pages) {
        this.pages = pages;
    }

    public List<Page> getPages() {
        return pages;
    }

    public int getCurrentIndex() {
        return current;
    }

    public Page getCurrent() {
        return pages.get(current);
    }

    public void setCurrent(int index) {
        if (index == current) {
            return;
        }
        current = index;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPageChanged(getCurrent());
        }
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * One step: its title, the colour of its page, window and bars, and whether the bars take
     * light icons.
     */
    public static final class Page {
        public final int titleRes;
        public final int colorRes;
        public final boolean lightBars;

        public Page(int titleRes, int colorRes, boolean lightBars) {
            this.titleRes = titleRes;
            this.colorRes = colorRes;
            this.lightBars = lightBars;
        }
    }
}
