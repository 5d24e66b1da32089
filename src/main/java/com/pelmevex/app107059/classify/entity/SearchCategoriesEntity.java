package com.pelmevex.app107059.classify.entity;

/**
 * A category in classified-info search results.
 */
public class SearchCategoriesEntity {
}
