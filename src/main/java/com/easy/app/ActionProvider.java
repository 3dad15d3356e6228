/*
 * Supplies an ActionCheck whose check always reports NO_ACTION_REQUIRED; each createAction call
 * returns a new DefaultAction, and actionHolder points at the single shared ActionHolder instance.
 */
package com.easy.app;

public final class ActionProvider {
    public final ActionHolder actionHolder = ActionHolder.instance;

    public final ActionCheck createAction() {
        return new DefaultAction();
    }

    public final class DefaultAction implements ActionCheck {
        @Override
        public ActionCheck.Result check() {
            return ActionCheck.Result.NO_ACTION_REQUIRED;
        }
    }

    public static final class ActionHolder {
        public static final ActionHolder instance = new ActionHolder();
    }
}
