/*
 * True only when ResourceUtils accepts both the tag and the format list; FormatSelector.totalSize
 * checks this before calling pickAudioPair.
 */
package app.media2;

import java.util.List;

import app.util.ResourceUtils;

public abstract class SelectionValidator {
   public static boolean isValidSelection(String tag, List formats) {
      return ResourceUtils.isValidTag(tag) && ResourceUtils.isValidList(formats);
   }
}
