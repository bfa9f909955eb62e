/*
 * Decodes packets received from the LAP controller into KCMResponse objects, each holding a map of
 * named fields, with the first byte of the packet choosing the decoder. Vehicle and authentication
 * start packets are each decoded in one call, reading values from fixed byte offsets and from the
 * upper and lower four bits of single bytes. An encrypted secret arrives as a start packet, any
 * number of middle packets and an end packet. These are collected into a buffer and a field map
 * kept on the one shared instance between calls, so a start packet must come before the middle and
 * end packets it belongs to.
 */
package com.zenrolix.urbanactive.kcmlib;

import java.nio.ByteBuffer;
import java.util.HashMap;

/*******************************************************************************
 * KCMResponseParser
 * This class is used internally by the KCM library to parse response packets from the LAP controller
 * it is implemented as a singleton.
 ******************************************************************************/
class KCMResponseParser  {

    /**
     * Created on the first call to getSharedInstance and reused by every later call, so the
     * buffered encrypted secret state below is shared by all callers.
     */
    private static KCMResponseParser singletonInstance = null;

    /**
     * Field map for the encrypted secret being assembled. Each start packet replaces it, and every
     * encrypted secret packet returns it, so the Incomplete responses and the final response share
     * this one map.
     */
    private HashMap<String, Object> bufferedResponseFields = null;
    /**
     * Holds the reassembled encrypted secret. Its size is the length announced by the start
     * packet. It stays null if no start packet has been seen or if the last start packet was
     * shorter than 7 bytes, and middle and end packets are ignored while it is null.
     */
    private byte [] bufferedData = null;
    /**
     * Position in bufferedData where the next packet's payload is written; it is also the number
     * of secret bytes received so far.
     */
    private int bufferIndex;

   private KCMResponseParser(){}

    /**
     * Returns the single parser, creating it the first time this is called.
     */
    public static KCMResponseParser getSharedInstance() {

        if (singletonInstance == null) {
            singletonInstance = new KCMResponseParser();
        }
        return singletonInstance;
    }

    /***************************************************************************
     * parseResponseData
     * parses the response data sent from the LAP controller
     * @param responsePacket - the response data
     * @return a KCMResponse object which captures all the information sent from
     * the LAP controller.
     **************************************************************************/
    public KCMResponse parseResponseData(byte[] responsePacket) {

        // Used only by the default branch, for a packet whose first byte matches no known
        // identifier.
        HashMap<String, Object> responseFields = new HashMap<String, Object>();
        KCMResponse response = null;

        // The first byte identifies the packet type; an empty array throws
        // ArrayIndexOutOfBoundsException here.
        switch (responsePacket[0]) {

            case KCMConfiguration.vehicleResponsePacketIdentifier: // VehicleResponse

                response = new KCMResponse(KCMResponse.KCMResponseType.VehicleResponse,
                        responsePacket,parseVehicleResponsePacket(responsePacket));
                break;

            case KCMConfiguration.encryptedSecretStartPacketIdentifier: // encrypted secret first packet

                // Start and middle packets are reported as Incomplete. They carry whatever the
                // buffered field map holds so far, which is only the CID after a start packet, or
                // null if no start packet has arrived yet.
                response = new KCMResponse(KCMResponse.KCMResponseType.Incomplete,
                        responsePacket,parseEncryptedSecretPacket(responsePacket[0], responsePacket));
                break;

            case KCMConfiguration.encryptedSecretMiddlePacketIdentifier: // encrypted secret middle packet

                response = new KCMResponse(KCMResponse.KCMResponseType.Incomplete,
                        responsePacket,parseEncryptedSecretPacket(responsePacket[0], responsePacket));
                break;

            case KCMConfiguration.encryptedSecretEndPacketIdentifier: // encrypted secret final packet

                // Only the end packet yields EncryptedSecretResponse, after its bytes are appended
                // and the whole buffer is stored under keypassEncryptedSecret.
                response = new KCMResponse(KCMResponse.KCMResponseType.EncryptedSecretResponse,
                        responsePacket,parseEncryptedSecretPacket(responsePacket[0], responsePacket));
                break;

            case KCMConfiguration.authenticationStartPacketIdentifier: // AuthenticationStart

                response = new KCMResponse(KCMResponse.KCMResponseType.AuthenticatonQueryResponse,
                    responsePacket,parseAuthenticationStartPacket(responsePacket));
                break;

            default:

                // An unrecognised first byte still produces an AuthenticatonQueryResponse, whose
                // only field is UnknownAction, so callers always receive a response object.
                responseFields.put("keypassAuthenticationActionRequest",
                        KeypassConnectionManager.KCMAuthenticationActionRequest.UnknownAction);
                response = new KCMResponse(KCMResponse.KCMResponseType.AuthenticatonQueryResponse,
                        responsePacket,responseFields);
        }

        return response;
    }

    /**
     * Maps the lower four bits of byte 5 of an authentication start packet to the action the
     * controller is asking for. Any value without a matching case becomes UnknownAction.
     */
    private KeypassConnectionManager.KCMAuthenticationActionRequest getAuthenticationStartActionRequest(byte actionRequestByte)
    {

        KeypassConnectionManager.KCMAuthenticationActionRequest actionRequest;

        switch (actionRequestByte) {

            case KCMConfiguration.authenticationStartStateAuthComplete:

                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.NoActionRequired;
                break;

            case KCMConfiguration.authenticationStartStateSerialNumber:

                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.SendCertificateSerialNumber;
                break;

            case KCMConfiguration.authenticationStartStateIntermediateCertificate:

                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.SendIntermediateCertificate;
                break;

            case KCMConfiguration.authenticationStartStateDigitalKey:

                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.SendDigitalKey;
                break;

            case KCMConfiguration.authenticationStartStateEncryptedSecret:

                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.SendSharedSecret;
                break;

            default:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.UnknownAction;
                break;
        }

        return actionRequest;
    }

    /**
     * Maps a pairing state code to KCMPairingState, with unmatched values becoming Unknown. Both
     * packet decoders use it: the authentication start packet takes the code from the upper four
     * bits of byte 5, and the vehicle response packet takes it from bits 2 to 5 of byte 10.
     */
    private KeypassConnectionManager.KCMPairingState getAuthenticationPairingState(byte pairingStateByte)
    {

        KeypassConnectionManager.KCMPairingState pairingState;

        switch (pairingStateByte) {

            case KCMConfiguration.pairingResponseStateNoFailure:
                pairingState = KeypassConnectionManager.KCMPairingState.Paired;
                break;

            case KCMConfiguration.pairingResponseStateTimeout:
                pairingState = KeypassConnectionManager.KCMPairingState.Timeout;
                break;

            case KCMConfiguration.pairingResponseStateAuthInProgress:
                pairingState = KeypassConnectionManager.KCMPairingState.Authenticating;
                break;

            case KCMConfiguration.pairingResponseStateDuplicateReservation:
                pairingState = KeypassConnectionManager.KCMPairingState.DuplicateReservation;
                break;

            case KCMConfiguration.pairingResponseStateMismatchedCID:
                pairingState = KeypassConnectionManager.KCMPairingState.BadCID;
                break;

            case KCMConfiguration.pairingResponseStateNotAuthenticated:
                pairingState = KeypassConnectionManager.KCMPairingState.NotAuthenticated;
                break;

            default:
                pairingState = KeypassConnectionManager.KCMPairingState.Unknown;
                break;
        }

        return pairingState;
    }

    /**
     * Maps the lower four bits of byte 1 of a vehicle response packet to a KCMResponseVerification
     * value, with unmatched values becoming Unknown.
     */
    private KeypassConnectionManager.KCMResponseVerification getResponseVerification(byte verificationByte)
    {

        KeypassConnectionManager.KCMResponseVerification verification;

        switch (verificationByte) {

            case KCMConfiguration.responseVerificationNoAction:
                verification =  KeypassConnectionManager.KCMResponseVerification.NoAction;
                break;

            case KCMConfiguration.responseVerificationZoneVerified:
                verification =  KeypassConnectionManager.KCMResponseVerification.ZoneVerified;
                break;

            case KCMConfiguration.responseVerificationZoneNotVerified:
                verification =  KeypassConnectionManager.KCMResponseVerification.ZoneNotVerified;
                break;

            case KCMConfiguration.responseVerificationCommandVerified:
                verification =  KeypassConnectionManager.KCMResponseVerification.CommandVerified;
                break;

            case KCMConfiguration.responseVerificationCommandNotVerified:
                verification =  KeypassConnectionManager.KCMResponseVerification.CommandNotVerified;
                break;

            default:
                verification =  KeypassConnectionManager.KCMResponseVerification.Unknown;
                break;
        }

        return verification;
    }

    /**
     * Reads the CID from byte 1 onward, the pairing state and action request from the two halves
     * of byte 5, and a resume position from bytes 6 and 7.
     */
    private  HashMap<String, Object> parseAuthenticationStartPacket(byte [] responsePacket) {

        HashMap<String, Object> responseFields = new HashMap<String, Object>();
        KeypassConnectionManager.KCMAuthenticationActionRequest actionRequest;
        KeypassConnectionManager.KCMPairingState pairingState;
        byte [] cid = new byte[KCMConfiguration.cidSize];
        short resumeByte;
        
        // The value is masked after the shift, so sign extension of a negative byte cannot leak
        // in. For example, 0xA3 gives pairing code 0x0A and action code 0x03.
        byte pairingStateByte = (byte) ((responsePacket[5] >> 4) & 0x0F);
        byte actionRequestByte = (byte) (responsePacket[5] & 0x0F);
        byte [] resumeBuff = {responsePacket[6], responsePacket[7]};

        // ByteBuffer reads big-endian by default, so bytes 0x01,0x02 give 258. The result is a
        // signed short, so 0xFF,0xFF is stored as -1.
        ByteBuffer resumeByteBuff = ByteBuffer.wrap(resumeBuff);
        resumeByte = resumeByteBuff.getShort();
        System.arraycopy(responsePacket,1,cid, 0,KCMConfiguration.cidSize);

        actionRequest = getAuthenticationStartActionRequest(actionRequestByte);
        pairingState = getAuthenticationPairingState(pairingStateByte);

        responseFields.put("keypassAuthenticationActionRequest", actionRequest);
        responseFields.put("keypassPairingState", pairingState);
        responseFields.put("keypassCID",cid);
        responseFields.put("keypassResumeStartByte", resumeByte);

        return responseFields;
    }

    /**
     * Decodes a vehicle response packet. Byte 1 holds the authentication code in its upper four
     * bits and the verification code in its lower four bits. Bytes 2 to 5 hold the longitude and
     * bytes 6 to 9 the latitude, each little-endian. Byte 10 holds the fob status in bits 6 and 7,
     * the pairing state in bits 2 to 5 and the challenge type in bits 0 and 1. Byte 11 is the zone
     * indication, and the challenge bytes come from KCMConfiguration.challengeOffset.
     */
    private  HashMap<String, Object> parseVehicleResponsePacket(byte [] responsePacket) {

        HashMap<String, Object> responseFields = new HashMap<String, Object>();
        KeypassConnectionManager.KCMAuthenticationActionRequest actionRequest;
        KeypassConnectionManager.KCMPairingState pairingState;
        KeypassConnectionManager.KCMAuthenticationState authState;
        KeypassConnectionManager.KCMResponseVerification verification;
        byte [] challenge;

        byte authByte = (byte) ((responsePacket[1] >> 4) & 0x0F);
        byte verificationByte = (byte) (responsePacket[1] & 0x0F);
        byte pairingStateByte = (byte) ((responsePacket[10] >> 2) & 0x0F);
        // Bit 0 of byte 2 and bit 0 of byte 6 are presence flags that share bytes with the
        // coordinates. This is why those bits are cleared before the coordinates are assembled
        // below.
        byte lonFlag = (byte) (responsePacket[2] & 0x01);
        byte latFlag = (byte) (responsePacket[6] & 0x01);

        boolean hasLon = (lonFlag == 0x01 ? true : false);
        boolean hasLat = (latFlag == 0x01 ? true : false);

        byte [] buff = new byte[4];
        // Bit 0 of byte 9 is a separate flag, and it is also cleared from the latitude's top byte.
        boolean rssInactive = ((byte) (responsePacket[9] & 0x01) == (byte)0x01 ) ? true : false;
        byte challengeByte = (byte) (responsePacket[10] & 0x03);
        // Fob status is true only when bits 6 and 7 equal binary 10. The values 00, 01 and 11 all
        // give false.
        boolean fobStatus = ((byte) ((responsePacket[10] >> 6) & 0x03) == (byte)0x02 ) ? true : false;
        byte zoneIndication = responsePacket[11];
        int lat;
        int lon;
        byte [] challengeBuffer = new byte[KCMConfiguration.challengeSize];

        // Bytes are reversed into big-endian order for ByteBuffer, so byte 5 becomes the most
        // significant byte. For example, bytes 2 to 5 of 0x11,0x22,0x33,0x44 give 0x44332210, with
        // the flag bit in 0x11 cleared.
        buff[0] = responsePacket[5];
        buff[1] = responsePacket[4];
        buff[2] = responsePacket[3];
        buff[3] = (byte)(responsePacket[2] & 0xFE);
        lon = ByteBuffer.wrap(buff).getInt();

        // The same reversal is used for the latitude, with byte 9 on top. Byte 9 loses its flag
        // bit, and so does byte 6 at the bottom. For example, bytes 6 to 9 of 0x01,0x00,0x00,0x02
        // give 0x02000000.
        buff[0] = (byte)(responsePacket[9] & 0xFE);
        buff[1] = responsePacket[8];
        buff[2] = responsePacket[7];
        buff[3] = (byte) (responsePacket[6] & 0xFE);
        lat = ByteBuffer.wrap(buff).getInt();

        // The challenge is always copied, but it is added to the map only when the challenge type
        // is non-zero. The packet must therefore reach challengeOffset plus challengeSize, or the
        // copy throws.
        System.arraycopy(responsePacket,KCMConfiguration.challengeOffset,challengeBuffer, 0,KCMConfiguration.challengeSize);

        verification = getResponseVerification(verificationByte);
        pairingState = getAuthenticationPairingState(pairingStateByte);

        // Masking leaves authByte in the range 0 to 15, and each of those values has its own case.
        // Cases 0x0D and 0x0E put only an action request into the map, with no
        // keypassAuthenticationState entry, so callers must handle that key being absent.
        switch (authByte) {

            case 0x00:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.NoActionRequired;
                authState = KeypassConnectionManager.KCMAuthenticationState.NoAction;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x01:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.Abort;
                authState = KeypassConnectionManager.KCMAuthenticationState.TooEarly;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x02:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.Abort;
                authState = KeypassConnectionManager.KCMAuthenticationState.TooLate;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x03:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.Abort;
                authState = KeypassConnectionManager.KCMAuthenticationState.IntermediateCertInvalid;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x04:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.Abort;
                authState = KeypassConnectionManager.KCMAuthenticationState.IntermediateCertExpired;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x05:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.NoActionRequired;
                authState = KeypassConnectionManager.KCMAuthenticationState.DigitalKeyValid;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x06:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.Abort;
                authState = KeypassConnectionManager.KCMAuthenticationState.DigitalKeyInvalid;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x07:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.Abort;
                authState = KeypassConnectionManager.KCMAuthenticationState.DigitalKeyExpired;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x08:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.Abort;
                authState = KeypassConnectionManager.KCMAuthenticationState.DigitalKeyRevoked;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x09:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.Abort;
                authState = KeypassConnectionManager.KCMAuthenticationState.ReservationEnded;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x0A:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.NoActionRequired;
                authState = KeypassConnectionManager.KCMAuthenticationState.SharedSecretVerified;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x0B:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.NoActionRequired;
                authState = KeypassConnectionManager.KCMAuthenticationState.SharedSecretNotVerified;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x0C:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.Abort;
                authState = KeypassConnectionManager.KCMAuthenticationState.BadFleetID;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            case 0x0D:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.SendIntermediateCertificate;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                break;

            case 0x0E:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.SendDigitalKey;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                break;

            case 0x0F:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.Abort;
                authState = KeypassConnectionManager.KCMAuthenticationState.BadVIN;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;

            default:
                actionRequest = KeypassConnectionManager.KCMAuthenticationActionRequest.UnknownAction;
                authState = KeypassConnectionManager.KCMAuthenticationState.Unknown;
                responseFields.put("keypassAuthenticationActionRequest", actionRequest);
                responseFields.put("keypassAuthenticationState", authState);
                break;
        }

        responseFields.put("keypassPairingState",pairingState);
        responseFields.put("keypassResponseVerification",verification);
        responseFields.put("keypassRSSInactive",rssInactive);
        responseFields.put("keypassFOBStatus",fobStatus);
        responseFields.put("keypassZoneIndication",zoneIndication);
        responseFields.put("keypassChallengeType",challengeByte);

        // The coordinate keys are added only when their flag bit is set, so a missing key means
        // the controller sent no position for that axis.
        if (hasLon)
            responseFields.put("keypassLongitude",lon);

        if (hasLat)
            responseFields.put("keypassLatitude",lat);

        if (challengeByte != 0 )
            responseFields.put("keypassChallenge",challengeBuffer);

        return responseFields;
    }

    /**
     * Decodes one encrypted secret packet into the buffered state and returns the buffered field
     * map. A start packet gives the total length in bytes 1 and 2 as an unsigned big-endian value,
     * then the CID from byte 3, then data from byte 7. Middle and end packets carry data from byte
     * 1. Each copy is limited to the space left in the buffer, so extra bytes are dropped and
     * bytes never received stay zero.
     */
    private  HashMap<String, Object> parseEncryptedSecretPacket(byte packetIdentifier, byte [] responsePacket) {
        byte [] cid = new byte[KCMConfiguration.cidSize];
        byte [] lengthBytes = new byte[2];
        int length = 0;
        int count;

        switch (packetIdentifier) {

            case KCMConfiguration.encryptedSecretStartPacketIdentifier: // first packet

                // A new map is made even when the packet turns out to be too short. In that case
                // the caller receives an empty map, and later middle and end packets are ignored.
                bufferedResponseFields = new HashMap<String, Object>();

                if (responsePacket.length < 7) {
                    bufferedData = null;
                    bufferIndex = 0;
                    break;
                }

                System.arraycopy(responsePacket,1,lengthBytes, 0,2);
                System.arraycopy(responsePacket,3,cid, 0,KCMConfiguration.cidSize);
                // The & 0xFFFF treats the length as unsigned, giving a range of 0 to 65535. For
                // example, 0x00,0x20 announces 32 bytes, and a 20-byte start packet then fills 13
                // of them, leaving bufferIndex at 13.
                length = ByteBuffer.wrap(lengthBytes).getShort() & 0xFFFF;

                bufferedData = new byte[length];

                bufferedResponseFields.put("keypassCID", cid);

                count = Math.min(responsePacket.length-7, bufferedData.length);
                System.arraycopy(responsePacket,7,bufferedData, 0,count);
                bufferIndex = count;

                break;

            case KCMConfiguration.encryptedSecretMiddlePacketIdentifier: // middle packet

                if (bufferedData == null) {
                    break;
                }

                // If a middle packet arrives after the buffer is already full, count is 0 and
                // nothing is copied.
                count = Math.min(responsePacket.length-1, bufferedData.length-bufferIndex);
                System.arraycopy(responsePacket, 1, bufferedData, bufferIndex, count);
                bufferIndex += count;

                break;

            case KCMConfiguration.encryptedSecretEndPacketIdentifier: // last packet

                // An end packet is ignored unless a start packet has set up both the buffer and
                // the map.
                if (bufferedData == null || bufferedResponseFields == null) {
                    break;
                }

                count = Math.min(responsePacket.length-1, bufferedData.length-bufferIndex);
                System.arraycopy(responsePacket,1,bufferedData, bufferIndex,count);
                bufferIndex += count;
                // The buffer itself is stored by reference. A later start packet allocates a new
                // array, so this map's value is not overwritten by the next secret.
                bufferedResponseFields.put("keypassEncryptedSecret", bufferedData);

                break;
        }

        return bufferedResponseFields;
    }

}
