// Stand-in for AESCrypt-Android's AESCrypt, the call the project uses to read its bundled,
// encrypted values (ad network ids, keys, the API base URL). The library itself is served, but it
// would decode them, and by the project's rule nothing hidden is decoded here: every call fails,
// so each caller takes its own failure branch and stays unconfigured.
package com.scottyab.aescrypt;

import java.security.GeneralSecurityException;

public final class AESCrypt {

    private AESCrypt() {
    }

    /**
     * Would decode {@code base64EncodedCipherText} with {@code password}; always throws instead.
     */
    public static String decrypt(String password, String base64EncodedCipherText) throws GeneralSecurityException {
        throw new GeneralSecurityException("hidden string not available");
    }
}
