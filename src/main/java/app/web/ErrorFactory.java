package app.web;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the errors met while a format picker is open. Errors are kept only while it is active;
 * clear drops the collected ones.
 */
public final class ErrorFactory {
    public static final ErrorFactory instance = new ErrorFactory();
    public boolean active;
    public final List errors = new ArrayList();

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void clear() {
        errors.clear();
    }
}
