package com.qianfanyun.base.entity.event.pai;

/**
 * The dating profile changed: the dating lists reload.
 */
public class PaiFriendRefreshEvent {
}
