/*
 * Forwards each action callback from ItemData to the player service, which posts its notification.
 */
package com.easy.app;

public final class PlayerServiceListener implements ItemData.ActionListener {
    public final PlayerService service;

    public PlayerServiceListener(PlayerService playerService) {
        this.service = playerService;
    }

    @Override
    public final void onAction() {
        service.postNotification();
    }
}
