/*
 * Converts between pitch ratios and semitone offsets limited to one octave either way, and formats
 * them as text.
 */
package app.playback2;

import app.strings.StringDecoder;
import androidx.core.math.MathUtils;

public abstract class PitchUtils {

    static final int PITCH_SEMITONES_MIN = -12;
    static final int PITCH_SEMITONES_MAX =  12;

    /**
     * Clamps first, then computes 2^(n/12): 12 gives 2.0, -12 gives 0.5, 7 gives about 1.498, and
     * 20 is clamped to 12.
     */
    public static double semitonesToRatio(int semitones) {
        int clamped = clampSemitones(semitones);
        return Math.pow(2.0, clamped / 12.0);
    }

    public static int frequencyToSemitone(double frequency) {
        // Inverse of semitonesToRatio: 1.5 gives 7.02, which rounds to 7; 4.0 gives 24, which is
        // clamped to 12; a non-positive input rounds to 0.
        double semitone = 12.0 * Math.log(frequency) / Math.log(2.0);
        return clampSemitones((int) Math.round(semitone));
    }

    public static String formatSemitones(int semitones) {
        String prefix;
        // Only positive values get this prefix; negative values already carry a minus sign from
        // the concatenation.
        if (semitones > 0) {
            prefix = StringDecoder.decode(-2679878652399224L);
        } else {
            prefix = StringDecoder.decode(-2679887242333816L);
        }
        return prefix + semitones;
    }

    public static String formatFrequency(double frequency) {
        int semitones = frequencyToSemitone(frequency);
        return formatSemitones(semitones);
    }

    public static int clampSemitones(int semitones) {
        return MathUtils.clamp(semitones,
                PITCH_SEMITONES_MIN,
                PITCH_SEMITONES_MAX);
    }
}
