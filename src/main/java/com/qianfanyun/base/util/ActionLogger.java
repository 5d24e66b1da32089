package com.qianfanyun.base.util;

/**
 * Records what the user did, in LogRecorder's file.
 */
public class ActionLogger extends LogRecorder {
}
