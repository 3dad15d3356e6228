package savedstate;

import W0.c_2;

import w0.n_2;

/**
 * Implementers return their c_2 registry and are also n_2.
 */
public interface SavedStateOwner extends n_2 {
    public abstract c_2 getSavedStateRegistry();
}
