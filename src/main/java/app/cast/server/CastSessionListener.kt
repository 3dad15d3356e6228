package app.cast.server

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * SessionManagerListener with empty default callbacks
 */
interface CastSessionListener : SessionManagerListener<CastSession> {

    /**
     * Implementers override only the callbacks they need; the rest do nothing.
     */
    override fun onSessionStarting(castSession: CastSession) = Unit

    override fun onSessionStarted(session: CastSession, sessionId: String) {
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) = Unit

    override fun onSessionEnded(session: CastSession, error: Int) {
    }
}
