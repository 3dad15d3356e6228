/*
 * Callback taking a Kotlin Continuation, the Java-side shape of a suspend function.
 */
package app.layout;

import kotlin.coroutines.Continuation;

public interface SuspendAction {

    Object execute(Continuation continuation);

}
