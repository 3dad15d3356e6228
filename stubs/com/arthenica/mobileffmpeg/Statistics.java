package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's Statistics, the progress of a run (the library is not served here).
 * No run takes place, so none is ever made.
 */
public class Statistics {
}
