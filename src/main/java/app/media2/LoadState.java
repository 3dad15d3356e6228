/*
 * Five load states; EXTRACT_429_ERROR is a constant distinct from FAILED.
 */
package app.media2;

public enum LoadState {

    NORMAL,
    LOADING,
    FAILED,
    GONE,
    EXTRACT_429_ERROR;

}
