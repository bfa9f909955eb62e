/*
 * A log entry for the server that adds reservation hash, client version, platform, level, type,
 * result and creation time to the LogEntry base. stringRepresentation flattens these fields into a
 * key/value map. The Gson names on version, level and type match the keys used in that map.
 */
package com.zenrolix.urbanactive.cityone.managers.log;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ServerLogEntry extends LogEntry {

    // Values for the result field
    public static final int UNKNOWN = 0;
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;

    public String reservationHash;
    @SerializedName("version") public String clientVersion;
    public Integer platform;
    @SerializedName("level") public Integer serverLogLevel;
    @SerializedName("type") public String serverType;
    /**
     * Holds one of UNKNOWN, SUCCESS or FAIL above. The constructor takes a primitive int, so the
     * field is not null right after construction.
     */
    public Integer result;
    public String createdTime;

    public ServerLogEntry(Object caller, LogManager.LogType logType, String reservationHash, String clientVersion, Integer serverLogLevel, String type, int result, String message) {
        super(caller, logType, message);
        this.reservationHash = reservationHash;
        this.clientVersion = clientVersion;
        this.platform = 2; // hard coded platform id
        this.serverLogLevel = serverLogLevel;
        this.serverType = type;
        this.result = result;
        // Taken from eventTime, which is inherited from LogEntry, after the super constructor has
        // run.
        this.createdTime = this.eventTime.toString();
    }

    public HashMap<String, Object> stringRepresentation() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("reservationHash", this.reservationHash);
        params.put("version", this.clientVersion);
        params.put("platform", this.platform);
        params.put("level", this.serverLogLevel);
        params.put("type", this.serverType);
        params.put("result", this.result);
        // The message goes out under the key data. createdTime is rebuilt from eventTime rather
        // than read from the createdTime field, so a later change to that field does not show up
        // in the map.
        params.put("data", this.logMessage);
        params.put("createdTime", this.eventTime.toString());

        return params;
    }

}
