package app.scope;

import androidx.lifecycle.CloseableCoroutineScope;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ScopeFactory {

    /**
     * Creates a scope whose context falls back to an empty one when the dispatcher lookup fails.
     */
    public static final CloseableCoroutineScope createScope() {
        CoroutineContext dispatcher;

        // Only these two errors fall back to the empty context; any other exception still reaches
        // the caller.
        try {
            dispatcher = Dispatchers.getMain().getImmediate();
        } catch (NotImplementedError | IllegalStateException e) {
            dispatcher = EmptyCoroutineContext.INSTANCE;
        }
        return new CloseableCoroutineScope(dispatcher.plus(SupervisorKt.SupervisorJob(null)));
    }
}
