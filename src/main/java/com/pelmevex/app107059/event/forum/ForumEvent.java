package com.pelmevex.app107059.event.forum;

/** A board event; its receivers read nothing. */
public class ForumEvent {
}
