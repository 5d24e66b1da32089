package com.pelmevex.app107059.entity.home;

/**
 * A page of the home's hot posts: title and the link they open (the same shape as a page of activities).
 */
public class HomeHotEntity extends HomeActivitysEntity {
}
