/*
 * Logic behind the PIN screen. setup takes two entries and stores the code only when they match;
 * checkPin compares one entry with the stored PIN. checkFingerprint runs a chain of device checks,
 * creates an AES key in the Android keystore that requires user authentication, initialises a
 * cipher with it, and starts authentication through FingerprintHandler, whose success path sets
 * RESULT_OK and finishes just as a correct PIN does. A failed check hides the fingerprint icon
 * through the view and returns null. generateKey fills keyStore, which initCipher then reads, so
 * they must run in that order.
 */
package com.quavero.mobile.ui.pin;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.injection.scopes.PerActivity;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.auth.SessionUtil;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.inject.Inject;

@PerActivity
public class PinViewModel extends BaseViewModel<PinMvvm.View> implements PinMvvm.ViewModel {

    /**
     * Holds the first setup entry between calls; null means the next entry is treated as the
     * first.
     */
    String pin1 = null;
    String pin2 = null;

    /**
     * Loaded by generateKey and reused by initCipher to read the key back by alias.
     */
    private KeyStore keyStore;
    // Variable used for storing the key in the Android Keystore container
    private static final String KEY_NAME = "yourKey";
    private Cipher cipher;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private FingerprintManager.CryptoObject cryptoObject;
    SessionUtil sessionUtil;
    Repo repo;
    TbsApi tbsApi;
    IdsApi idsApi;
    private KeyGenerator keyGenerator;

    @Inject public PinViewModel(SessionUtil sessionUtil, Repo repo, TbsApi tbsApi,
        IdsApi idsApi) {
        this.sessionUtil = sessionUtil;
        this.repo = repo;
        this.tbsApi = tbsApi;
        this.idsApi = idsApi;
    }

    /**
     * Trace: entering "1234" stores it and shows setup_text2; entering "1234" again saves it via
     * setPin, sets RESULT_OK and finishes; entering "1243" instead clears pin1 and shows
     * setup_text1 with error_pin_match, so the next entry starts over.
     */
    @Override public void setup(String code) {
        if (pin1 == null) {
            pin1 = code;
            getView().resetPin(ResourceUtil.getString(R.string.setup_text2), null);
        } else {
            if (pin1.equals(code)) {
                //pin matches so we set it
                MySharedPreferences.setPin(getContext(), true, code);
                getView().setMyResult(Activity.RESULT_OK);
                navigator.get().finishActivity();
            } else {
                pin1 = null;
                getView().resetPin(ResourceUtil.getString(R.string.setup_text1),
                    ResourceUtil.getString(R.string.error_pin_match));
            }
        }
    }

    @Override public void checkPin(String code) {
        // Compares with the second component of what getPin returns; if that is null, equals
        // yields false and the error path runs.
        if (code.equals(MySharedPreferences.getPin(TbsApp.getInstance()).second)) {
            getView().setMyResult(Activity.RESULT_OK);
            navigator.get().finishActivity();
        } else {
            // Passing null keeps the current prompt; resetPin still clears the field for another
            // try.
            getView().resetPin(null, ResourceUtil.getString(R.string.error_pin));
        }
    }

    @Override public PinViewModel.FingerprintHandler checkFingerprint() {
        // Below API 23 nothing is checked and null is returned without hiding the icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            keyguardManager = (KeyguardManager) getContext().getSystemService(
                Context.KEYGUARD_SERVICE);
            fingerprintManager = (FingerprintManager) getContext().getSystemService(
                Context.FINGERPRINT_SERVICE);

            // getSystemService can return null when the device offers no fingerprint service.
            if (fingerprintManager == null) {
                Logcat.d("no hardware");
                getView().hideFingerprint();
                return null;
            }

            // Check whether the device has a Fingerprint sensor.
            if (!fingerprintManager.isHardwareDetected()) {
                Logcat.d("no hardware");
                getView().hideFingerprint();
                return null;
            }

            // Check whether the user has granted your app the USE_FINGERPRINT permission.
            if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                Logcat.d("no permission");
                getView().hideFingerprint();
                return null;
            }

            // Check whether at least one fingerprint is registered
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                Logcat.d("no FP enrolled");
                getView().hideFingerprint();
                return null;
            }

            // Check whether the lockscreen is secured
            if (!keyguardManager.isKeyguardSecure()) {
                Logcat.d("no keygard not secures");
                getView().hideFingerprint();
                return null;
            }

            try {
                generateKey();
            } catch (FingerprintException e) {
                getView().hideFingerprint();
                e.printStackTrace();
                return null;
            }

            // When initCipher reports an invalidated key the icon is already hidden and the method
            // falls through to null; other failures in initCipher throw a RuntimeException out of
            // this method.
            if (initCipher()) {
                //If the cipher is initialized successfully, then create a CryptoObject instance
                cryptoObject = new FingerprintManager.CryptoObject(cipher);

                // The handler is returned after startAuth so the activity can reach its
                // cancellation signal.
                FingerprintHandler helper = new FingerprintHandler(getContext());
                helper.startAuth(fingerprintManager, cryptoObject);
                return helper;
            }
        }
        return null;
    }

    /**
     * Wraps the several keystore setup exceptions in one checked type for checkFingerprint to
     * catch.
     */
    private class FingerprintException extends Exception {
        public FingerprintException(Exception e) {
            super(e);
        }
    }

    /**
     * Each call generates a new key under KEY_NAME, replacing any earlier key with that alias.
     * Requiring user authentication means the key can be used only after a successful
     * authentication, which ties the cipher to the fingerprint check.
     */
    @TargetApi(Build.VERSION_CODES.M) private void generateKey() throws FingerprintException {
        try {
            // Obtain a reference to the Keystore using the standard Android keystore container identifier (“AndroidKeystore”)
            keyStore = KeyStore.getInstance("AndroidKeyStore");

            //Obtain the key generator
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            //Initialize an empty KeyStore
            keyStore.load(null);

            //Initialize the KeyGenerator
            keyGenerator.init(new

                KeyGenParameterSpec.Builder(KEY_NAME,

                KeyProperties.PURPOSE_ENCRYPT |

                    KeyProperties.PURPOSE_DECRYPT)

                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                //Configure this key so that the user has to confirm their identity with a fingerprint each time they want to use it
                .setUserAuthenticationRequired(true)

                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

                .build());

            //Generate the key
            keyGenerator.generateKey();
        } catch (KeyStoreException
            | NoSuchAlgorithmException
            | NoSuchProviderException
            | InvalidAlgorithmParameterException
            | CertificateException
            | IOException exc) {
            // The icon is hidden here before the wrapped exception reaches checkFingerprint.
            getView().hideFingerprint();
            exc.printStackTrace();
            throw new FingerprintException(exc);
        }

    }

    //Initializes the cipher with the stored key
    @TargetApi(Build.VERSION_CODES.M) public boolean initCipher() {
        // The transformation must match the key spec's AES, CBC and PKCS7 settings, or cipher.init
        // rejects the key.
        try {
            //Obtain a cipher instance and configure it with the properties required for fingerprint authentication
            cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES
                    + "/"

                    + KeyProperties.BLOCK_MODE_CBC
                    + "/"

                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
            NoSuchPaddingException e) {
            getView().hideFingerprint();
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            // The store is loaded again before the key is read back by alias with no password.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME,

                null);

            // An invalidated key returns false after hiding the icon; any other keystore or key
            // failure hides it and throws a RuntimeException.
            cipher.init(Cipher.ENCRYPT_MODE, key);

            //Return true if the cipher has been initialized successfully
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {

            //Return false if cipher initialization failed
            getView().hideFingerprint();
            return false;
        } catch (KeyStoreException |

            CertificateException |

            UnrecoverableKeyException |

            IOException |

            NoSuchAlgorithmException |

            InvalidKeyException e) {
            getView().hideFingerprint();
            throw new RuntimeException("Failed to init Cipher", e);
        }

    }

    //Handles the fingerprint authentication callbacks
    @TargetApi(Build.VERSION_CODES.M)
    public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
        // Cancelled when the screen pauses so the sensor is released for other apps

        private CancellationSignal cancellationSignal;
        /**
         * Used for the permission check and for the toasts shown by the callbacks.
         */
        private Context context;

        public FingerprintHandler(Context mContext) {
            context = mContext;
        }

        public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {

            // A fresh signal is made before the permission check, so getCancellationSignal is
            // non-null after startAuth even when authenticate is never called.
            cancellationSignal = new CancellationSignal();

            if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                Logcat.d("no permission");
                return;
            }
            manager.authenticate(cryptoObject, cancellationSignal, 0

                , this, null);
        }

        @Override
        public void onAuthenticationError(int errMsgId,

            CharSequence errString) {

            Logcat.d(errMsgId + " " + errString);
            // FINGERPRINT_ERROR_CANCELED is what cancelling the signal in onPause produces, so
            // that case shows no toast and sends no log.
            if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                Toast.makeText(context, errString, Toast.LENGTH_LONG).show();
                Crashlytics.log(errMsgId + " " + errString);
            }
        }

        @Override
        public void onAuthenticationFailed() {
            // A fingerprint was read but not recognised; only a toast is shown, with no change to
            // the result.
            Toast.makeText(context, ResourceUtil.getString(R.string.error_authentication),
                Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // The system's hint text is appended to the help_authentication prefix.
            Toast.makeText(context,
                ResourceUtil.getString(R.string.help_authentication) + helpString,
                Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            Logcat.d("Success");
            // Mirrors a correct PIN; any exception is printed and sent to Crashlytics.logException
            // instead of propagating from the callback.
            try {
                getView().setMyResult(Activity.RESULT_OK);
                navigator.get().finishActivity();
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }

        /**
         * Null until startAuth has run.
         */
        public CancellationSignal getCancellationSignal() {
            return cancellationSignal;
        }
    }
}
