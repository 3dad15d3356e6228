package com.easy.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import crash.CrashHandler;

import org.junit.BeforeClass;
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

    /**
     * The container is kept from the first App a process creates; Robolectric keeps statics from
     * the tests run before in the same sandbox, so it is cleared as a new process starts without it.
     */
    @BeforeClass
    public static void startAsANewProcess() {
        AppContainer2.instance = null;
    }

    @Test
    public void applicationSetsUpTheProcess() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof App);
        assertSame(application, App.getApplication());
        assertNotNull(AppContainer2.instance);
        assertSame(application, AppContainer2.services.getContext());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }
}
