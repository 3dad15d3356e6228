/*
 * Holds a list of tasks; processLast passes the last one to Dispatcher.dispatchTask.
 */
package app.tasks;

import java.util.ArrayList;

import app.dispatch.Dispatcher;

import kotlin.collections.CollectionsKt;

public final class TaskQueue {

    public final ArrayList tasks = new ArrayList();

    public final void processLast() {
        int lastIndex = CollectionsKt.getLastIndex(this.tasks);
        // getLastIndex returns -1 for an empty list, so nothing happens then.
        if (-1 < lastIndex) {
            Dispatcher.dispatchTask(this.tasks.get(lastIndex));
            throw null;
        }
    }
}
