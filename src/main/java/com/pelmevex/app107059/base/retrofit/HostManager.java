package com.pelmevex.app107059.base.retrofit;

/**
 * The app server's address; here the local server on this machine.
 */
public class HostManager {
    /**
     * Not final, so it can be changed at run time. Readers get whatever it holds when they read
     * it.
     */
    public static String HOST = "http://127.0.0.1:8080/";
}
