/*
 * Forwards each NotificationController.Callback2 change signal to its PlayerService by refreshing
 * that service's notification.
 */
package com.easy.app;

public final class PlayerServiceListener2 implements NotificationController.Callback2 {
    public final PlayerService service;

    public PlayerServiceListener2(PlayerService playerService) {
        this.service = playerService;
    }

    @Override
    public final void onChanged() {
        this.service.refreshNotification();
    }
}
