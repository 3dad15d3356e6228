package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's StatisticsCallback (the library is not served here): it is given the
 * progress of a run.
 */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
