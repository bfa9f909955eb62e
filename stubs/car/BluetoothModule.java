// Stand-in for the Bluetooth LE module fitted in a car of the fleet (the "accessory"): it advertises, offers one GATT service with a characteristic the phone writes and one that notifies the phone, and answers the phone's messages on its own radio thread. Which module a car carries, and its identity, come from the car's "accessory" entry in the back end's seed.
package car;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.spongycastle.asn1.pkcs.RSAPublicKey;

public abstract class BluetoothModule {

    /** The phone switches notifications on through this descriptor of the notifying characteristic. */
    static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String vin;
    protected final JsonObject fitted;
    /** The doors' state: true once LOCK was carried out, false after UNLOCK. */
    public volatile boolean locked = true;
    /** The commands the car carried out, oldest first. */
    public final List<String> carriedOut = new ArrayList<>();

    private final ExecutorService radio = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "car-radio");
        t.setDaemon(true);
        return t;
    });
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic toPhone;
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;

    /** The module fitted to this car of the seed, or null when the car has none. */
    public static BluetoothModule fittedTo(JsonObject vehicle) {
        if (!vehicle.has("accessory")) {
            return null;
        }
        String version = vehicle.getAsJsonObject("accessory").get("version").getAsString();
        return "Keypass 2.0".equalsIgnoreCase(version) ? new KeypassModule(vehicle) : new AV2Module(vehicle);
    }

    protected BluetoothModule(JsonObject vehicle, UUID serviceUuid, UUID writeUuid, UUID notifyUuid) {
        vin = vehicle.get("vin").getAsString();
        fitted = vehicle.getAsJsonObject("accessory");
        service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(writeUuid, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                // What the phone writes reaches the module once per write.
                byte[] packet = value.clone();
                radio.execute(() -> received(packet));
                return super.setValue(value);
            }
        });
        toPhone = new BluetoothGattCharacteristic(notifyUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        toPhone.addDescriptor(new BluetoothGattDescriptor(CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(toPhone);
    }

    /** The module's Bluetooth address. */
    public String address() {
        return fitted.get("mac").getAsString();
    }

    /** The name the module advertises. */
    public abstract String name();

    /** The advertising data: flags, the complete local name and, where the module has one, its 128-bit service UUID. */
    public byte[] advertisement() {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(2);
        ad.write(0x01);
        ad.write(0x06);
        byte[] name = name().getBytes(StandardCharsets.UTF_8);
        ad.write(name.length + 1);
        ad.write(0x09);
        ad.write(name, 0, name.length);
        UUID advertised = advertisedService();
        if (advertised != null) {
            ad.write(17);
            ad.write(0x07);
            ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
            uuid.putLong(advertised.getLeastSignificantBits()).putLong(advertised.getMostSignificantBits());
            ad.write(uuid.array(), 0, 16);
        }
        return ad.toByteArray();
    }

    /** The service UUID the module advertises, or null when it advertises its name only. */
    protected UUID advertisedService() {
        return null;
    }

    public BluetoothGattService service() {
        return service;
    }

    /** The phone has opened a link to the module: the module reports it connected and starts a new session. */
    public void linked(BluetoothGatt link, BluetoothGattCallback callback) {
        radio.execute(() -> {
            gatt = link;
            phone = callback;
            newSession();
            phone.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        });
    }

    /** Forgets what the last link negotiated. */
    protected abstract void newSession();

    /** One write of the phone, on the radio thread. */
    protected abstract void received(byte[] packet);

    /** Notifies the phone of one value. */
    protected void send(byte[] value) {
        toPhone.setValue(value);
        phone.onCharacteristicChanged(gatt, toPhone);
    }

    /** Carries a command out on the car. */
    protected void carryOut(String command) {
        synchronized (carriedOut) {
            carriedOut.add(command);
        }
        if ("LOCK".equalsIgnoreCase(command)) {
            locked = true;
        } else if ("UNLOCK".equalsIgnoreCase(command)) {
            locked = false;
        }
    }

    /** The claims of a key the back end issued: the middle of its three base64url parts. */
    protected static JsonObject keyClaims(String key) {
        String[] parts = key.split("\\.");
        return new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1].replace('+', '-').replace('/', '_')
                .replace("=", "")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The phone's public key as its key names it: an RSA key in PEM. */
    protected static PublicKey phoneKey(String pem) throws Exception {
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        RSAPublicKey rsa = RSAPublicKey.getInstance(Base64.getDecoder().decode(body));
        return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(rsa.getModulus(), rsa.getPublicExponent()));
    }

    /** Whether the key was issued for this car and holds now. */
    protected boolean keyHoldsNow(JsonObject claims) {
        long now = System.currentTimeMillis() / 1000;
        return vin.equals(claims.get("vin").getAsString()) && new BigInteger(claims.get("nbf").getAsString()).longValue() <= now
                && now <= new BigInteger(claims.get("exp").getAsString()).longValue();
    }
}
