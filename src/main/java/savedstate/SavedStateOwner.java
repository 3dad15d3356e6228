package savedstate;

import androidx.savedstate.SavedStateRegistry;

import androidx.lifecycle.LifecycleOwner;

/**
 * Implementers return their SavedStateRegistry and are also LifecycleOwner.
 */
public interface SavedStateOwner extends LifecycleOwner {
    public abstract SavedStateRegistry getSavedStateRegistry();
}
