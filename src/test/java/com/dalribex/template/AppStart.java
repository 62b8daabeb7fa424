package com.dalribex.template;

import android.app.Activity;

import com.dalribex.template.bean.GetCityCarInfoParBean;
import com.dalribex.template.session.ReturnAreaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the Application from the manifest, then the launcher activity, run until the splash
 * moves on, against the backend stand-in, which BackendPlugin starts before the Application.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Must come before splash: it empties the preferences and event subscribers left by
        // earlier tests and points the app at this test's server.
        Host.backend();
        Activity splash = Host.splash();
        System.out.println("Started " + splash.getApplication().getClass().getSimpleName() + ", showing " + splash.getClass().getSimpleName());
        // Waits up to 15 s for the splash to start its next screen.
        Activity next = Host.nextStarted();
        System.out.println("Showing " + next.getClass().getSimpleName() + ": " + Host.texts(next.getWindow().getDecorView()));
        // The Application's StartupLoader stores the return areas; ReturnAreaActivity lists them.
        Host.waitUntil(() -> !ReturnAreaStore.loadParkLocations().isEmpty());
        List<String> areas = new ArrayList<>();
        // Read again after the wait, once the store is known to be filled.
        for (GetCityCarInfoParBean.ParkLocationsEntity area : ReturnAreaStore.loadParkLocations()) {
            areas.add(area.getName());
        }
        System.out.println("Return areas: " + areas);
    }
}
