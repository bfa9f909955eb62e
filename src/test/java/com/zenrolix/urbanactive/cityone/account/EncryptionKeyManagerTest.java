/*
 * Exercises EncryptionKeyManager as the app reaches it through its component. It covers values
 * written through the encrypted preference calls, the default symmetric key, altered ciphertext, a
 * deleted key store entry and the key pair copy kept in preferences. Each restart case builds a
 * second manager that sees only suppliers for the log manager and the same preference wrapper.
 * Whatever that manager recovers must therefore come from what the first one persisted.
 */
package com.zenrolix.urbanactive.cityone.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyStore;

/** Secrets kept in the preferences under the AES key that the pair in the device's key store wraps. */
@RunWith(RobolectricTestRunner.class)
public class EncryptionKeyManagerTest {

    private EncryptionKeyManager manager;
    private GMPreferenceHelper.Wrapper prefs;

    @Before
    public void setUp() throws Exception {
        // Takes the manager and the preference wrapper from the application's component, the same
        // way app code reaches them.
        manager = DataProviderApplication.getInstance().getAppComponent().getEncryptionKeyManager();
        prefs = DataProviderApplication.getInstance().getAppComponent().getGMPreferenceHelperWrapper();
    }

    @Test
    public void aSecretIsStoredEncryptedAndReadBack() {
        // blockingAwait waits for the encrypted write to complete before anything is read back.
        prefs.setCustomPreferenceEncrypted("test.secret", "s3cret-Token", GMPreferenceHelper.PrefType.session).blockingAwait();

        // The plain read of the same key must not return the clear text, which shows the stored
        // value is transformed.
        assertNotEquals("s3cret-Token", prefs.getCustomStringPref("test.secret", GMPreferenceHelper.PrefType.session));
        assertEquals("s3cret-Token", prefs.getEncryptedCustomStringPref("test.secret", GMPreferenceHelper.PrefType.session).blockingGet());
    }

    @Test
    public void aNewManagerUnwrapsTheStoredKeyAndReadsEarlierSecrets() {
        String encrypted = manager.symmetricEncryptWithDefaultKey("member@example.com").blockingGet();

        // The new manager must find the wrapped key in the shared preferences in order to decrypt
        // what the first manager wrote.
        EncryptionKeyManager restarted = new EncryptionKeyManager(
                () -> DataProviderApplication.getInstance().getAppComponent().getLogManager(), () -> prefs);

        assertEquals("member@example.com", restarted.symmetricDecryptWithDefaultKey(encrypted).blockingGet());
    }

    @Test
    public void aTamperedSecretDoesNotReadBack() {
        String encrypted = manager.symmetricEncryptWithDefaultKey("member@example.com").blockingGet();
        // Flips the lowest bit of the first decoded byte, so 0x20 would become 0x21. Separately it
        // keeps only the first 8 bytes as a second, truncated input.
        byte[] bytes = Base64.decode(encrypted, Base64.DEFAULT);
        bytes[0] ^= 0x01;
        String otherIv = Base64.encodeToString(bytes, Base64.DEFAULT);
        String truncated = Base64.encodeToString(bytes, 0, 8, Base64.DEFAULT);

        // The altered input must not give back the original value. The truncated one must come
        // back as an empty string rather than as an error.
        assertNotEquals("member@example.com", manager.symmetricDecryptWithDefaultKey(otherIv).blockingGet());
        assertEquals("", manager.symmetricDecryptWithDefaultKey(truncated).blockingGet());
    }

    @Test
    public void aKeyStorePairLostIsReplacedAndOldSecretsAreLost() throws Exception {
        String encrypted = manager.symmetricEncryptWithDefaultKey("member@example.com").blockingGet();
        // Deletes the key store entry under the alias the manager uses. The restarted manager then
        // cannot unwrap the earlier stored key, so the old secret must not decrypt.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.deleteEntry("MavenDefaultRSAKey");

        EncryptionKeyManager restarted = new EncryptionKeyManager(
                () -> DataProviderApplication.getInstance().getAppComponent().getLogManager(), () -> prefs);

        assertNotEquals("member@example.com", restarted.symmetricDecryptWithDefaultKey(encrypted).blockingGet());
    }

    @Test
    public void theKeypassPairIsMadeOnceThenRestoredFromItsEncryptedCopy() {
        // The first call must leave a copy of the private key under RSAPrivateKey in the
        // persistent preferences.
        KeyPair made = manager.getKeyPassPair();
        assertNotEquals(null, prefs.getCustomStringPref("RSAPrivateKey", GMPreferenceHelper.PrefType.persistent));

        EncryptionKeyManager restarted = new EncryptionKeyManager(
                () -> DataProviderApplication.getInstance().getAppComponent().getLogManager(), () -> prefs);
        // The second manager must rebuild the identical pair from that copy, which is checked byte
        // for byte on the encoded public and private keys.
        KeyPair restored = restarted.getKeyPassPair();

        assertArrayEquals(made.getPublic().getEncoded(), restored.getPublic().getEncoded());
        assertArrayEquals(made.getPrivate().getEncoded(), restored.getPrivate().getEncoded());
        // The public key must come out in PEM form, with the header first and the footer followed
        // by a final newline.
        String pem = restarted.getPublicKeyFormatted();
        assertTrue(pem.startsWith("-----BEGIN PUBLIC KEY-----\n"));
        assertTrue(pem.endsWith("\n-----END PUBLIC KEY-----\n"));
    }
}
