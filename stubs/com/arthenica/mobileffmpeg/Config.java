package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's Config (the library is not served here): it keeps the statistics
 * callback. No run takes place (see FFmpeg), so it is never called.
 */
public class Config {

    public static StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
