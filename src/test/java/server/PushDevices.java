package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Test code only: the device registrations the back-end stand-in's push service holds. */
public final class PushDevices {

    private PushDevices() {
    }

    public static List<JsonObject> held(BackEnd backEnd) {
        synchronized (backEnd.store) {
            return new ArrayList<>(backEnd.store.pushDevices.values());
        }
    }
}
