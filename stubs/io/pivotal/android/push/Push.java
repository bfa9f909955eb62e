// Stand-in for the Pivotal push SDK: registers the device with the push service at the service URL of the settings
// the app gives (on this machine the back-end stand-in), keeps the device UUID the service answers, unregisters it, and
// calls the listeners back with the outcome. No Firebase token is fetched.
package io.pivotal.android.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.pivotal.android.push.registration.RegistrationListener;
import io.pivotal.android.push.registration.UnregistrationListener;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Push {

    private static final String DEVICE_UUID = "device_uuid";

    private static Push instance;

    /** Registrations and unregistrations run one at a time, off the caller's thread. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "push-registration");
        thread.setDaemon(true);
        return thread;
    });

    private Context context;
    private PushServiceInfo pushServiceInfo;

    private Push() {
    }

    public static synchronized Push getInstance(Context context) {
        if (instance == null) {
            instance = new Push();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setPushServiceInfo(PushServiceInfo pushServiceInfo) {
        this.pushServiceInfo = pushServiceInfo;
    }

    /**
     * Fails when no service settings with a platform UUID and service URL were given; otherwise registers the device
     * with the service (a new registration, or an update of the one it holds) and keeps the device UUID it answers.
     */
    public void startRegistration(String deviceAlias, String customUserId, Set<String> tags,
                                  boolean areGeofencesEnabled, RegistrationListener listener) {
        PushServiceInfo service = pushServiceInfo;
        if (service == null || service.getPlatformUuid() == null || service.getServiceUrl() == null) {
            listener.onRegistrationFailed("No push service settings");
            return;
        }
        worker.execute(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("os", "android");
            body.addProperty("os_version", Build.VERSION.RELEASE);
            body.addProperty("device_alias", deviceAlias);
            body.addProperty("device_manufacturer", Build.MANUFACTURER);
            body.addProperty("device_model", Build.MODEL);
            body.addProperty("custom_user_id", customUserId);
            String deviceUuid = preferences().getString(DEVICE_UUID, null);
            try {
                JsonObject reply = call(service, deviceUuid == null ? "POST" : "PUT",
                        deviceUuid == null ? "v1/registration" : "v1/registration/" + deviceUuid, body);
                preferences().edit().putString(DEVICE_UUID, reply.get(DEVICE_UUID).getAsString()).commit();
                listener.onRegistrationComplete();
            } catch (IOException | RuntimeException e) {
                listener.onRegistrationFailed(String.valueOf(e.getMessage()));
            }
        });
    }

    /** Removes the device's registration from the service and forgets its device UUID. */
    public void startUnregistration(UnregistrationListener listener) {
        PushServiceInfo service = pushServiceInfo;
        worker.execute(() -> {
            String deviceUuid = preferences().getString(DEVICE_UUID, null);
            try {
                if (deviceUuid != null) {
                    call(service, "DELETE", "v1/registration/" + deviceUuid, null);
                }
                preferences().edit().remove(DEVICE_UUID).commit();
                listener.onUnregistrationComplete();
            } catch (IOException | RuntimeException e) {
                listener.onUnregistrationFailed(String.valueOf(e.getMessage()));
            }
        });
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("io.pivotal.android.push", Context.MODE_PRIVATE);
    }

    /** A call to the push service, signed with the platform's UUID and secret; returns the JSON answer, if any. */
    private static JsonObject call(PushServiceInfo service, String method, String path, JsonObject body) throws IOException {
        String base = service.getServiceUrl().endsWith("/") ? service.getServiceUrl() : service.getServiceUrl() + "/";
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod(method);
        String credentials = service.getPlatformUuid() + ":" + service.getPlatformSecret();
        connection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        if (body != null) {
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        if (status >= 300) {
            throw new IOException(method + " " + path + " answered " + status);
        }
        if (status == HttpURLConnection.HTTP_NO_CONTENT) {
            return null;
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }
}
