/*
 * Exposes the app's drawable resource ID under this package's name.
 */
package androidx.appcompat.resources;

public final class R$drawable
{
    public static final int abc_vector_test = com.easy.app.R.drawable.abc_vector_test;
    
    /**
     * The private constructor keeps this constant holder from being instantiated.
     */
    private R$drawable() {
    }
}
