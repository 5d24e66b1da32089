package com.qianfanyun.base.entity.event.pai;

/**
 * The drafts changed: the draft pages reload.
 */
public class UpdateDraftEvent {
}
