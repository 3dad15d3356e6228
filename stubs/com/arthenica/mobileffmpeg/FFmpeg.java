package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg, which is not served here (nor is ffmpeg-kit, its successor):
 * it holds no FFmpeg engine and runs no conversion. Each run ends as a failed FFmpeg run does, with
 * a non-zero return code (0 is a run that succeeded) and no statistics, and the caller decides what
 * follows.
 */
public class FFmpeg {

    public static int execute(String[] arguments) {
        return 1;
    }
}
