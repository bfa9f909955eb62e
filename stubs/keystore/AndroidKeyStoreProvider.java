// Stand-in for the device's key store, the platform's "AndroidKeyStore" security provider: the key store, the RSA
// key-pair generator (KeyPairGeneratorSpec, with its self-signed certificate) and the AES key generator
// (KeyGenParameterSpec) that the app uses; the keys are kept in memory, one store a provider.
package keystore;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keys live only in this provider object's memory, so a new provider starts empty and nothing
 * outlives the process, unlike the platform key store, which keeps its entries on the device
 * across runs.
 */
public class AndroidKeyStoreProvider extends Provider {

    public static final String NAME = "AndroidKeyStore";

    /** The keys under their aliases, and the certificate chain of each key pair. */
    private final Map<String, Key> keys = new ConcurrentHashMap<>();
    private final Map<String, Certificate[]> chains = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, 1.0, "Android KeyStore security provider");
        putService(new Engine(this, "KeyStore", NAME, StoreSpi.class.getName()));
        putService(new Engine(this, "KeyPairGenerator", "RSA", RsaPairGenerator.class.getName()));
        putService(new Engine(this, "KeyGenerator", "AES", AesGenerator.class.getName()));
    }

    /** A service whose engines all work on this provider's store. */
    private static final class Engine extends Service {
        Engine(Provider provider, String type, String algorithm, String className) {
            super(provider, type, algorithm, className, null, null);
        }

        @Override
        public Object newInstance(Object constructorParameter) {
            AndroidKeyStoreProvider store = (AndroidKeyStoreProvider) getProvider();
            switch (getType()) {
                case "KeyStore":
                    return new StoreSpi(store);
                case "KeyPairGenerator":
                    return new RsaPairGenerator(store);
                default:
                    return new AesGenerator(store);
            }
        }
    }

    public static final class StoreSpi extends KeyStoreSpi {
        private final AndroidKeyStoreProvider store;

        StoreSpi(AndroidKeyStoreProvider store) {
            this.store = store;
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("InputStream not supported");
            }
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream");
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return store.keys.get(alias);
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            Key key = store.keys.get(alias);
            if (key instanceof PrivateKey) {
                return new KeyStore.PrivateKeyEntry((PrivateKey) key, store.chains.get(alias));
            }
            return key == null ? null : new KeyStore.SecretKeyEntry((SecretKey) key);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return store.chains.get(alias);
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = store.chains.get(alias);
            return chain == null ? null : chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : ((X509Certificate) certificate).getNotBefore();
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // The very key object given is kept and handed back by engineGetKey; the platform key
            // store instead imports it and afterwards returns a key backed by the store.
            store.keys.put(alias, key);
            if (chain != null) {
                store.chains.put(alias, chain);
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Operation not supported because key encoding is unknown");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            // The platform key store accepts trusted certificate entries under an alias; this stub
            // refuses them, and engineIsCertificateEntry answers false for every alias to match.
            throw new KeyStoreException("Trusted certificates are not kept here");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            store.keys.remove(alias);
            store.chains.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(store.keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return store.keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return store.keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return store.keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Certificate[]> entry : store.chains.entrySet()) {
                if (entry.getValue()[0].equals(cert)) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }

    /** RSA pairs from a KeyPairGeneratorSpec: the pair is kept under the spec's alias with a self-signed certificate. */
    public static final class RsaPairGenerator extends KeyPairGeneratorSpi {
        private final AndroidKeyStoreProvider store;
        private KeyPairGeneratorSpec spec;

        RsaPairGenerator(AndroidKeyStoreProvider store) {
            this.store = store;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyPairGeneratorSpec)) {
                throw new InvalidAlgorithmParameterException("Unsupported params class: " + params);
            }
            spec = (KeyPairGeneratorSpec) params;
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("cannot specify keystore alias with key size alone");
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            try {
                // The pair comes from the default software RSA generator, so the stored private
                // key holds its material in memory and yields its encoding, whereas a platform key
                // store private key stays inside the store and gives no encoding.
                KeyPairGenerator software = KeyPairGenerator.getInstance("RSA");
                software.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                KeyPair pair = software.generateKeyPair();
                byte[] subject = spec.getSubjectDN().getEncoded();
                byte[] algorithm = der(0x30, der(0x06, SHA256_WITH_RSA), der(0x05));
                byte[] tbs = der(0x30,
                        der(0xa0, der(0x02, new byte[] {2})),
                        der(0x02, spec.getSerialNumber().toByteArray()),
                        algorithm,
                        subject,
                        der(0x30, time(spec.getStartDate()), time(spec.getEndDate())),
                        subject,
                        pair.getPublic().getEncoded());
                Signature signer = Signature.getInstance("SHA256withRSA");
                signer.initSign(pair.getPrivate());
                signer.update(tbs);
                byte[] signature = signer.sign();
                byte[] bits = new byte[signature.length + 1];
                System.arraycopy(signature, 0, bits, 1, signature.length);
                Certificate certificate = CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(der(0x30, tbs, algorithm, der(0x03, bits))));
                store.chains.put(spec.getKeystoreAlias(), new Certificate[] {certificate});
                store.keys.put(spec.getKeystoreAlias(), pair.getPrivate());
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException("Failed to generate key pair", e);
            }
        }

        /** 1.2.840.113549.1.1.11, sha256WithRSAEncryption. */
        private static final byte[] SHA256_WITH_RSA = {0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 1, 1, 0x0b};

        /** X.509 validity times: UTCTime up to 2049, GeneralizedTime from 2050. */
        private static byte[] time(Date date) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTime(date);
            boolean utc = calendar.get(Calendar.YEAR) < 2050;
            SimpleDateFormat format = new SimpleDateFormat(utc ? "yyMMddHHmmss'Z'" : "yyyyMMddHHmmss'Z'");
            format.setTimeZone(calendar.getTimeZone());
            return der(utc ? 0x17 : 0x18, format.format(date).getBytes());
        }

        /** One DER element: tag, length, then the contents laid end to end. */
        private static byte[] der(int tag, byte[]... contents) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (byte[] content : contents) {
                body.write(content, 0, content.length);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(tag);
            int length = body.size();
            if (length < 0x80) {
                out.write(length);
            } else {
                byte[] size = BigInteger.valueOf(length).toByteArray();
                int skip = size[0] == 0 ? 1 : 0;
                out.write(0x80 | (size.length - skip));
                out.write(size, skip, size.length - skip);
            }
            byte[] bytes = body.toByteArray();
            out.write(bytes, 0, bytes.length);
            return out.toByteArray();
        }
    }

    /** AES keys from a KeyGenParameterSpec, kept under the spec's alias. */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private final AndroidKeyStoreProvider store;
        private KeyGenParameterSpec spec;

        AesGenerator(AndroidKeyStoreProvider store) {
            this.store = store;
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("Cannot initialize without a KeyGenParameterSpec parameter");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("Cannot initialize without a KeyGenParameterSpec parameter");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("Cannot initialize without a KeyGenParameterSpec parameter");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            // Any key size in the spec is taken and only divided by eight, where the platform
            // accepts just 128, 192 or 256 bits for AES; the spec's purposes, block modes and
            // paddings are never read, so the key is not bound to them as a platform key is.
            byte[] bytes = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 128) / 8];
            new SecureRandom().nextBytes(bytes);
            // A plain SecretKeySpec whose bytes getEncoded returns, unlike a platform store key,
            // which exposes no key material.
            SecretKey key = new SecretKeySpec(bytes, "AES");
            store.keys.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
