/*
 * Reads the signing signatures of an installed package through PackageManager; the kind argument
 * is ignored.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class EmojiConfigHelper {
    public EmojiConfigHelper(int kind) {
    }

    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package name isn't installed.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
