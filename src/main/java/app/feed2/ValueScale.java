/*
 * Converts between integer indexes and double values. CenteredScale places the center value at
 * index size/2 and grows quadratically toward minimum and maximum, with toIndex applying the
 * inverse square root and rounding.
 */
package app.feed2;

public interface ValueScale {
    double toValue(int i);
    int toIndex(double value);

    final class CenteredScale implements ValueScale {
        public final double negativeRange;
        public final double positiveRange;
        public final double center;
        public final int half;

        public CenteredScale(double minimum, double maximum, double center, int size) {
            if (center < minimum || center > maximum) {
                throw new IllegalArgumentException("Center must be in between minimum and maximum");
            } else {
                negativeRange = minimum - center;
                positiveRange = maximum - center;
                this.center = center;
                this.half = size / 2;
            }
        }

        @Override
        public double toValue(int index) {
            // Example: minimum 0, maximum 10, center 2, size 10 gives half 5. Index 7 becomes
            // offset 2, linear 0.4, squared 0.16, times 8 plus 2 = 3.28. Index 0 gives 1 × -2 + 2
            // = 0.
            index = index - this.half;
            double linear = (double) index / (double) this.half;
            double quadratic = Math.pow(linear, 2.0);
            // Squaring drops the sign of linear, so the sign of index picks which side's range
            // scales it.
            double range = index >= 0 ? this.positiveRange : this.negativeRange;
            return quadratic * range + this.center;
        }

        @Override
        public int toIndex(double value) {
            double offset = value - this.center;
            double normalized;
            if (offset >= 0.0) {
                normalized = Math.sqrt(offset / this.positiveRange);
            } else {
                normalized = -Math.sqrt(Math.abs(offset / this.negativeRange));
            }
            // This inverts toValue: 3.28 gives offset 1.28, sqrt(1.28 / 8) = 0.4, and 0.4 × 5
            // rounds to 2, giving index 7.
            return (int) (this.half + (double) Math.round(normalized * (double) this.half));
        }
    }
}
