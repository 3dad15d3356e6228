package com.fast.browser.social.app;

/**
 * Themes the boarding screen's window after the step shown (background, bar colours, icon shade),
 * and again on each step change while started.
 */
public final class BoardingPagerAdapter implements BoardingPager {
    private final SystemBarStyler styler;
    private final BoardingPages pages;
    private final BoardingPages.Listener pageListener = this::applyPage;

    public BoardingPagerAdapter(SystemBarStyler styler, BoardingPages pages) {
        this.styler = styler;
        this.pages = pages;
    }

    @Override
    public void start() {
        pages.addListener(pageListener);
        applyPage(pages.getCurrent());
    }

    @Override
    public void stop() {
        pages.removeListener(pageListener);
    }

    private void applyPage(BoardingPages.Page page) {
        styler.setWindowBackground(page.colorRes);
        styler.setStatusBarColor(page.colorRes);
        styler.setNavigationBarColor(page.colorRes);
        styler.setLightStatusBar(page.lightBars);
        styler.setLightNavigationBar(page.lightBars);
    }
}
