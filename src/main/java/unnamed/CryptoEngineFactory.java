/*
 * Builds an object for a named algorithm from a given security Provider; creation may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface CryptoEngineFactory {
    Object createCryptoInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
