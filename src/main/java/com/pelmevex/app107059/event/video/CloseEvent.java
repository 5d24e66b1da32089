package com.pelmevex.app107059.event.video;

/**
 * Bus signal that closes the temp video page.
 */
public class CloseEvent {
}
