package com.fast.browser.social.app;

import java.util.List;

/**
 * What the schedule presenter drives on its screen: the window's colours and the list of schedules.
 */
public interface ScheduleVideoView {
    void setStatusBarColorRes(int colorRes);

    void showItems(List<String> items);

    void setWindowBackgroundColorRes(int colorRes);

    void setLightStatusBar(boolean isLight);

    void setOverlayColorRes(int colorRes);
}
