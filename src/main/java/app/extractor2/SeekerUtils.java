/*
 * Holds a seeker reset hook whose body does nothing with its argument.
 */
package app.extractor2;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public abstract class SeekerUtils {

    // No-op.
    public static void resetSeeker(BinarySearchSeeker.TimestampSeeker timestampSeeker) {
    }
}
