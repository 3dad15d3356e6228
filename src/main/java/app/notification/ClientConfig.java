package app.notification;

import app.controller.ControllerHandle;


import java.util.function.Function;

/**
 * Gives the media session token of a ControllerHandle, for NotificationHelper to link the
 * notification's style to the session.
 */
public final class ClientConfig implements Function {
    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        return ((ControllerHandle) obj).getSessionToken();
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
