package inject;

/**
 * A value that is computed on the first get and returned again on every later get.
 */
public interface Lazy {
    Object get();
}
