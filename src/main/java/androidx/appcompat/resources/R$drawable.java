package androidx.appcompat.resources;

public final class R$drawable
{
    /**
     * Callers inline this constant, so changing it means recompiling them.
     */
    public static final int abc_vector_test = 2131230900;
    
    /**
     * The private constructor blocks instantiation.
     */
    private R$drawable() {
    }
}
