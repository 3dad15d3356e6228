/*
 * Computes a hex digest of the app's signing certificate and caches it in a static field.
 * getSignatureHash reads package info through AppContext.getContext, hashes the single signature
 * with signatureHash and digest, and stores the hex text or a fixed fallback on failure. The cache
 * is recomputed while it is empty or equal to one fixed marker value.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.strings.StringDecoder;

public abstract class SignatureUtils {

    public static String cachedSignature;

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking with 0xff turns each signed byte into 0 to 255 before formatting, so byte -1
            // is formatted as 255. The builder is sized at two characters per byte.
            sb.append(String.format(
                    StringDecoder.decode(-1610036658703992L),
                    b & 0xff));
        }
        return sb.toString();
    }

    public static String digest(byte[] dataToHash) throws NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance(
                StringDecoder.decode(-1610058133540472L));
        digest.update(dataToHash);
        return toHex(digest.digest());
    }

    public static String getSignatureHash() {
        // A null context returns a fixed value without caching it. Any thrown error caches a fixed
        // fallback, which later calls return unless it equals the marker value.
        if (TextUtils.isEmpty(cachedSignature) ||
                StringDecoder.decode(-1610075313409656L).equals(cachedSignature)) {
            Context context = AppContext.getContext();
            if (context == null) {
                return StringDecoder.decode(-1610109673148024L);
            }
            try {
                cachedSignature = signatureHash(
                        context.getPackageManager().getPackageInfo(
                                context.getPackageName(),
                                PackageManager.GET_SIGNATURES));
            } catch (Throwable err) {
                cachedSignature = StringDecoder.decode(-1610144032886392L);
            }
        }
        return cachedSignature;
    }

    public static String signatureHash(PackageInfo packageInfo)
            throws NoSuchAlgorithmException {
        if (packageInfo == null) return null;
        final Signature[] xs = packageInfo.signatures;
        // Returns null unless there is exactly one signature. A null result is cached but counts
        // as empty, so the next getSignatureHash call computes it again.
        if (xs == null || xs.length != 1) {
            return null;
        }
        return digest(xs[0].toByteArray());
    }

}
