package app.ui;

import com.easy.app.Book;

/**
 * A reply that carries one listing item, or null when it has none; MediaItem2.Companion.fromResponse
 * builds a row from it.
 */
public class ApiResponse {
    public Book item;

    public Book getItem() {
        return this.item;
    }
}
