package com.dalribex.template;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The start: the Application from the manifest, then the launcher activity, run until the splash
 * moves on, against the backend stand-in. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = Host.backend();
        Activity splash = Host.splash();
        System.out.println("Started " + splash.getApplication().getClass().getSimpleName() + ", showing " + splash.getClass().getSimpleName());
        Activity next = Host.nextStarted();
        System.out.println("Showing " + next.getClass().getSimpleName() + ": " + Host.texts(next.getWindow().getDecorView()));
        server.stop();
    }
}
