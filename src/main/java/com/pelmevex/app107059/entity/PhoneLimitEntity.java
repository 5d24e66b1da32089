package com.pelmevex.app107059.entity;

/**
 * Phone-binding limit of the user info.
 */
public class PhoneLimitEntity {
}
