/*
 * Maps vertical drags to volume or brightness changes and single taps to showing the player
 * controls. onScroll rejects drags that start in the top or bottom inset, drags that are too short
 * and drags that are mostly horizontal. It then picks a screen half and reads that half's mode
 * setting to call adjustVolume or adjustBrightness. Both methods use a progress bar as the running
 * value, write the resulting ratio back to the window or audio stream, and show one overlay while
 * hiding the other. onTouch ends a scroll on ACTION_UP, which fades the overlays out.
 */
package app.gesture

import app.R
import app.anim.AnimationType
import app.anim.animateVisibility
import app.controller.ActivityHost
import app.math.MathUtil
import app.playback2.DisplaySettings
import app.res.DrawableUtil
import app.strings.StringDecoder
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import kotlin.math.abs

class BrightnessVolumeGestureListener(host: ActivityHost) : BaseGestureListener(host) {
    private val host: ActivityHost
    /**
     * Set once onScroll accepts a drag and cleared on ACTION_UP in onTouch. While it is set, the
     * distance and direction filters in onScroll are skipped.
     */
    private var isScrolling = false

    init {
        this.host = host
    }

    // Splits the view into left, middle and right thirds.
    protected override fun classifyRegion(e: MotionEvent): TouchRegion {
        // For a width of 1080, x below 360 is LEFT, x above 720 is RIGHT, and anything else is
        // MIDDLE.
        return if (e.x < views.root.width / 3.0) {
            TouchRegion.LEFT
        } else if (e.x > views.root.width * 2.0 / 3.0) {
            TouchRegion.RIGHT
        } else {
            TouchRegion.MIDDLE
        }
    }

    override fun onScrollEnd(e: MotionEvent) {
        super.onScrollEnd(e)
        // Fades out whichever overlay the drag left showing.
        if (views.volumeOverlay.visibility == View.VISIBLE) {
            views.volumeOverlay.animateVisibility(false, 200L, AnimationType.SCALE_AND_ALPHA, 200L)
        }
        if (views.brightnessOverlay.visibility == View.VISIBLE) {
            views.brightnessOverlay.animateVisibility(false, 200L, AnimationType.SCALE_AND_ALPHA, 200L)
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (!host.isGestureEnabled()) {
            return false
        }
        val context = player.getContext()
        // Inset heights are looked up by resource name and become 0 when the resource is missing.
        val topInset = getResDimension(context!!, StringDecoder.decode(-309267158404728L))
        val bottomInset = getResDimension(player.getContext()!!, StringDecoder.decode(-309413187292792L))
        if (e1 != null) {
            // Ignore scrolls that start inside the top or bottom inset.
            val startsInTopInset = e1.y < topInset
            // For a root height of 2000 and a bottom inset of 100, a drag starting below y 1900 is
            // rejected.
            val startsInBottomInset = e1.y > views.root.height - bottomInset
            if (startsInTopInset || startsInBottomInset) {
                return false
            }
            // Before scrolling starts, a drag is rejected if its total vertical travel is 40 px or
            // less, or if this step moves more sideways than up or down. For example, a start at y
            // 500 and a current y of 530 is rejected. State 128 rejects a drag at any point.
            val isVerical = abs(e2.y - e1.y) <= 40.0f
            val isVertical = !isScrolling && (isVerical || abs(distanceX) > abs(distanceY))
            if (isVertical || player.state == 128) {
                return false
            }
        }
        // With a null start event the filters are skipped and the region is null, so the
        // brightness-side setting is used.
        isScrolling = true
        val region: TouchRegion? = if (e1 != null) regionOf(e1) else null
        // The right half follows the volume mode setting and the other half follows the brightness
        // mode setting. A value matching neither decoded string changes nothing but still consumes
        // the scroll.
        if (region === TouchRegion.RIGHT_HALF) {
            val volume: String = DisplaySettings.getVolumeMode(player.getContext())
            if (volume == StringDecoder.decode(-309507676573304L)) {
                adjustVolume(distanceY)
            } else if (volume == StringDecoder.decode(-309572101082744L)) {
                adjustBrightness(distanceY)
            }
        } else {
            val brightness: String = DisplaySettings.getBrightnessMode(player.getContext())
            if (brightness == StringDecoder.decode(-309653705461368L)) {
                adjustVolume(distanceY)
            } else if (brightness == StringDecoder.decode(-309718129970808L)) {
                adjustBrightness(distanceY)
            }
        }
        return true
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        // A tap during a hold is consumed without showing the controls.
        if (isHoldActive) {
            return true
        }
        super.onSingleTapConfirmed(event)
        if (player.state != 123) showControls()
        return true
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        super.onTouch(v, event)
        // End of scroll is detected here because GestureDetector has no scroll-end callback.
        if (event.action == MotionEvent.ACTION_UP && isScrolling) {
            isScrolling = false
            onScrollEnd(event)
        }
        when (event.action) {
            // On down and move, the parent is asked not to intercept while gestures are enabled,
            // so a scrolling parent cannot take over the drag. On up, interception is allowed
            // again.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (v.parent != null) {
                    v.parent.requestDisallowInterceptTouchEvent(host.isGestureEnabled())
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (v.parent != null) v.parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
            else -> return true
        }
    }

    private fun getResDimension(context: Context, name: String?): Int {
        // getIdentifier returns 0 when no match is found, and that yields a 0 inset.
        val id: Int = context.getResources().getIdentifier(name, StringDecoder.decode(-309086769778296L), StringDecoder.decode(-309112539582072L))
        return if (id > 0) context.getResources().getDimensionPixelSize(id) else 0
    }

    private fun regionOf(e: MotionEvent): TouchRegion {
        // Splits the view in half: for a width of 1080, x below 540 is LEFT_HALF.
        return if (e.x < views.root.width / 2.0) TouchRegion.LEFT_HALF else TouchRegion.RIGHT_HALF
    }

    private fun adjustBrightness(distanceY: Float) {
        // Without an activity there is no window to adjust, so nothing happens.
        val activity = host.findActivity().orElse(null)
        if (activity == null) return
        val window = activity.getWindow()
        val layout = window.attributes
        val seekBar: ProgressBar = views.brightnessProgress
        val brightness: Float = layout.screenBrightness
        // The window brightness is clamped to 0..1 first, so the default -1 starts at 0. With a
        // max of 100 and a brightness of 0.4, progress is 40, and a distanceY of 5 moves it to 45,
        // giving 0.45. distanceY is positive when the finger moves up.
        seekBar.progress = (seekBar.max * MathUtil.clamp(brightness, 0.0f, 1.0f)).toInt()
        seekBar.incrementProgressBy(distanceY.toInt())
        val screenBrightness: Float = seekBar.progress.toFloat() / seekBar.max
        layout.screenBrightness = screenBrightness
        window.setAttributes(layout)
        // Stores the new level through DisplaySettings as well as applying it to the window.
        DisplaySettings.setBrightness(activity, screenBrightness)
        views.brightnessIcon.setImageDrawable(DrawableUtil.getDrawable(
            player.getContext(),
            if (screenBrightness < 0.25) R.drawable.ic_mtrl_brightness_low else if (screenBrightness < 0.75) R.drawable.ic_mtrl_brightness_medium else R.drawable.ic_mtrl_brightness_high
        ))
        if (views.brightnessOverlay.visibility != View.VISIBLE) {
            views.brightnessOverlay.animateVisibility(true, 200L, AnimationType.SCALE_AND_ALPHA)
        }
        // Only one overlay shows at a time.
        views.volumeOverlay.visibility = View.GONE
    }

    private fun adjustVolume(distanceY: Float) {
        val seekBar: ProgressBar = views.volumeProgress
        val audio = player.audioFocusController
        val overlay: View = views.volumeOverlay
        // The bar is seeded from the stream only when the overlay is hidden, which is the first
        // step of a gesture. Later steps continue from the bar's own value. For a stream volume of
        // 6, a requestAudioFocus value of 15 and a max of 100, progress becomes 40.
        if (overlay.visibility != View.VISIBLE) {
            val currentVolume: Float = audio.streamVolume.toFloat()
            val maxVolume: Float = audio.requestAudioFocus().toFloat()
            seekBar.progress = (currentVolume / maxVolume * seekBar.max).toInt()
        }
        views.volumeProgress.incrementProgressBy(distanceY.toInt())
        val streamVolume: Float = seekBar.progress.toFloat() / seekBar.max
        // Scales back by the same value and truncates: 45/100 × 15 = 6.75 becomes 6.
        audio.setStreamVolume((streamVolume * audio.requestAudioFocus().toFloat()).toInt())
        // The icon is off at 0, mute below 0.25, low below 0.75, and high otherwise.
        views.volumeIcon.setImageDrawable(DrawableUtil.getDrawable(
            player.getContext(),
            if (streamVolume <= 0f) R.drawable.ic_mtrl_volume_off else if (streamVolume < 0.25) R.drawable.ic_mtrl_volume_mute else if (streamVolume < 0.75) R.drawable.ic_mtrl_volume_low else R.drawable.ic_mtrl_volume_high
        ))
        if (views.volumeOverlay.visibility != View.VISIBLE) {
            views.volumeOverlay.animateVisibility(true, 200L, AnimationType.SCALE_AND_ALPHA)
        }
        views.brightnessOverlay.visibility = View.GONE
    }

    companion object {
        private val TAG: String = BrightnessVolumeGestureListener::class.java.getSimpleName()
    }
}
