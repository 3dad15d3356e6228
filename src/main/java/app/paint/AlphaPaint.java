/*
 * Paint subclass whose setAlpha clamps its input to 0–255 and ignores text locale lists. Its
 * constructors can also set flags and a PorterDuff transfer mode.
 */
package app.paint;

import com.airbnb.lottie.utils.MiscUtils;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public class AlphaPaint extends Paint {
    @Override
    public void setAlpha(int a) {
        // Below API 30, the clamped alpha replaces the top byte of the current colour and keeps
        // RGB. For example, colour 0xFF336699 with a=128 becomes 0x80336699, and a=300 clamps to
        // 255.
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            int c = MiscUtils.clamp(a, 0, 255);
            setColor((color & 0x00ffffff) | (c << 24));
            return;
        }
        super.setAlpha(MiscUtils.clamp(a, 0, 255));
    }

    @Override
    public void setTextLocales(LocaleList locales) {
    }

    public AlphaPaint() {
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(PorterDuff.Mode xferMode) {
        setXfermode(new PorterDuffXfermode(xferMode));
    }

    public AlphaPaint(int flags, PorterDuff.Mode xferMode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(xferMode));
    }
}
