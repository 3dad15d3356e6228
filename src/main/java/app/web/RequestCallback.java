package app.web;

/**
 * The host a ParamsBase hands its collected request parameters to.
 */
public interface RequestCallback {
}
