// Stand-in for the hidden-strings call the project uses to read its bundled, encrypted values
// (ad network ids, keys, the API base URL). By the project's rule nothing is decoded here: every
// call fails, so each caller takes its own failure branch and stays unconfigured.
package com.g.a;

import java.security.GeneralSecurityException;

public final class a_2 {

    private a_2() {
    }

    /**
     * Would decode {@code text} with {@code password}; always throws instead.
     */
    public static String a(String password, String text) throws GeneralSecurityException {
        throw new GeneralSecurityException("hidden string not available");
    }
}
