/*
 * Subclasses the Umeng Meizu push receiver as is, adding and overriding nothing.
 */
package com.pelmevex.app107059;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

public class MeizuPushReceiver extends UmengMeizuPushReceiver {}
