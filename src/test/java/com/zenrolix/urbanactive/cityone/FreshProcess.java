package com.zenrolix.urbanactive.cityone;

import com.squareup.picasso.Picasso;
import com.zenrolix.urbanactive.cityone.managers.ConnectionManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import keystore.AndroidKeyStoreProvider;

import java.lang.reflect.Field;
import java.security.Security;
import java.util.ArrayList;
import java.util.Set;

/**
 * Robolectric creates the app anew for each test inside one JVM, where a device starts a new process. This clears the
 * process-wide state that the app sets once per process before each new app is created: Picasso's shared instance,
 * the security provider that EncryptionKeyManager installs, the subscribers of the app's event bus, the connectivity
 * receiver and the connectivity state last seen. It also registers the device's key store ("AndroidKeyStore"), which
 * the platform installs in each app's process: an empty one for each new app, as on a new install.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Security.removeProvider("SC");
        Security.removeProvider(AndroidKeyStoreProvider.NAME);
        Security.addProvider(new AndroidKeyStoreProvider());
        // On the JVM, Robolectric's TLS layer opens an empty key store of the default type. Once the app has put
        // SpongyCastle first, "pkcs12" would come from SpongyCastle, which refuses to open one without a password.
        Security.setProperty("keystore.type", "jks");
        try {
            // Picasso is only touched once an app has initialised it: its static set-up needs the main looper.
            Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
            if (!unsafe.shouldBeInitialized(DataProviderApplication.class)) {
                // The event bus is static: the last app's subscribers would hear this app's events.
                Field registered = DataProviderApplication.class.getDeclaredField("registeredBusObjects");
                registered.setAccessible(true);
                for (Object subscriber : new ArrayList<>((Set<?>) registered.get(null))) {
                    DataProviderApplication.unregisterForEvents(subscriber);
                }
                // The connectivity receiver is registered once per process, by the app that finds none.
                Field receiver = DataProviderApplication.class.getDeclaredField("networkReceiver");
                receiver.setAccessible(true);
                receiver.set(null, null);
            }
            if (!unsafe.shouldBeInitialized(ConnectionManager.class)) {
                // The last connectivity state seen belongs to the process.
                Field connection = ConnectionManager.class.getDeclaredField("singletonInstance");
                connection.setAccessible(true);
                connection.set(null, null);
            }
            if (unsafe.shouldBeInitialized(Picasso.class)) {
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
