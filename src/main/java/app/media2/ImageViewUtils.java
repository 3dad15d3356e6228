/*
 * Sets an image resource on an ImageView and, when tintRes is nonzero, applies that resource's
 * color state list as the image tint through the compat helpers.
 */
package app.media2;

import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.ImageViewCompat;
import app.net.request.Preconditions;
import app.strings.StringDecoder;

public abstract class ImageViewUtils {
   public static final void setImageWithTint(ImageView view, int imageRes, int tintRes) {
      Preconditions.checkNotNull(view, StringDecoder.decode(-487680099880568L));
      // A tintRes of 0 means only the image is set, and any tint already on the view is left as it
      // was.
      if (tintRes == 0) {
         view.setImageResource(imageRes);
      } else {
         view.setImageResource(imageRes);
         ImageViewCompat.setImageTintList(view, AppCompatResources.getColorStateList(view.getContext(), tintRes));
      }

   }
}
