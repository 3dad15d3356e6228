package com.easy.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import crash.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: Android creates the manifest's Application, App, whose onCreate sets up the
 * process (the static application, the dependency container, the crash handler). The launcher and
 * the main screen stop at hidden text after that (README, "Hidden text").
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationSetsUpTheProcess() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof App);
        assertSame(application, App.getApplication());
        assertNotNull(AppContainer2.instance);
        // The container is built once per process, by the first App created; tests that ran before
        // this one in the same sandbox created theirs, so only its kind is checked.
        assertTrue(AppContainer2.services.getContext() instanceof App);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }
}
