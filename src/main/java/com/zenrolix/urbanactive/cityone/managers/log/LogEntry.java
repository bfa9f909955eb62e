/*
 * Holds one log record: when it was made, its source as text, its type and its message, which Gson
 * writes under the key "data".
 */
package com.zenrolix.urbanactive.cityone.managers.log;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class LogEntry {

    public Date eventTime;
    public String eventSource;
    public LogManager.LogType logType;

    @SerializedName("data")
    public String logMessage;

    public LogEntry(Object eventSource, LogManager.LogType logType, String message) {
        this.eventTime = new Date();
        this.eventSource = eventSource.toString();
        this.logType = logType;
        this.logMessage = message;
    }

}
