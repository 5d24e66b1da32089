// Stand-in for the qfim IM SDK's account verifier (the IM service can't be had here).
package com.quadalio.qfim.core;

public class ImAccountVerifier {
    public static final ImAccountVerifier INSTANCE = new ImAccountVerifier();
    private boolean verified;

    /** Forgets the last verification, so the next connect verifies again. */
    public void reset() {
        verified = false;
    }
}
