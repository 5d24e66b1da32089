/*
 * EaseUser whose username is lowercased at construction, so EaseUser equality with it compares the
 * lowercased name.
 */
package com.pelmevex.app107059.easemob.domain;

public class RobotUser extends EaseUser {
	public RobotUser(String username) {
		super(username.toLowerCase());
	}
}
