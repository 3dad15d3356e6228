package app.ui;

import app.feed.Item;

/**
 * An Item with no title and no page type, as ItemFactory hands out.
 */
public class DefaultItem extends Item {
}
