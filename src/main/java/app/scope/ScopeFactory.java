package app.scope;

import Jc.N0_2;
import Jc.W_2;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ScopeFactory {

    /**
     * Creates a scope whose context falls back to an empty one when the dispatcher lookup fails.
     */
    public static final Scope createScope() {
        CoroutineContext dispatcher;

        // Only these two errors fall back to the empty context; any other exception still reaches
        // the caller.
        try {
            dispatcher = W_2.c().c0();
        } catch (NotImplementedError | IllegalStateException e) {
            dispatcher = EmptyCoroutineContext.INSTANCE;
        }
        return new Scope(dispatcher.plus(N0_2.b(null, 1, null)));
    }
}
