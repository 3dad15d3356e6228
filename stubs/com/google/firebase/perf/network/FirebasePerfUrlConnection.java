package com.google.firebase.perf.network;

/**
 * Stand-in for the Firebase Performance URLConnection wrapper, which is not served here: it
 * reports nothing and hands the connection back as it is.
 */
public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
