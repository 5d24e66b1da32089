package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * A topic picked in a search, handed back to the page that asked.
 */
public class TopicSearchResult implements Serializable {
}
