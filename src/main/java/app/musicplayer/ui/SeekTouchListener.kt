/*
 * Turns press-and-hold on a view into repeated seeking, and a short tap into a single action.
 * ACTION_DOWN starts a coroutine in the activity's lifecycleScope that, every 500 ms, adds a
 * growing signed offset to PlaybackManager.getPlayMode() and passes the sum to
 * PlaybackManager.getIndexOf on the main thread. ACTION_UP and ACTION_CANCEL cancel that
 * coroutine. The seeking flag, set by the coroutine and read on ACTION_UP, tells a hold from a
 * tap.
 */
package app.musicplayer.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.playback.PlaybackManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class SeekTouchListener(
    val activity: FragmentActivity,
    val forward: Boolean
) : View.OnTouchListener {
    /**
     * Scaled touch slop in pixels for this display; a release within it on both axes counts as not
     * moved.
     */
    private val touchSlop: Int
    private var downY = 0f
    private var downX = 0f
    private var seeking = false
    private var seekStep = 0
    private var seekJob: Job? = null

    init {
        // 计算出滑动的距离是否超过系统认为的正常距离
        val viewConfiguration: ViewConfiguration = ViewConfiguration.get(activity)
        touchSlop = viewConfiguration.scaledTouchSlop
    }

    fun isWithinSlop(
        x1: Float,
        x2: Float,
        y1: Float,
        y2: Float,
    ): Boolean {
        return !(abs(x1 - x2) > touchSlop) && !(abs(y1 - y2) > touchSlop)
    }


    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                seekJob = activity.lifecycleScope.launch(Dispatchers.Default) {
                    seekStep = 0
                    // while held, seek every 500 ms; the step grows every second tick
                    while (isActive) {
                        delay(500)
                        seeking = true
                        // The offset is 5000 for steps 0 and 1, 10000 for steps 2 and 3, 15000 for
                        // steps 4 and 5, and is negated when forward is false.
                        val index = PlaybackManager.getPlayMode() +
                                (5000 * (seekStep.floorDiv(2) + 1)) * (if (forward) 1 else -1)
                        withContext(Dispatchers.Main) {
                            PlaybackManager.getIndexOf(index)
                        }
                        seekStep++
                    }
                }
                // Returning false lets the view's own touch handling see each event too.
                return false
            }
            MotionEvent.ACTION_UP -> {
                seekJob?.cancel()
                val currentX = event.x
                val currentY = event.y
                // A tap counts only if the loop never ticked (release before 500 ms) and the
                // finger stayed within slop. Forward then calls enableRepeatMode, backward calls
                // release.
                if (!seeking && isWithinSlop(downX, currentX, downY, currentY)) {
                    if (forward) {
                        PlaybackManager.enableRepeatMode()
                    } else {
                        PlaybackManager.release()
                    }
                }
                seeking = false
                return false
            }
            MotionEvent.ACTION_CANCEL -> {
                seekJob?.cancel()
                return false
            }
            else -> return false
        }
    }
}
