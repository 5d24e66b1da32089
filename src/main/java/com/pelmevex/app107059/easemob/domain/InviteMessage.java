/*
 * Mutable holder for one invitation or request record: sender, time, reason, status, unread state
 * and optional group id, name and inviter. The class does no checks, so any combination of fields,
 * including nulls, can be stored. Callers set the fields one by one through the setters and read
 * them back unchanged.
 */
package com.pelmevex.app107059.easemob.domain;

public class InviteMessage {
	private String from;
	private long time;
	private String reason;
	private InviteMessageStatus status;
	/**
	 * Plain int with no range check here. Its meaning is set by the code that writes it.
	 */
	private int unreadState;

	/**
	 * The group fields are independent of from and reason, and nothing in this class ties them to
	 * any particular status.
	 */
	private String groupId;
	private String groupName;
	private String groupInviter;

	public String getFrom() {
		return this.from;
	}

	public void setFrom(String paramString) {
		this.from = paramString;
	}

	public long getTime() {
		return this.time;
	}

	public void setTime(long paramLong) {
		this.time = paramLong;
	}

	public String getReason() {
		return this.reason;
	}

	public void setReason(String paramString) {
		this.reason = paramString;
	}

	public InviteMessageStatus getStatus() {
		return this.status;
	}

	public void setStatus(InviteMessageStatus paramInviteMessageStatus) {
		this.status = paramInviteMessageStatus;
	}

	public int getUnreadState() {
		return this.unreadState;
	}

	public void setUnreadState(int paramInt) {
		this.unreadState = paramInt;
	}

	public String getGroupId() {
		return this.groupId;
	}

	public void setGroupId(String paramString) {
		this.groupId = paramString;
	}

	public String getGroupName() {
		return this.groupName;
	}

	public void setGroupName(String paramString) {
		this.groupName = paramString;
	}

	public void setGroupInviter(String paramString) {
		this.groupInviter = paramString;
	}

	public String getGroupInviter() {
		return this.groupInviter;
	}

	/**
	 * By name, the constants fall into runs: contact request states, group invitation states, then
	 * MULTI_DEVICE_ contact and group events. Inserting or reordering constants changes their
	 * ordinal() values.
	 */
	public static enum InviteMessageStatus {
		BEINVITEED,
		BEREFUSED,
		BEAGREED,
		BEAPPLYED,
		AGREED,
		REFUSED,
		
		GROUPINVITATION,
		GROUPINVITATION_ACCEPTED,
		GROUPINVITATION_DECLINED,
		
		  /**
		   * Contact events, named with the MULTI_DEVICE_CONTACT_ prefix.
		   */
		  MULTI_DEVICE_CONTACT_ACCEPT,      MULTI_DEVICE_CONTACT_DECLINE,      MULTI_DEVICE_CONTACT_ADD,      MULTI_DEVICE_CONTACT_BAN,      MULTI_DEVICE_CONTACT_ALLOW,      MULTI_DEVICE_GROUP_CREATE,      MULTI_DEVICE_GROUP_DESTROY,
		  
		  /**
		   * Group events, which continue on the next line.
		   */
		  MULTI_DEVICE_GROUP_JOIN,      MULTI_DEVICE_GROUP_LEAVE,      MULTI_DEVICE_GROUP_APPLY,      MULTI_DEVICE_GROUP_APPLY_ACCEPT,      MULTI_DEVICE_GROUP_APPLY_DECLINE,      MULTI_DEVICE_GROUP_INVITE,      MULTI_DEVICE_GROUP_INVITE_ACCEPT,      MULTI_DEVICE_GROUP_INVITE_DECLINE,      MULTI_DEVICE_GROUP_KICK,      MULTI_DEVICE_GROUP_BAN,      MULTI_DEVICE_GROUP_ALLOW,      MULTI_DEVICE_GROUP_BLOCK,
		  
		  MULTI_DEVICE_GROUP_UNBLOCK,      MULTI_DEVICE_GROUP_ASSIGN_OWNER,      MULTI_DEVICE_GROUP_ADD_ADMIN,      MULTI_DEVICE_GROUP_REMOVE_ADMIN,      MULTI_DEVICE_GROUP_ADD_MUTE,      MULTI_DEVICE_GROUP_REMOVE_MUTE;
		  
	}
}
