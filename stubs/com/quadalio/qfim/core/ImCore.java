// Stand-in for the qfim IM SDK's core; callers use only its send callback, the session's under this name.
package com.quadalio.qfim.core;

public class ImCore {

    /** The result of sending a message (see ImSession.SendCallback). */
    public interface SendCallback extends ImSession.SendCallback {
    }
}
