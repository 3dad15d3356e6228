package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not served here: it loads no ad. The
 * settings are only kept.
 */
public class AdSettings {
    public static String[] dataProcessingOptions;
    public static final List<String> testDevices = new ArrayList<>();

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
