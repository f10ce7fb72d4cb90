/*
 * Registers, as a JCA provider, a key store and an AES key generator that share one in-memory map
 * of keys held by the provider instance. A test initialises the generator with a
 * KeyGenParameterSpec, whose alias is remembered, and then generates a key; the key is stored
 * under that alias, and any Store instance of the same provider can read it back. Store instances
 * can also add, overwrite and delete key entries, but they hold no certificates and persist
 * nothing, so the keys last only as long as the provider object.
 */
package com.quavero.mobile.host;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The host's stand-in for the device's key store, which Robolectric lacks: a provider named
 * "AndroidKeyStore" with its KeyStore and an AES KeyGenerator that, initialised with a
 * KeyGenParameterSpec, keeps the JVM-made key under the spec's alias. Register it with
 * Security.addProvider for as long as a test needs it.
 */
public final class DeviceKeyStore extends Provider {

    /**
     * The provider name and the key store type both use this value, so KeyStore.getInstance with
     * it finds the Store service below.
     */
    public static final String NAME = "AndroidKeyStore";

    /**
     * Written by the Generator and by the Store's set and delete, and read by the Store; a
     * HashMap, so an alias that is set again replaces its key.
     */
    private final Map<String, Key> keys = new HashMap<>();

    public DeviceKeyStore() {
        super(NAME, 1.0, "stand-in for the device's key store");
        // newInstance is overridden because Store and Generator are private inner classes whose
        // constructors need this provider as the enclosing instance, so the default reflective
        // construction by class name cannot make them; each call returns a new engine over the
        // same map.
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    private final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Only the alias is kept, and a spec that is not a KeyGenParameterSpec fails the cast
            // with a ClassCastException.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Without a spec there is no alias to store the key under, so both of these
            // initialisations are refused.
            throw new UnsupportedOperationException("a key of this store needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("a key of this store needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // The key itself comes from an AES KeyGenerator chosen by algorithm name alone; it
                // is then kept under the alias from the last init and returned.
                SecretKey key = KeyGenerator.getInstance("AES").generateKey();
                keys.put(alias, key);
                return key;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Holds secret keys only; it has no file, so load and store keep nothing. */
    private final class Store extends KeyStoreSpi {

        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored, and an unknown alias yields null.
            return keys.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Only secret keys are kept, so every certificate query answers null or false.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            keys.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Enumerates the live key set of the shared map rather than a snapshot.
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
