/*
 * Exposes chat settings and the contact and robot lists by delegating to the PreferenceUtils
 * singleton and to ContactDao. The constructor must run before any other method, because it calls
 * PreferenceUtils.init and every other call reaches the store through getInstance. Play tone,
 * vibrate and speaker are also kept in settingsCache: setters write both the store and the cache,
 * and getters read the cache and fill it from the store on a miss. Every other setting passes
 * straight through to the store on each call.
 */
package com.pelmevex.app107059.easemob;

import android.content.Context;

import com.pelmevex.app107059.easemob.db.ContactDao;
import com.pelmevex.app107059.easemob.domain.EaseUser;
import com.pelmevex.app107059.easemob.domain.RobotUser;
import com.pelmevex.app107059.easemob.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class EaseHXSDKModel {
	protected Context context = null;
	ContactDao contactDao = null;
	/**
	 * Holds only the play-tone, vibrate and speaker values. Once a key is cached, a change made in
	 * the preference store without going through these setters is not seen here.
	 */
	protected Map<Key, Object> settingsCache = new HashMap<Key, Object>();

	/**
	 * Initializes the preference singleton that all the other methods depend on.
	 */
	public EaseHXSDKModel(Context ctx) {
		context = ctx;
		PreferenceUtils.init(context);

	}

	/**
	 * Builds a new ContactDao on each call instead of using the contactDao field, so every call
	 * reads the lists afresh.
	 */
	public Map<String, EaseUser> getContactList() {
		return new ContactDao(context).getContactList();
	}

	public String getCurrentUsername() {
		return PreferenceUtils.getInstance().getCurrentUsername();
	}

	public Map<String, RobotUser> getRobotList() {
		return new ContactDao(context).getRobotList();
	}

	public void setPlayToneOn(boolean paramBoolean) {
		PreferenceUtils.getInstance().setPlayToneOn(paramBoolean);
		this.settingsCache.put(Key.PlayToneOn, Boolean.valueOf(paramBoolean));
	}

	/**
	 * Checks the cache first. On a miss it reads the stored value once and caches it, so later
	 * calls skip the store until setPlayToneOn replaces the value.
	 */
	public boolean isPlayToneOn() {
		Object localObject = this.settingsCache.get(Key.PlayToneOn);
		if (localObject == null) {
			/**默认声音提示开启*/
			localObject = Boolean.valueOf(PreferenceUtils.getInstance().isPlayToneOn());
			this.settingsCache.put(Key.PlayToneOn, localObject);
		}
		if (localObject == null) {
			localObject = Boolean.valueOf(true);
		}
		return ((Boolean) localObject).booleanValue();
	}

	public void setVibrateOn(boolean paramBoolean) {
		PreferenceUtils.getInstance().setVibrateOn(paramBoolean);
		this.settingsCache.put(Key.VibrateOn, Boolean.valueOf(paramBoolean));
	}

	public boolean isVibrateOn() {
		Object localObject = this.settingsCache.get(Key.VibrateOn);
		if (localObject == null) {//默认震动开启
			localObject = Boolean.valueOf(PreferenceUtils.getInstance().isVibrateOn());
			this.settingsCache.put(Key.VibrateOn, localObject);
		}
		if (localObject == null) {
			localObject = Boolean.valueOf(true);
		}
		return ((Boolean) localObject).booleanValue();
	}

	public void setSpeakerOn(boolean paramBoolean) {
		PreferenceUtils.getInstance().setSpeakerOn(paramBoolean);
		this.settingsCache.put(Key.SpakerOn, Boolean.valueOf(paramBoolean));
	}

	public boolean isSpeakerOn() {
		Object localObject = this.settingsCache.get(Key.SpakerOn);
		if (localObject == null) {//默认扬声器开启
			localObject = Boolean.valueOf(PreferenceUtils.getInstance().isSpeakerOn());
			this.settingsCache.put(Key.SpakerOn, localObject);
		}
		if (localObject == null) {
			localObject = Boolean.valueOf(true);
		}
		return ((Boolean) localObject).booleanValue();
	}

	/**
	 * Notification and the settings below it are not cached, so each read goes to the preference
	 * store.
	 */
	public void setNotificationOn(boolean paramBoolean) {
		PreferenceUtils.getInstance().setNotificationOn(paramBoolean);
	}

	public boolean isNotificationOn() {
		return PreferenceUtils.getInstance().isNotificationOn();
	}

	public void setDisabledGroupsOn(boolean paramBoolean) {
		PreferenceUtils.getInstance().setDisabledGroupsOn(paramBoolean);
	}

	public boolean isDisabledGroupsOn() {
		return PreferenceUtils.getInstance().isDisabledGroupsOn();
	}

	public void setDisabledIdsOn(boolean paramBoolean) {
		PreferenceUtils.getInstance().setDisabledIdsOn(paramBoolean);
	}

	public boolean isDisabledIdsOn() {
		return PreferenceUtils.getInstance().isDisabledIdsOn();
	}

	public boolean isVibrateAndPlayToneOn() {
		return PreferenceUtils.getInstance().isVibrateAndPlayToneOn();
	}

	public boolean isMsgRoamingOn() {
		return PreferenceUtils.getInstance().isMsgRoamingOn();
	}

	public boolean isGroupReceiveOn() {
		return PreferenceUtils.getInstance().isGroupReceiveOn();
	}

	public boolean isAllowChatRoomOn() {
		return PreferenceUtils.getInstance().isAllowChatRoomOn();
	}

	/**
	 * Only VibrateOn, PlayToneOn and SpakerOn are used as cache keys in this class.
	 */
	enum Key {
		VibrateAndPlayToneOn,     VibrateOn,     PlayToneOn,     SpakerOn,     DisabledGroups,     DisabledIds
	}

	public String getAppKey() {
		return PreferenceUtils.getInstance().getAppKey();
	}

	public String getAppSecret() {
		return PreferenceUtils.getInstance().getAppSecret();
	}

	public boolean isLoggedIn() {
		return PreferenceUtils.getInstance().isLoggedIn();
	}

	public boolean isInitialized() {
		return PreferenceUtils.getInstance().isInitialized();
	}

	public String getPushToken() {
		return PreferenceUtils.getInstance().getPushToken();
	}
}
