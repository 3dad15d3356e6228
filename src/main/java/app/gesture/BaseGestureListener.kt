/*
 * Turns touches on the player view into region taps, holds and control visibility changes, with
 * subclasses deciding which region a touch falls in. onTouch passes every event to the
 * controller's gesture detector, and this listener's callbacks handle what it reports. A side
 * double tap opens a 550 ms hold window. During that window isHoldActive is true, and each further
 * down is reported to the listener as a region down instead of a new tap. The window ends through
 * cancel or a delayed runnable on the main-thread handler, and either way the listener gets
 * onCancel.
 */
package app.gesture

import app.os.HandlerUtil
import app.player.Player
import app.controller.PlayerController
import app.strings.StringDecoder
import app.ui.binding.PlayerViews
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

abstract class BaseGestureListener(playerController: PlayerController) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {
    /**
     * Set by startHold and cleared by cancel or the delayed expiry. While true, onSideTap ignores
     * taps and onDown reports region downs.
     */
    var isHoldActive = false
        private set
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Read only by hasDelay, which treats any positive value as a delay in effect.
     */
    private var delayMs = 550L
    private var listener: GestureListener? = null
    private val playerController: PlayerController
    val player: Player
    val views: PlayerViews

    init {
        this.playerController = playerController
        player = playerController.player
        views = playerController.views
    }

    fun setListener(listener: GestureListener): BaseGestureListener {
        this.listener = listener
        return this
    }

    fun cancel() {
        isHoldActive = false
        // Drops pending callbacks and messages tagged with the decoded token, so a queued expiry
        // cannot fire after this cancel.
        handler.removeCallbacksAndMessages(StringDecoder.decode(-307420322467448L))
        if (listener != null) {
            listener!!.onCancel()
        }
    }

    fun hasDelay(): Boolean {
        return delayMs > 0
    }

    protected fun startHold() {
        isHoldActive = true
        // Clears pending work for the decoded token before a new expiry is scheduled.
        handler.removeCallbacksAndMessages(StringDecoder.decode(-307334423121528L))
        // After 550 ms the hold ends by itself and the listener is told through onCancel, just as
        // with cancel.
        HandlerUtil.postDelayed(handler, Runnable {
            isHoldActive = false
            if (listener != null) {
                listener!!.onCancel()
            }
        }, StringDecoder.decode(-307377372794488L), 550L)
    }

    fun handleRegionTap(event: MotionEvent, region: TouchRegion?) {
        // While scrubbing, controls are hidden with zero delays before the tap is acted on.
        if (playerController.isScrubbing) {
            playerController.scheduleControlsHide(0, 0)
        }
        // A null region, or any region other than these three, does nothing.
        when (region) {
            TouchRegion.LEFT, TouchRegion.RIGHT -> onSideTap(event)
            TouchRegion.MIDDLE -> player.togglePlayback()
            else -> {}
        }
    }

    /**
     * With the default false, onDown returns true without calling super. Subclasses can override
     * this so the superclass's onDown result is used instead.
     */
    protected open fun allowDown(event: MotionEvent): Boolean {
        return false
    }

    open fun onScrollEnd(event: MotionEvent) {
        // Schedules a hide only when the controls are showing and the player state is 124.
        if (playerController.isControlsVisible && player.state == 124) {
            playerController.scheduleControlsHide(300, 2000)
        }
    }

    protected fun showControls() {
        // Visible controls get a hide scheduled. Otherwise playback starts at 0 when the state is
        // 128, or resumes in any other state, and the three bars are shown.
        if (playerController.isControlsVisible) {
            playerController.scheduleControlsHide(150, 0)
        } else {
            if (player.state == 128) {
                playerController.startPlayback(0)
            } else {
                playerController.resumePlayback()
            }
            views.topBar.visibility = View.VISIBLE
            views.bottomBar.visibility = View.VISIBLE
            views.seekBar.visibility = View.VISIBLE
        }
    }

    protected abstract fun classifyRegion(event: MotionEvent): TouchRegion

    protected fun onSideTap(event: MotionEvent) {
        // Only the first side tap opens a hold window and reports its region. Taps inside the
        // window are ignored.
        if (!isHoldActive) {
            startHold()
            if (listener != null) {
                listener!!.onRegionTouched(classifyRegion(event))
            }
        }
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        val region = classifyRegion(event)
        handleRegionTap(event, region)
        return true
    }

    override fun onDown(event: MotionEvent): Boolean {
        // During a hold, each down is consumed and reported as a region down.
        if (isHoldActive && hasDelay()) {
            if (listener != null) {
                val region = classifyRegion(event)
                listener!!.onRegionDown(region)
            }
            return true
        }
        // Returning true here keeps the detector tracking the gesture.
        // SimpleOnGestureListener.onDown itself returns false.
        return if (allowDown(event)) {
            super.onDown(event)
        } else {
            true
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returns false so the event is not marked as consumed here.
        playerController.gestureDetector.onTouchEvent(event)
        return false
    }

    companion object {
        val PRIMARY_LABEL: String = StringDecoder.decode(-307463272140408L)
        val SECONDARY_LABEL: String = StringDecoder.decode(-307562056388216L)
    }
}
