package common;

import com.easy.app.Book;

/**
 * One entry of a search or listing result, seen as the one kind it is; the other views return
 * null.
 */
public interface ResultItem {

    SourceResult asSourceResult();

    Book asBook();

    DetailsResult asDetailsResult();
}
