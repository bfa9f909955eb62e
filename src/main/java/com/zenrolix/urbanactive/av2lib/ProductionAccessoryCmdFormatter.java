/*
 * Builds a signed JWT string for an accessory command from a Cmd and a map of extra values. The
 * map picks the claims: a digital key gives a command, a challenge response gives a command tied
 * to a reservation and challenge, and anything else gives a challenge request. A name containing
 * the connect code is signed with RS256 and the private key unless a shared secret is supplied.
 * Every other command is signed with HS256 over the shared secret. Any exception leaves the result
 * as an empty string.
 */
package com.zenrolix.urbanactive.av2lib;

import java.security.PrivateKey;
import java.util.HashMap;

import javax.crypto.spec.SecretKeySpec;

import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;

public class ProductionAccessoryCmdFormatter
{
    public String format(PrivateKey privateKey, final Cmd cmd, final HashMap<String, Object> userInfo) {
        String messageValue = "";

        try {
            JwtClaims claims = new JwtClaims();
            claims.setIssuedAtToNow();
            // Not-before 8 minutes back and expiry 8 minutes ahead give a 16-minute window around
            // the issue time.
            claims.setNotBeforeMinutesInThePast(8f);
            claims.setExpirationTimeMinutesInTheFuture(8f);
            // The checks run in order, so a map holding both digitalKey and challengeResponse
            // takes the digital-key branch.
            if(userInfo.get("digitalKey") != null) {
                claims.setClaim("cmd", cmd.name());
                claims.setClaim("type", "command");
                claims.setClaim("dky", userInfo.get("digitalKey"));
            } else if (userInfo.get("challengeResponse") != null) {
                claims.setClaim("cmd", cmd.name());
                claims.setClaim("type", "command");
                claims.setClaim("reservID", userInfo.get("resID"));
                claims.setClaim("chal-jti", userInfo.get("challengeResponse"));
            } else {
                claims.setClaim("reservID", userInfo.get("resID"));
                claims.setClaim("type", "chal_req");
            }

            JsonWebSignature jws = new JsonWebSignature();
            jws.setPayload(claims.toJson());

            // The test is contains, not equals. Of the six Cmd constants, only CommandConnect
            // holds "CNCT".
            if(cmd.name().contains(Cmd.CommandConnect)) {
                if(userInfo.get("sharedSecret") != null) {
                    jws.setHeader("alg", "HS256");
                    jws.setHeader("typ", "JWT");
                    byte[] accSharedSecret = (byte[])userInfo.get("sharedSecret");
                    // Turns off jose4j's key checks, such as its minimum HMAC key length, so a
                    // shorter secret still signs.
                    jws.setDoKeyValidation(false);
                    jws.setKey(new SecretKeySpec(accSharedSecret, "HS256"));
                    jws.setAlgorithmHeaderValue("HS256");
                } else {
                    jws.setHeader("alg", "RS256");
                    jws.setHeader("typ", "UAST");
                    jws.setKey(privateKey);
                    jws.setDoKeyValidation(false);
                    jws.setAlgorithmHeaderValue("RS256");
                }
            } else {
                jws.setHeader("alg", "HS256");
                jws.setHeader("typ", "JWT");
                // With no sharedSecret in the map, the cast gives null, the SecretKeySpec
                // constructor throws, and the method returns an empty string.
                byte[] accSharedSecret = (byte[])userInfo.get("sharedSecret");
                jws.setDoKeyValidation(false);
                jws.setKey(new SecretKeySpec(accSharedSecret, "HS256"));
                jws.setAlgorithmHeaderValue("HS256");
            }

            // Gives the compact header.payload.signature form.
            messageValue = jws.getCompactSerialization();

        } catch (Exception e) {

        }

        return messageValue;
    }

}
