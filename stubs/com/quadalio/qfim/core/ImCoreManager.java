// Stand-in for the qfim IM SDK's message manager: the stand-in IM client keeps no messages, so there is nothing to clear.
package com.quadalio.qfim.core;

public class ImCoreManager {
    public static final ImCoreManager instance = new ImCoreManager();

    public static void clearAllMessages() {
    }
}
