package app.loader;

/**
 * Where a loaded list goes on: the next page as the page names it (its URL), or null when the
 * list ends there.
 */
public class ResultList {
    public final Object page;

    public ResultList(Object page) {
        this.page = page;
    }
}
