package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/** Test code only: the log records the back-end stand-in has received on POST /v1/log, oldest first. */
public final class ServerLogs {

    private ServerLogs() {
    }

    public static List<JsonElement> received(BackEnd backEnd) {
        synchronized (backEnd.store) {
            return new ArrayList<>(backEnd.store.serverLogs);
        }
    }
}
