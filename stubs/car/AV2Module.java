// Stand-in for the AV2 Bluetooth module of a car: it advertises the service UUID that the car's key names, takes the phone's messages as compact JWS ended by a zero byte, answers the key-signed CNCT with a fresh 8-byte shared secret encrypted to the phone's key ("#CNCT:<base64>"), a challenge request with a challenge signed with that secret, and a command carrying the challenge with "#Auth:SUCCESS@2.0@<command>" once carried out ("#Auth:FAILURE@2.0@<command>" otherwise).
package car;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;

public class AV2Module extends BluetoothModule {

    private static final String VERSION = "2.0";
    private final SecureRandom random = new SecureRandom();
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private byte[] sharedSecret;
    private String challenge;

    AV2Module(JsonObject vehicle) {
        super(vehicle, UUID.fromString(vehicle.getAsJsonObject("accessory").get("uuid").getAsString()),
                UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"), UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"));
    }

    @Override
    public String name() {
        return "AV2-" + vin.substring(vin.length() - 6);
    }

    @Override
    protected UUID advertisedService() {
        return service().getUuid();
    }

    @Override
    protected void newSession() {
        incoming.reset();
        challenge = null;
    }

    @Override
    protected void received(byte[] packet) {
        for (byte b : packet) {
            if (b == 0) {
                String message = new String(incoming.toByteArray(), StandardCharsets.UTF_8);
                incoming.reset();
                answer(message);
            } else {
                incoming.write(b);
            }
        }
    }

    private void answer(String message) {
        String command = "CNCT";
        try {
            JsonWebSignature jws = new JsonWebSignature();
            jws.setCompactSerialization(message);
            jws.setDoKeyValidation(false);
            JwtClaims claims = JwtClaims.parse(jws.getUnverifiedPayload());
            if (claims.hasClaim("cmd")) {
                command = claims.getStringClaimValue("cmd");
            }
            if ("RS256".equals(jws.getAlgorithmHeaderValue())) {
                // A new link: the phone proves it holds the key pair that the car's key names.
                JsonObject key = keyClaims(claims.getStringClaimValue("dky"));
                PublicKey phone = phoneKey(key.get("pub").getAsString());
                jws.setKey(phone);
                if (!keyHoldsNow(key) || !jws.verifySignature()) {
                    refuse(command);
                    return;
                }
                sharedSecret = new byte[8];
                random.nextBytes(sharedSecret);
                challenge = null;
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.ENCRYPT_MODE, phone);
                sendMessage("#CNCT:" + Base64.getEncoder().encodeToString(rsa.doFinal(sharedSecret)));
                return;
            }
            if (sharedSecret == null) {
                refuse(command);
                return;
            }
            jws.setKey(new SecretKeySpec(sharedSecret, "HmacSHA256"));
            if (!jws.verifySignature()) {
                refuse(command);
                return;
            }
            if (!claims.hasClaim("chal-jti")) {
                // A challenge request: the next command must carry this challenge.
                challenge = UUID.randomUUID().toString();
                JsonWebSignature reply = new JsonWebSignature();
                reply.setPayload("{\"jti\":\"" + challenge + "\"}");
                reply.setAlgorithmHeaderValue("HS256");
                reply.setDoKeyValidation(false);
                reply.setKey(new SecretKeySpec(sharedSecret, "HmacSHA256"));
                sendMessage(reply.getCompactSerialization());
                return;
            }
            boolean answersChallenge = challenge != null && challenge.equals(claims.getStringClaimValue("chal-jti"));
            challenge = null;
            if (!answersChallenge) {
                refuse(command);
                return;
            }
            carryOut(command);
            sendMessage("#Auth:SUCCESS@" + VERSION + "@" + command);
        } catch (Exception e) {
            refuse(command);
        }
    }

    private void refuse(String command) {
        sendMessage("#Auth:FAILURE@" + VERSION + "@" + command);
    }

    /** A message ended by a zero byte, sent in notifications of the smallest packet size (20 bytes). */
    private void sendMessage(String message) {
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        byte[] all = new byte[bytes.length + 1];
        System.arraycopy(bytes, 0, all, 0, bytes.length);
        for (int start = 0; start < all.length; start += 20) {
            byte[] packet = new byte[Math.min(20, all.length - start)];
            System.arraycopy(all, start, packet, 0, packet.length);
            send(packet);
        }
    }
}
