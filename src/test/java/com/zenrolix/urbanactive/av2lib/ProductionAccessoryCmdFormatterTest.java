/*
 * Checks that ProductionAccessoryCmdFormatter.format yields a compact JWS and picks its key and
 * claims from the info map. A digital key with a private key for a connect command gives an RS256
 * token verified by the matching public key. A shared secret gives HS256 tokens, which are
 * commands when a challenge response is given and challenge requests when it is not. A command
 * other than connect with no shared secret gives an empty string. Every token is checked by
 * verifying its signature with jose4j before its claims are read.
 */
package com.zenrolix.urbanactive.av2lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;

import javax.crypto.spec.SecretKeySpec;

import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.junit.Test;

public class ProductionAccessoryCmdFormatterTest {

    /**
     * Shared secret that the HS256 tests both sign with and verify with.
     */
    private static final byte[] SECRET = {1, 2, 3, 4, 5, 6, 7, 8};

    /**
     * Parses the compact form and verifies it with the given key, failing the test on a bad
     * signature; key validation is off so the eight-byte secret is not refused for its length.
     */
    private static JsonWebSignature verified(String compact, java.security.Key key) throws Exception {
        JsonWebSignature jws = new JsonWebSignature();
        jws.setCompactSerialization(compact);
        jws.setDoKeyValidation(false);
        jws.setKey(key);
        if (!jws.verifySignature()) {
            throw new AssertionError("signature does not verify");
        }
        return jws;
    }

    @Test
    public void connectWithOnlyTheDigitalKeyIsSignedWithThePhonesPrivateKey() throws Exception {
        // A fresh 2048-bit RSA pair: the private key goes to format and the public key checks the
        // result.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        HashMap<String, Object> info = new HashMap<>();
        info.put("digitalKey", "the.digital.key");

        String out = new ProductionAccessoryCmdFormatter().format(pair.getPrivate(), new Cmd(Cmd.CommandConnect, 1000, 0, null), info);

        JsonWebSignature jws = verified(out, pair.getPublic());
        assertEquals("RS256", jws.getAlgorithmHeaderValue());
        assertEquals("UAST", jws.getHeader("typ"));
        JwtClaims claims = JwtClaims.parse(jws.getPayload());
        assertEquals("CNCT", claims.getStringClaimValue("cmd"));
        assertEquals("command", claims.getStringClaimValue("type"));
        assertEquals("the.digital.key", claims.getStringClaimValue("dky"));
        // Not-before and expiry lie 16 * 60 = 960 seconds apart.
        assertEquals(16 * 60, claims.getExpirationTime().getValue() - claims.getNotBefore().getValue());
    }

    @Test
    public void commandWithAChallengeResponseIsSignedWithTheSharedSecret() throws Exception {
        HashMap<String, Object> info = new HashMap<>();
        info.put("sharedSecret", SECRET);
        info.put("resID", "R-77");
        info.put("challengeResponse", "jti-5");

        // No private key is given, so only the shared secret can have signed this token.
        String out = new ProductionAccessoryCmdFormatter().format(null, new Cmd(Cmd.CommandLock, 1000, 0, null), info);

        JsonWebSignature jws = verified(out, new SecretKeySpec(SECRET, "HmacSHA256"));
        assertEquals("HS256", jws.getAlgorithmHeaderValue());
        JwtClaims claims = JwtClaims.parse(jws.getPayload());
        assertEquals("LOCK", claims.getStringClaimValue("cmd"));
        assertEquals("R-77", claims.getStringClaimValue("reservID"));
        assertEquals("jti-5", claims.getStringClaimValue("chal-jti"));
    }

    @Test
    public void withoutKeyOrChallengeResponseAChallengeIsRequested() throws Exception {
        HashMap<String, Object> info = new HashMap<>();
        info.put("sharedSecret", SECRET);
        info.put("resID", "R-77");

        String out = new ProductionAccessoryCmdFormatter().format(null, new Cmd(Cmd.CommandHorn, 1000, 0, null), info);

        JwtClaims claims = JwtClaims.parse(verified(out, new SecretKeySpec(SECRET, "HmacSHA256")).getPayload());
        assertEquals("chal_req", claims.getStringClaimValue("type"));
        assertEquals("R-77", claims.getStringClaimValue("reservID"));
        // A challenge request carries the reservation but no command claim.
        assertFalse(claims.hasClaim("cmd"));
    }

    @Test
    public void aCommandOtherThanConnectWithoutASharedSecretGivesNothing() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("digitalKey", "the.digital.key");

        // Only a digital key is present, and it serves connect alone, so unlock yields nothing.
        assertEquals("", new ProductionAccessoryCmdFormatter().format(null, new Cmd(Cmd.CommandUnlock, 1000, 0, null), info));
    }
}
