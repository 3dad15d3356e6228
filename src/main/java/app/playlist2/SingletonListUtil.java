/*
 * Builds a one-element list holding the given item, through ListUtils.
 */
package app.playlist2;

import java.util.List;

import app.cache.ListUtils;

public abstract class SingletonListUtil {

  public static List toSingletonList(Object item) {
    return ListUtils.toUnmodifiableList(new Object[]{item});
  }
}
