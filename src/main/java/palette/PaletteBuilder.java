package palette;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import com.google.android.material.color.MaterialColors;

/**
 * Picks the player's colours from an artwork bitmap with androidx.palette: the dominant colour as
 * primary, the vibrant one as secondary and the muted one as tertiary. A colour the bitmap lacks
 * falls back to the previous one, the first to the theme's colorPrimary.
 */
public final class PaletteBuilder {
    public final Context context;
    public int primary;
    public int secondary;
    public int tertiary;

    public PaletteBuilder(Context context) {
        this.context = context;
        this.primary = MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, 0xFF000000);
        this.secondary = this.primary;
        this.tertiary = this.primary;
    }

    /**
     * Generates off the main thread; the listener is called on the main thread once the colours
     * are set.
     */
    public void generate(final GenerateListener listener, Bitmap bitmap) {
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                if (palette != null) {
                    primary = palette.getDominantColor(primary);
                    secondary = palette.getVibrantColor(primary);
                    tertiary = palette.getMutedColor(secondary);
                }
                listener.onGenerated(PaletteBuilder.this);
            }
        });
    }

    /**
     * True when the primary colour is dark, so light text reads on it.
     */
    public boolean isDark() {
        return ColorUtils.calculateLuminance(primary) < 0.5;
    }

    public int getPrimary() {
        return primary;
    }

    public int getSecondary() {
        return secondary;
    }

    public int getTertiary() {
        return tertiary;
    }

    public interface GenerateListener {
        void onGenerated(PaletteBuilder palette);
    }
}
