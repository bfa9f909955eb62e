package com.zenrolix.urbanactive.cityone;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;
import com.zenrolix.urbanactive.cityone.managers.ConnectionManager;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyClient;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.views.managers.KeyFobManager;
import com.zenrolix.urbanactive.kcmlib.KeypassConnectionManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowBluetoothGatt;

import keystore.AndroidKeyStoreProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import car.BluetoothModule;

/**
 * Robolectric creates the app anew for each test inside one JVM, where a device starts a new process. This clears the
 * process-wide state that the app sets once per process before each new app is created: Picasso's shared instance,
 * the security provider that EncryptionKeyManager installs, the subscribers of the app's event bus, the connectivity
 * receiver and the connectivity state last seen. It also registers the device's key store ("AndroidKeyStore"), which
 * the platform installs in each app's process: an empty one for each new app, as on a new install.
 * <p>
 * The managers of the car's Bluetooth link, its key and the key fob are process-wide too, and it sets up the device
 * around the app: the app's own services are bound for real, as Android binds them, and once the app is created the
 * phone's Bluetooth is on and the cars of the back end's seed that carry a Bluetooth module ({@link BluetoothModule})
 * stand near it: they answer the app's scans and take the links it opens.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    /** The cars near the phone in this app's run. */
    public static final List<BluetoothModule> CARS_NEARBY = new CopyOnWriteArrayList<>();

    @Override
    public void onSetupApplicationState() {
        hostTheDevice();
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
            // The car's Bluetooth link, its key and the key fob belong to the process: the last app's would still hold
            // its services, links and screens.
            for (Class<?> link : new Class<?>[]{AccessoryManager.class, KeypassConnectionManager.class, DigitalKeyManager.class,
                    DigitalKeyClient.class, KeyFobManager.class}) {
                if (!unsafe.shouldBeInitialized(link)) {
                    Field instance = link.getDeclaredField("singletonInstance");
                    instance.setAccessible(true);
                    instance.set(null, null);
                }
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

    private static void hostTheDevice() {
        System.setProperty("robolectric.bindRealServices", "true");
        CARS_NEARBY.clear();
        Object lastApp = RuntimeEnvironment.application;
        Thread watcher = new Thread(() -> {
            long end = System.currentTimeMillis() + 120000;
            while ((RuntimeEnvironment.application == null || RuntimeEnvironment.application == lastApp)
                    && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    return;
                }
            }
            // On the main thread, the next time it runs its queue: long before the app first scans.
            new Handler(Looper.getMainLooper()).post(FreshProcess::carsNearby);
        }, "host-bluetooth");
        watcher.setDaemon(true);
        watcher.start();
    }

    private static void carsNearby() {
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        try {
            File seed = new File(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
            for (JsonElement vehicle : new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("vehicles")) {
                BluetoothModule car = BluetoothModule.fittedTo(vehicle.getAsJsonObject());
                if (car == null) {
                    continue;
                }
                BluetoothDevice device = adapter.getRemoteDevice(car.address());
                shadowOf(device).setName(car.name());
                shadowOf(device).setGattConnectionInterceptor(gatt -> {
                    ShadowBluetoothGatt link = shadowOf(gatt);
                    link.addDiscoverableService(car.service());
                    for (BluetoothGattCharacteristic c : car.service().getCharacteristics()) {
                        if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            link.allowCharacteristicNotification(c);
                        }
                    }
                    car.linked(gatt, link.getGattCallback());
                });
                shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device,
                        ScanRecord.parseFromBytes(car.advertisement()), -58, SystemClock.elapsedRealtimeNanos()));
                CARS_NEARBY.add(car);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
