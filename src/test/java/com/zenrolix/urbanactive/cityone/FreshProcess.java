package com.zenrolix.urbanactive.cityone;

import com.squareup.picasso.Picasso;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.security.Security;

/**
 * Robolectric creates the app anew for each test inside one JVM, where a device starts a new process. This clears the
 * process-wide state that the app sets once per process before each new app is created: Picasso's shared instance and
 * the security provider that EncryptionKeyManager installs.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Security.removeProvider("SC");
        try {
            // Picasso is only touched once an app has initialised it: its static set-up needs the main looper.
            Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            if (((sun.misc.Unsafe) theUnsafe.get(null)).shouldBeInitialized(Picasso.class)) {
                return;
            }
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
