/*
 * Host adds nothing to EventSink; it is the sink Dispatcher calls back.
 */
package dispatch;

import events.EventSink;

public interface Host extends EventSink {
}
