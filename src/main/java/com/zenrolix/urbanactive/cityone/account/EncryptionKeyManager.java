package com.zenrolix.urbanactive.cityone.account;

import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.google.android.gms.common.util.ArrayUtils;

import dagger.Lazy;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.StringWriter;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.util.Arrays;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.inject.Inject;
import javax.inject.Singleton;
import javax.security.auth.x500.X500Principal;

import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.util.io.pem.PemObject;
import org.spongycastle.util.io.pem.PemWriter;

/**
 *
 * Class to handle the encryption of application data.
 *
 */
@Singleton
public class EncryptionKeyManager {

    /**
     * The keystore certificate is valid from creation until the same instant 16 years later.
     */
    private static final int KEY_LENGTH_YEARS = 16;
    /**
     * AES key size in bits. 256 bits is 32 bytes, which fits one RSA-OAEP block: a 2048-bit key
     * with a SHA-256 digest carries at most 256 - 2*32 - 2 = 190 bytes.
     */
    private static int OUTPUT_KEY_LENGTH = 256;
    private static final int RSA_KEY_SIZE = 2048;
    /**
     * Every stored AES ciphertext is laid out as a 16-byte IV followed by the ciphertext. 16 bytes
     * is the AES block size.
     */
    private static final int IV_LENGTH = 16;
    private static final String TAG = "EncryptionKeyManager";

    private static final String KEY_ALIAS_AES = "MavenDefaultAESKey";
    private static final String KEY_ALIAS_RSA = "MavenDefaultRSAKey";
    private static final String KEYSTORE_IDENTIFIER = "AndroidKeyStore";
    private static final String CIPHER_WRAP_AES_KEY_TRANSFORMATION_NAME = "AES/CBC/PKCS7Padding";
    private static final String CIPHER_WRAP_RSA_KEY_TRANSFORMATION_NAME = "RSA/ECB/OAEPwithSHA-256andMGF1Padding";
    private static final String X_500_DISTINGUISHED_NAME = "CN=Urban Active, O=General Motors";
    private static final String ALGORITHM_AES = "AES";
    private static final String ALGORITHM_RSA = "RSA";

    private static final String KEYPASS_RSA_PRIVATE_KEY_PREFERENCE_NAME = "RSAPrivateKey";
    private static final String KEYPASS_RSA_PUBLIC_KEY_PREFERENCE_NAME = "RSAPublicKey";

    /**
     * createAESKey wraps and restoreAESKey unwraps with this exact spec. The OAEP digest is
     * SHA-256 and the MGF1 digest is SHA-1. Changing either one makes every stored AES key
     * unreadable.
     */
    private static final OAEPParameterSpec RSA_PADDING_SPEC = new OAEPParameterSpec(
            "SHA-256", "MGF1", new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT);

    private Lazy<LogManager> logManagerLazy;
    private Lazy<GMPreferenceHelper.Wrapper> prefWrapperLazy;

    /**
     * Constructor with injection
     */
    @Inject
    public EncryptionKeyManager(Lazy<LogManager> logManagerLazy, Lazy<GMPreferenceHelper.Wrapper> prefWrapperLazy) {
        // SpongyCastle is installed at position 1, so it is preferred for transformations
        // requested without a provider name. createKeyPassPair also asks for it by its "SC" name,
        // which only works once it is registered. Inserting a provider that is already installed
        // leaves the list unchanged.
        this.logManagerLazy = logManagerLazy;
        this.prefWrapperLazy = prefWrapperLazy;

        // Put the BouncyCastle provider first in the preferred security providers list.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);

    }

    // Local reference member is used only as a quick-access during runtime to speed up transactions. The actual
    // android security keystore has the stored key pair that is used to decrypt the stored AES key.
    private KeyPair androidKeyStorePair = null;

    // Local reference member is used only as a quick-access during runtime to speed up transactions. The actual
    // stored AES key is used to decrypt the public and private keypass keys.
    private SecretKey aESKey = null;

    // Local reference member is used only as a quick-access during runtime to speed up transactions. The actual
    // RSA public/private key pair is stored in the preferences if it is available.
    private KeyPair keyPassKeyPair = null;

    // Singleton instance
    @Deprecated
    public static EncryptionKeyManager getInstance() {
        return DataProviderApplication.getInstance().getAppComponent().getEncryptionKeyManager();
    }

    /**
     * Get a stored instance of the KeyPassPair (RSA key pair) if one exists. If one doesn't exist,
     * create a new one and return it.
     *
     * If for some reason getting or creating a keypass pair fails, null will be returned.
     *
     * @return The available KeyPassPair, or null if not available/accessible.
     */
    @Deprecated
    public synchronized KeyPair getKeyPassPair() {

        // A failed restore or create leaves this field null, so the next call retries the whole
        // chain.
        if (keyPassKeyPair == null) {

            // Check if the AES key needs to be initialized yet
            if(aESKey == null) {
                logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Have to create new AES key before creating new RSA keypair."));
                // This has to run first, because both restoring and creating the keypass pair use
                // aESKey. If it is still null, both fail inside their try blocks and return null.
                aESKey = restoreOrCreateAESKey();
            }

            // Retrieve the stored RSA key pair or create a new one
            keyPassKeyPair = restoreKeyPassPair();
            if (keyPassKeyPair == null) {
                keyPassKeyPair = createKeyPassPair();
            }
        }

        return keyPassKeyPair;
    }

    /**
     * Wraps getKeyPassPair(). An unavailable pair becomes an empty Maybe instead of null.
     */
    public synchronized Maybe<KeyPair> getKeyPassKeyPair() {
        KeyPair keyPair = getKeyPassPair();
        if (keyPair == null) {
            return Maybe.empty();
        }
        return Maybe.just(keyPair);
    }

    /**
     * Returns the public key formatted in PEM "PUBLIC KEY" format
     * @return Formatted public key, or "" if the key is not available.
     */
    public synchronized String getPublicKeyFormatted() {

        String result = "";

        PublicKey publicKey = getKeyPassPublicKey();
        if (publicKey == null) {
            // Error!
            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Failed to get public key to format. Returning blank key data."));
        }
        else {

            // Format the public key with wrapping like so:
            //    "-----BEGIN PUBLIC KEY-----\n" +
            //            "<base64encodedkey>\n" +
            //            "-----END PUBLIC KEY-----\n";

            byte[] enc = Base64.encode(publicKey.getEncoded(), Base64.DEFAULT);

            // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, which
            // provides the line break before the END marker.
            result = "-----BEGIN PUBLIC KEY-----\n" +
                    new String(enc) +
                    "-----END PUBLIC KEY-----\n";
        }

        return result;
    }

    public String getBasePublicKeyFormatted() {
        PublicKey publicKey = getKeyPassPublicKey();
        if (publicKey == null) {
            return "";
        }
        byte[] rsaPublicKeyBytes = null;
        try {
            // The X.509 SubjectPublicKeyInfo is unpacked to the bare RSA key structure (modulus
            // and public exponent). Afterwards the armor lines are rewritten from "RSA PUBLIC KEY"
            // to "PUBLIC KEY" and outer whitespace is trimmed.
            SubjectPublicKeyInfo subjectPublicKeyInfo = SubjectPublicKeyInfo.getInstance(publicKey.getEncoded());
            rsaPublicKeyBytes = subjectPublicKeyInfo.parsePublicKey().getEncoded();
            PemObject pemObject = new PemObject("RSA PUBLIC KEY", rsaPublicKeyBytes);
            StringWriter writer = new StringWriter();
            PemWriter pemWriter = new PemWriter(writer);
            pemWriter.writeObject(pemObject);
            pemWriter.close();
            return writer.toString()
                    .replace("-----BEGIN RSA PUBLIC KEY-----\n", "-----BEGIN PUBLIC KEY-----\n")
                    .replace("-----END RSA PUBLIC KEY-----\n", "-----END PUBLIC KEY-----\n").trim();

        } catch (Exception e) {
            // The fallback returns the full encoded key as a single unarmored Base64 line.
            byte[] enc = Base64.encode(publicKey.getEncoded(), Base64.DEFAULT);
            return new String(enc).replace("\n","").trim();
        }
    }

    /**
     * Returns the KeyPassPair Public Key, or null if not available or accessible.
     * @return the KeyPassPair Public Key, or null if not available or accessible.
     */
    public synchronized PublicKey getKeyPassPublicKey() {

        PublicKey publicKey = null;
        KeyPair keyPassKeyPair = getKeyPassPair();

        if (keyPassKeyPair != null) {
            publicKey = keyPassKeyPair.getPublic();
        }

        return publicKey;
    }

    public synchronized Maybe<PublicKey> getKeyPassPublicKey2() {
        return getKeyPassKeyPair().map(KeyPair::getPublic);
    }

    public synchronized Maybe<PrivateKey> getKeyPassPrivateKey2() {
        return getKeyPassKeyPair().map(KeyPair::getPrivate);
    }

    /**
     * Returns the KeyPassPair Private Key, or null if not available or accessible.
     * @return the KeyPassPair Private Key, or null if not available or accessible.
     */
    public synchronized PrivateKey getKeyPassPrivateKey() {

        PrivateKey privateKey = null;
        KeyPair keyPassKeyPair = getKeyPassPair();

        if (keyPassKeyPair != null) {
            privateKey = keyPassKeyPair.getPrivate();
        }

        return privateKey;
    }

    synchronized Maybe<SecretKey> getAESKey() {
        // Returns the cached key when one is set. Otherwise this may restore or create both the
        // keystore pair and the AES key.
        aESKey = restoreOrCreateAESKey();
        if (aESKey == null) {
            return Maybe.empty();
        }
        return Maybe.just(aESKey);
    }

    /**
     * Checks to see if the Android keystore RSA key pair exists in memory or is available. If so, return it.
     * If not, create a new one.
     */
    KeyPair restoreOrCreateAndroidKeyStorePair() {

        // A failed restore falls through to creation. Creation clears the stored AES key and the
        // keypass keys.
        if (androidKeyStorePair == null) {
            androidKeyStorePair = restoreAndroidKeyStorePair();
        }

        if (androidKeyStorePair == null) {
            androidKeyStorePair = createAndroidKeyStorePair();
        }

        return androidKeyStorePair;
    }

    /**
     * Tries to retrieve the stored Android keystore RSA key pair. If it is not yet available,
     * this will return null.
     * @return found KeyPair, or null if not available/accessible
     */
    KeyPair restoreAndroidKeyStorePair() {

        // Initialize key pair to return as null
        KeyPair keyPair = null;

        try {

            // Create/Load the Android Keystore
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_IDENTIFIER);
            // The Android keystore takes no stream or password. load(null) only initializes it.
            keyStore.load(null);

            // Check if there is an existing keypair
            if(keyStore.containsAlias(KEY_ALIAS_RSA)) {

                logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Retrieving stored encryption keys"));

                // Get the private key stored with the given alias
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)keyStore.getEntry(KEY_ALIAS_RSA, null);

                // Get public/private keys from the keypair
                PublicKey publicKey = privateKeyEntry.getCertificate().getPublicKey();
                PrivateKey privateKey = privateKeyEntry.getPrivateKey();

                // The public half comes from the certificate that was created with the pair in
                // createAndroidKeyStorePair.
                keyPair = new KeyPair(publicKey, privateKey);
            }
        }
        catch(Exception e) {
            // Any keystore error gives null, and restoreOrCreateAndroidKeyStorePair then generates
            // a new pair.
            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Request to restore Keystore KeyPair key failed with exception: " + e.toString()));
        }

        return keyPair;
    }

    /**
     * Creates a new android keystore key pair.
     * @return The created KeyPair. If the keypair fails to be created for some reason, this will return null.
     */
    KeyPair createAndroidKeyStorePair() {

        KeyPair keyPair = null;

        try {

            long time = System.currentTimeMillis();

            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Creating new keypair."));

            // Calculate the date before which the key is valid
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, KEY_LENGTH_YEARS);

            // Build the KeyPairGeneratorSpec
            KeyPairGeneratorSpec keyPairGeneratorSpec = new KeyPairGeneratorSpec.Builder(DataProviderApplication.getContext())
                    .setAlias(KEY_ALIAS_RSA)
                    .setSubject(new X500Principal(X_500_DISTINGUISHED_NAME))
                    .setSerialNumber(BigInteger.ONE)
                    .setKeySize(RSA_KEY_SIZE)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();

            // Create the keypair generator with our keypair generator spec
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(ALGORITHM_RSA, KEYSTORE_IDENTIFIER);
            keyPairGenerator.initialize(keyPairGeneratorSpec);

            // Create and return the new keypair
            keyPair = keyPairGenerator.genKeyPair();

            // The old pair wrapped the stored AES key, and that AES key encrypted the keypass
            // keys. After a new pair is made none of them can be decrypted, so all three entries
            // are removed.
            clearKeysFromPreference(KEY_ALIAS_AES, KEYPASS_RSA_PUBLIC_KEY_PREFERENCE_NAME, KEYPASS_RSA_PRIVATE_KEY_PREFERENCE_NAME);

            logManagerLazy.get().d2("KEYGEN Keystore", "Time: " + (System.currentTimeMillis() - time) + "ms");
        }
        catch(Exception e) {
            // Returns null on failure. The AES steps that depend on this pair then fail and return
            // null too.
            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Request to create new Keystore KeyPair key failed with exception: " + e.toString() + " Defaulting to temporary key generation."));
        }

        return keyPair;
    }

    private void clearKeysFromPreference(String...keys) {
        GMPreferenceHelper.Wrapper prefManager = prefWrapperLazy.get();
        // A null varargs array is tolerated and removes nothing.
        if (keys != null) {
            for (String key : keys) {
                prefManager.removePreference(key);
            }
        }
    }

    /**
     * Checks to see if the AES key exists in memory, or has been made accessible from the Android Keystore KeyPair.
     * If so, it is returned. If not, a new one is created.
     */
    private SecretKey restoreOrCreateAESKey() {

        if (aESKey == null) {

            // The AES key is only made accessible if the keystore RSA key pair is available. Check if that needs to be created yet..
            if(androidKeyStorePair == null) {
                // The AES key is only stored wrapped by the keystore pair, so the pair must exist
                // first. If the pair is still null afterwards, restoreAESKey and createAESKey both
                // fail, and null is returned.
                logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Have to create new Keystore RSA keypair before creating new secret key."));
                androidKeyStorePair = restoreOrCreateAndroidKeyStorePair();
            }

            long time = System.currentTimeMillis();
            // Retrieve the stored AES key or create a new one
            aESKey = restoreAESKey();
            if (aESKey == null) {
                aESKey = createAESKey();
            }

            logManagerLazy.get().v2("KEYGEN AES KEY", "Time: " + (System.currentTimeMillis() - time) + "ms");
        }

        return aESKey;
    }

    /**
     * Returns the AES key if it is available or accessible, or null otherwise.
     * The key can only be accessed by decrypting it with the RSA key pair from the android key store,
     * so if that key pair is not available, the aes key also won't be available.
     * @return The retrieved aes key, or null if not available/accessible.
     */
    SecretKey restoreAESKey() {

        try {

            // Check if the secret key has been stored
            String storedKey = prefWrapperLazy.get().getCustomStringPref(KEY_ALIAS_AES, GMPreferenceHelper.PrefType.persistent);
            // A missing preference means no key exists yet. Returning null makes the caller create
            // one.
            if(storedKey != null) {

                // Decode the wrapped secret key and get the RSA cipher
                byte[] decodedKey = Base64.decode(storedKey, Base64.NO_WRAP);
                Cipher rsaCipher = Cipher.getInstance(CIPHER_WRAP_RSA_KEY_TRANSFORMATION_NAME);

                // Initialize the cipher for Unwrap mode
                rsaCipher.init(Cipher.UNWRAP_MODE, androidKeyStorePair.getPrivate(), RSA_PADDING_SPEC);

                logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Retrieving stored AES encryption key."));

                // Unwrap the AES key
                return (SecretKey) rsaCipher.unwrap(decodedKey, ALGORITHM_AES, Cipher.SECRET_KEY);
            }

        }
        catch(Exception e) {
            // Any failure returns null, including a stored key wrapped by a different keystore
            // pair. The caller then creates and stores a fresh AES key.
            logManagerLazy.get().e2(TAG, e);
        }

        return null;
    }

    /**
     * Creates a new AES encryption key to be used for encrypting the stored RSA keys.
     */
    SecretKey createAESKey() {

        SecretKey secretKey = null;

        try {

            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Creating new secret key."));

            // Initialize a KeyGenerator with AES algorithm
            SecureRandom secureRandom = new SecureRandom();
            KeyGenerator keyGenerator = KeyGenerator.getInstance(ALGORITHM_AES);
            keyGenerator.init(OUTPUT_KEY_LENGTH, secureRandom);

            // Generate the secret key
            secretKey = keyGenerator.generateKey();

            // Wrap the secret key with the RSA key pair
            Cipher rsaCipher = Cipher.getInstance(CIPHER_WRAP_RSA_KEY_TRANSFORMATION_NAME);
            // The key is wrapped with the keystore public key, so only the keystore private key
            // can restore it.
            rsaCipher.init(Cipher.WRAP_MODE, androidKeyStorePair.getPublic(), RSA_PADDING_SPEC);
            byte[] encodedKey = rsaCipher.wrap(secretKey);

            // Save the (RSA-encoded) secret key in shared prefs
            prefWrapperLazy.get().setCustomPref(KEY_ALIAS_AES, Base64.encodeToString(encodedKey, Base64.NO_WRAP), GMPreferenceHelper.PrefType.persistent);
            // The stored keypass keys were encrypted under the previous AES key and cannot be
            // decrypted with this one, so they are removed.
            clearKeysFromPreference(KEYPASS_RSA_PUBLIC_KEY_PREFERENCE_NAME, KEYPASS_RSA_PRIVATE_KEY_PREFERENCE_NAME);

        }
        catch(Exception e) {
            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Request to create new KeyPair failed with exception: " + e.toString() + " Defaulting to temporary key generation."));
            logManagerLazy.get().e2(TAG, e);
            // A generated key that could not be wrapped and saved is not handed out.
            secretKey = null;
        }

        return secretKey;
    }

    /**
     * Restores the KeyPass RSA key pair if it is available and decrypts the payload.
     * @return found and decrypted KeyPair. If there is no key available, this will return null.
     */
    private KeyPair restoreKeyPassPair() {

        KeyPair keyPair = null;

        try {

            // Try to get our stored private and public keys
            GMPreferenceHelper.Wrapper prefWrapper = prefWrapperLazy.get();
            String storedPublicKey = prefWrapper.getCustomStringPref(KEYPASS_RSA_PUBLIC_KEY_PREFERENCE_NAME, GMPreferenceHelper.PrefType.persistent);
            String storedPrivateKey = prefWrapper.getCustomStringPref(KEYPASS_RSA_PRIVATE_KEY_PREFERENCE_NAME, GMPreferenceHelper.PrefType.persistent);

            // Both halves must be present. If either is missing, null is returned and a new pair
            // is created, which overwrites both entries.
            if (storedPublicKey != null && storedPrivateKey != null) {

                // Decode public and private keys
                byte[] decodedPublicKey = Base64.decode(storedPublicKey, Base64.NO_WRAP);
                byte[] decodedPrivateKey = Base64.decode(storedPrivateKey, Base64.NO_WRAP);
                // Both stored blobs start with the same IV, which createKeyPassPair writes. So the
                // IV is read from the public blob only, and the first 16 bytes of the private blob
                // are skipped. A decoded blob shorter than 16 bytes throws here, and the method
                // returns null.
                byte[] iv = Arrays.copyOfRange(decodedPublicKey, 0, IV_LENGTH);
                byte[] encryptedPublicKey = Arrays.copyOfRange(decodedPublicKey, IV_LENGTH, decodedPublicKey.length);
                byte[] encryptedPrivateKey = Arrays.copyOfRange(decodedPrivateKey, IV_LENGTH, decodedPrivateKey.length);

                // Cipher for AES decryption and RSA key init
                Cipher aesCipher = Cipher.getInstance(CIPHER_WRAP_AES_KEY_TRANSFORMATION_NAME);

                logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Retrieving stored RSA encryption keys."));

                // Decrypt public key mode
                aesCipher.init(Cipher.UNWRAP_MODE, aESKey, new IvParameterSpec(iv));
                // aESKey must already be set by getKeyPassPair(). The same cipher and IV are used
                // for both unwraps.
                PublicKey publicKey = (RSAPublicKey) aesCipher.unwrap(encryptedPublicKey, ALGORITHM_RSA, Cipher.PUBLIC_KEY);

                // Decrypt private key mode
                PrivateKey privateKey = (RSAPrivateKey) aesCipher.unwrap(encryptedPrivateKey, ALGORITHM_RSA, Cipher.PRIVATE_KEY);

                keyPair = new KeyPair(publicKey, privateKey);

            }
        }
        catch(Exception e) {
            logManagerLazy.get().e2(TAG, e);
        }

        return keyPair;
    }

    /**
     * Creates a new KeyPass RSA keypair
     * @return The created KeyPair. If the keypair fails to be created for some reason, this will return null.
     */
    private KeyPair createKeyPassPair() {

        KeyPair keyPair = null;

        try {

            long time = System.currentTimeMillis();

            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "No stored encryption keys. Creating new RSA KeyPair"));

            // Create a public/private keypair using the RSA algorithm
            KeyPairGenerator keyGenerator = KeyPairGenerator.getInstance(ALGORITHM_RSA, "SC");
            // The pair is generated in software rather than in the Android keystore, so it can be
            // wrapped and stored in preferences.
            keyGenerator.initialize(RSA_KEY_SIZE);
            KeyPair tempKeyPair = keyGenerator.genKeyPair();

            RSAPublicKey publicKey = (RSAPublicKey)tempKeyPair.getPublic();
            RSAPrivateKey privateKey = (RSAPrivateKey)tempKeyPair.getPrivate();

            Cipher aesCipher = Cipher.getInstance(CIPHER_WRAP_AES_KEY_TRANSFORMATION_NAME);

            // Do AES encryption on the keys
            byte[] iv = new byte[IV_LENGTH];
            SecureRandom randomSecureRandom = new SecureRandom();
            randomSecureRandom.nextBytes(iv);
            // One IV is used for both wraps. restoreKeyPassPair depends on this, because it reads
            // the IV only from the public-key blob.
            aesCipher.init(Cipher.WRAP_MODE, aESKey, new IvParameterSpec(iv));
            byte[] encryptedPublicKey = aesCipher.wrap(publicKey);
            byte[] encryptedPrivateKey = aesCipher.wrap(privateKey);

            // Save the encrypted keys
            GMPreferenceHelper.Wrapper prefWrapper = prefWrapperLazy.get();
            // Stored form is Base64 without line breaks of the 16-byte IV followed by the wrapped
            // key.
            prefWrapper.setCustomPref(KEYPASS_RSA_PUBLIC_KEY_PREFERENCE_NAME, Base64.encodeToString(ArrayUtils.concatByteArrays(iv, encryptedPublicKey), Base64.NO_WRAP), GMPreferenceHelper.PrefType.persistent);
            prefWrapper.setCustomPref(KEYPASS_RSA_PRIVATE_KEY_PREFERENCE_NAME, Base64.encodeToString(ArrayUtils.concatByteArrays(iv, encryptedPrivateKey), Base64.NO_WRAP), GMPreferenceHelper.PrefType.persistent);

            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Successfully created new KeyPair."));

            logManagerLazy.get().d2("KEYGEN KeyPair", "Time: " + (System.currentTimeMillis() - time) + "ms");

            keyPair = tempKeyPair;
        }
        catch(Exception e) {
            // If the failure happens between the two writes, only the public entry exists.
            // restoreKeyPassPair then treats the pair as missing.
            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Request to create new KeyPair failed with exception: " + e.toString() + " Defaulting to temporary key generation."));
        }

        return keyPair;
    }

    /**
     * Clears all the keys from memory as well as from storage.
     */
    synchronized void clearKeys() {
        try {
            // Cached references are dropped before anything else. If a later step throws, the next
            // access rebuilds the keys instead of reusing the cached ones.
            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Clearing all stored keys."));

            // Clear the memory-stored keys
            aESKey = null;
            androidKeyStorePair = null;
            keyPassKeyPair = null;

            // Delete the Keystore RSA key pair
            KeyStore keyStore =  KeyStore.getInstance(KEYSTORE_IDENTIFIER);
            keyStore.load(null);
            // If deleting the keystore entry throws, the preference entries and the digital key
            // below are not cleared.
            keyStore.deleteEntry(KEY_ALIAS_RSA);

            clearKeysFromPreference(KEY_ALIAS_AES, KEYPASS_RSA_PUBLIC_KEY_PREFERENCE_NAME, KEYPASS_RSA_PRIVATE_KEY_PREFERENCE_NAME);

            DigitalKeyManager.getInstance().clearKey();

        }
        catch(Exception e) {
            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Request to delete stored keypair failed with exception: " + e.toString()));
        }
    }

    /**
     * Encrypt data with the default AES key
     * @param data The data to encrypt.
     * @return The encoded byte data or data if the key isn't available, or isn't accessible.
     */
    public synchronized Single<String> symmetricEncryptWithDefaultKey(String data) {

        // If no AES key is available, the input is returned unencrypted. Otherwise the output is
        // Base64 with line breaks of a fresh 16-byte IV followed by the CBC ciphertext. Example: a
        // 3-byte string pads to one 16-byte block, giving 32 bytes, which is 44 Base64 characters
        // plus a newline.
        return getAESKey()
                .map(key ->  {
                    byte[] encodedData = null;
                    // getBytes() uses the default charset, and the decrypt side decodes with new
                    // String() in the same default.
                    byte[] dataBytes = data.getBytes();
                    byte[] encBytes;
                    Cipher c = Cipher.getInstance(CIPHER_WRAP_AES_KEY_TRANSFORMATION_NAME);
                    byte[] iv = new byte[IV_LENGTH];
                    SecureRandom randomSecureRandom = new SecureRandom();
                    randomSecureRandom.nextBytes(iv);
                    c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
                    encBytes = c.doFinal(dataBytes);
                    encodedData = ArrayUtils.concatByteArrays(iv, encBytes);
                    return Base64.encodeToString(encodedData, Base64.DEFAULT);
                })
                .toSingle(data);
    }

    /**
     * Decrypt data with the default AES key
     * @param encoded The encoded data to decrypt
     * @return The decrypted data, "" if it failed to be decoded, or empty if the key is not available/not accessible
     */
    public synchronized Maybe<String> symmetricDecryptWithDefaultKey(String encoded) {
        // A null input gives an empty Maybe without touching the keys.
        if (encoded == null) {
            return Maybe.empty();
        }

        return getAESKey().map(key -> {
                    try {
                        if (key != null) {
                            byte[] decodedEncryptedArray = Base64.decode(encoded, Base64.DEFAULT);
                            // This reverses symmetricEncryptWithDefaultKey: the first 16 bytes are
                            // the IV and the rest is ciphertext. Input that decodes to fewer than
                            // 16 bytes makes copyOfRange throw, which returns "".
                            byte[] iv = Arrays.copyOfRange(decodedEncryptedArray, 0, IV_LENGTH);
                            byte[] encryptedData = Arrays.copyOfRange(decodedEncryptedArray, IV_LENGTH, decodedEncryptedArray.length);
                            Cipher c = Cipher.getInstance(CIPHER_WRAP_AES_KEY_TRANSFORMATION_NAME);
                            c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
                            byte[] decryptedData = c.doFinal(encryptedData);
                            return new String(decryptedData);
                        }
                    } catch (Exception e) {
                        logManagerLazy.get().e2(TAG, e);
                        // Bad Base64, a wrong key and bad padding all return "" rather than an
                        // error.
                        return "";
                    }

                    return null;
                });
    }

    /**
     * These setters replace the cached references only. Stored entries are not touched, and later
     * lookups use the values as given.
     */
    void setAndroidKeyStorePair(KeyPair androidKeyStorePair) {
        this.androidKeyStorePair = androidKeyStorePair;
    }

    void setaESKey(SecretKey aESKey) {
        this.aESKey = aESKey;
    }

    void setKeyPassKeyPair(KeyPair keyPassKeyPair) {
        this.keyPassKeyPair = keyPassKeyPair;
    }
}
