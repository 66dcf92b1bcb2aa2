/*
 * Encrypts and decrypts short strings with an RSA key pair held in the Android KeyStore under the
 * app's package name. Each call to encrypt or decrypt loads the pair through getOrCreateKeyPair,
 * which creates and stores a 2048-bit pair the first time. Both directions therefore use the same
 * stored key for as long as that entry exists. Ciphertext travels as Base64, and any listed
 * failure is logged and returned as null.
 */
package app.mapper;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import logging.Logger2;

/*
Diese Klasse dient zur Ver- und Entschlüsselung von Strings mit einem RSA-Schlüsselpaar im Android KeyStore
Das Schlüsselpaar wird unter dem Paketnamen der App abgelegt und bei Bedarf neu erzeugt
 */

public class RsaKeyHelper {

    /**
     * The same provider name serves both the KeyStore lookup and the KeyPairGenerator, which ties
     * the stored entry to the generated pair.
     */
    private final String keyStoreProvider = "AndroidKeyStore";
    private final String keyAlgorithm = "RSA";
    /**
     * The package name is the alias, so every instance in the app shares one key pair.
     */
    private final String alias;
    private final Context context;

    public RsaKeyHelper(Context context) {
        this.context = context;
        this.alias = context.getPackageName();
    }

    /**
     * Generating through the AndroidKeyStore provider also stores the pair under the alias, which
     * is why the next lookup finds it.
     */
    private KeyPair generateKeyPair() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        // The key is valid from now until 25 years from now.
        end.add(Calendar.YEAR, 25);

        // The key allows only encrypt and decrypt with PKCS#1 padding. This must match the
        // "RSA/ECB/PKCS1Padding" transformation used below, or cipher initialisation is refused.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setCertificateSubject(new X500Principal("CN=" + alias))
                .setCertificateSerialNumber(BigInteger.valueOf(1337))
                .setKeyValidityStart(start.getTime())
                .setKeyValidityEnd(end.getTime())
                .setKeySize(2048);

        KeyPairGenerator generator = KeyPairGenerator.getInstance(keyAlgorithm, keyStoreProvider);
        generator.initialize(builder.build());

        KeyPair pair = generator.generateKeyPair();
        Log.i("RSA", "Es wurde ein neues Schlüsselpaar erzeugt");
        return pair;
    }

    private KeyPair getOrCreateKeyPair() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore ks = KeyStore.getInstance(keyStoreProvider);
        // load(null) must run before any entry of the AndroidKeyStore can be read.
        ks.load(null);

        // Above API 26, the private key and the certificate are read separately; older versions
        // read the whole PrivateKeyEntry.
        if (android.os.Build.VERSION.SDK_INT > 26) {
            PrivateKey privateKey = (PrivateKey) ks.getKey(alias, null);
            if (privateKey == null)
                return generateKeyPair();
            else {
                // The public key is taken from the self-signed certificate stored with the entry.
                PublicKey publicKey = ks.getCertificate(alias).getPublicKey();
                return new KeyPair(publicKey, privateKey);
            }
        } else {
            // getEntry returns null when no entry exists under the alias, which leads to
            // generating a new pair.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) ks.getEntry(alias, null);
            if (privateKeyEntry != null) {
                PublicKey publicKey = privateKeyEntry.getCertificate().getPublicKey();
                PrivateKey privateKey = privateKeyEntry.getPrivateKey();
                return new KeyPair(publicKey, privateKey);
            } else {
                return generateKeyPair();
            }
        }
    }

    public String decrypt(String inputString) {
        try {
            KeyPair pair = getOrCreateKeyPair();
            if (pair != null) {
                Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                output.init(Cipher.DECRYPT_MODE, pair.getPrivate());
                // Flag 0 is Base64.DEFAULT, the same flag encrypt uses for encoding.
                byte[] decrypted = output.doFinal(android.util.Base64.decode(inputString, 0));
                // Bytes are turned back into text with the default charset, mirroring getBytes in
                // encrypt.
                return new String(decrypted);
            } else {
                return null;
            }
        } catch (InvalidKeyException | UnrecoverableEntryException | KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | CertificateException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException | IOException e) {
            Logger2.logWarning("RSA", e.toString());
        }
        // Also reached when the ciphertext came from another key, for example after the pair was
        // recreated; BadPaddingException then gives null.
        return null;
    }

    public String encrypt(String inputString) {
        try {
            KeyPair keyPair = getOrCreateKeyPair();
            if (keyPair != null) {
                Cipher input = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                input.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());
                // A 2048-bit key with PKCS#1 padding can encrypt at most 245 input bytes (256 -
                // 11). Longer input fails with IllegalBlockSizeException and returns null. The
                // 256-byte result encodes to 344 Base64 characters plus line breaks.
                return Base64.encodeToString(input.doFinal(inputString.getBytes()), Base64.DEFAULT);
            }
        } catch (InvalidKeyException | UnrecoverableEntryException | KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | CertificateException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException | IOException e) {
            Logger2.logWarning("RSA", e.toString());
        }
        return null;
    }
}
