// Stand-in for the EvdeDex messaging SDK's file attachment of a message.
package com.evdedex.messaging.model;

public interface FileMessage {

    String getFileType();

    /** Path of the downloaded copy, or empty while the file is not on the device. */
    String getLocalUrl();
}
