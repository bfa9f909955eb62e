/*
 * Holds one outgoing transmission to the LAP controller. The payload is split into packets once,
 * at construction, by KCMPayloadFormatter according to the type, the packet size and the
 * parameters. The packets are then handed out one at a time, in order, by getNextPacket.
 */
package com.zenrolix.urbanactive.kcmlib;

import java.util.ArrayList;
import java.util.HashMap;

/***************************************************************************
 * KCMTransmission
 *
 * This class is the data structure used internally by the KCM library to
 * manage a data transmission from the client app to the LAP controller
 *
 **************************************************************************/
class KCMTransmission {

    public enum KCMTransmissionType {

        Undefined,
        TimeSync,
        AuthenticatonQuery,
        Certificate,
        Key,
        SerialNumber,
        EncryptedSecretVerification,
        ChallengeResponse,
        RSSICollection,
        Command,
    }

    public KCMTransmissionType transmissionType = KCMTransmissionType.Undefined;
    private byte [] payload;
    private ArrayList<byte []> packets  = null;
    /**
     * Only ever increases and is never reset, so each packet is handed out once.
     */
    private int indexOfNextPacketToSend = 0;
    private int packetSize  = 0;

    public KCMTransmission (KCMTransmissionType type, byte [] payloadData, int mtu, HashMap<String, Object> params) {
        transmissionType = type;
        payload = payloadData;
        packetSize = mtu;
        packets = KCMPayloadFormatter.getSharedInstance().getFormattedPayloadForTransmission(transmissionType,payload,packetSize,params);
    }

    /**
     * Returns the packets in their formatted order and returns null once all of them have been
     * sent.
     */
    public byte [] getNextPacket () {

        byte [] packetData = null;

        if (indexOfNextPacketToSend < packets.size()) {
            packetData = packets.get(indexOfNextPacketToSend);
            indexOfNextPacketToSend++;
        }

        return packetData;
    }
}
