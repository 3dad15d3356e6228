/*
 * Folds a long into an int hash by XOR-ing its high and low 32 bits.
 */
package app.ui;

public abstract class LongHashUtils {
    public static int hashLong(long value) {
        // For example, 0x100000002 gives 1 ^ 2 = 3.
        return (int) (value ^ (value >>> 32));
    }
}
