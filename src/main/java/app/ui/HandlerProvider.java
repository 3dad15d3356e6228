/*
 * Supplies the DelayedRunner that callers post work to.
 */
package app.ui;

import com.easy.app.DelayedRunner;

public interface HandlerProvider {
    DelayedRunner getHandler();
}
