/*
 * Thin wrappers that write sample data to an ExoPlayer TrackOutput, passing 0 as the
 * sample-data-part argument; the reader variant lets a checked IOException escape without a throws
 * clause.
 */
package app.extractor2;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class TrackOutputs {

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static void sampleDataFromArray(TrackOutput trackOutput, ParsableByteArray parsableByteArray, int length) {
        trackOutput.sampleData(parsableByteArray, length, 0);
    }

    public static int sampleDataFromReader(TrackOutput trackOutput, DataReader dataReader, int length, boolean allowEndOfInput) {
        try {
            return trackOutput.sampleData(dataReader, length, allowEndOfInput, 0);
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only tells the compiler this branch ends,
            // and the original exception reaches the caller unchanged.
            throw rethrow(th);
        }
    }
}
