package com.dalribex.template;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** Robolectric calls this before it creates each test's Application: the backend stand-in is up by then. */
public class BackendPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            // Starts the server only on the first test and sets server.url; later tests reuse it.
            Host.shared();
        } catch (Exception e) {
            // Any failure here stops the test setup.
            throw new IllegalStateException(e);
        }
    }
}
