/*
 * Supports phone-number one-click login: it builds and configures the verification helper, counts
 * the active SIM subscriptions and records a diagnostic entry for each login result.
 * logOneClickLogin calls getSimType, which calls getSimSlots, so the SIM line in each entry comes
 * from the active subscription list and needs READ_PHONE_STATE. Without that permission, or with
 * no active subscriptions, the entry reads 无卡. Exceptions in these helpers are printed and
 * swallowed, and they return normally.
 */
package com.pelmevex.app107059.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pelmevex.app107059.R;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.wangjing.utilslibrary.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 一键登录辅助工具类
 */
public class OneClickLoginHelper {

    /**
     * Compared with the number of active subscriptions that getSimSlots reports.
     */
    public static final int SINGLE_SIM = 1;
    public static final int DUAL_SIM = 2;

    /**
     * 写一键登录日志
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void logOneClickLogin(Context context, String uverifySdkVersion, String carrierName, String code, String msg) {
        try {
            // Results with either of these two codes return before anything is built or recorded.
            if ("700000".equals(code) || "600008".equals(code)) {
                return;
            }
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            String model = com.qianfanyun.base.util.DeviceInfo.getModel();
            String androidVersion = Build.VERSION.SDK_INT + "";
            String network = connectivity.NetworkTypeUtil.getNetworkType(context) + "";
            String simInfo = getSimType(context) + "";
            String time = sdf.format(date);
            // One entry holds device model, SDK level, verify SDK version, SIM type, network type,
            // carrier, time, code and message, one per line, followed by blank lines that separate
            // it from the next entry.
            String logInfo = "====================================一键登录=========================" +
                    "\ndevice-->" + model +
                    "\nandroid_version-->" + androidVersion +
                    "\nuverify_sdkVersion-->" + uverifySdkVersion +
                    "\nsim_info-->" + simInfo +
                    "\nnetwork-->" + network +
                    "\ncarrierName-->" + carrierName +
                    "\ntime-->" + time +
                    "\ncode-->" + code +
                    "\nmsg-->" + msg + "" +
                    "\n\n\n\n";
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            String fileName = df.format(new Date());
            // The entry is handed to the shared LogRecorder; an exception while building or
            // recording it is printed, and the method still returns normally.
            com.qianfanyun.base.util.LogRecorder.getInstance().record(logInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 类型，Key：subId（subscription_id), value:slotId(sim_id)
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static SparseIntArray getSimSlots(Context context) {
        try {
            // If the permission is not granted, no subscription list is read and the method
            // returns null.
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                List<SubscriptionInfo> subscriptions = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
                SparseIntArray slots = new SparseIntArray();
                if (subscriptions != null) {
                    for (SubscriptionInfo info : subscriptions) {
                        if (info == null) {
                            continue;
                        }
                        // Keyed by subscription id, so a repeated id overwrites the earlier slot;
                        // null entries in the list are skipped.
                        slots.put(info.getSubscriptionId(), info.getSimSlotIndex());
                    }
                }
                // An empty map is reported as null, so callers need only a null check.
                if (slots.size() > 0) {
                    return slots;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取SIM卡类型
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getSimType(Context context) {
        try {
            SparseIntArray slots = getSimSlots(context.getApplicationContext());
            // The count maps 1 to 单卡 and 2 to 双卡. A null map, zero, or more than two all fall
            // through to 无卡, so three active subscriptions also give 无卡.
            int simCount = slots != null ? slots.size() : 0;
            if (simCount == SINGLE_SIM) {
                return "单卡";
            }
            if (simCount == DUAL_SIM) {
                return "双卡";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "无卡";
    }

    /**
     * 创建 UMVerifyHelper 实例
     */
    public static UMVerifyHelper createVerifyHelper(
            Context context,
            UMTokenResultListener listener,
            UMPreLoginResultListener preLoginResultListener,
            UMAuthUIControlClickListener uiControlClickListener) {
        UMVerifyHelper helper = UMVerifyHelper.getInstance(context, listener);
        String secret = "";
        try {
            // If the string resource cannot be read, the secret keeps its initial value and setup
            // goes on.
            secret = context.getString(R.string.umeng_login_secret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setAuthSDKInfo(secret + "");
        // Setup runs in this order: SDK info, environment check, auth listener, logging tied to
        // the debug flag, login-page acceleration with the pre-login listener, then the UI click
        // listener.
        helper.checkEnvAvailable(2);
        helper.setAuthListener(listener);
        helper.setLoggerEnable(ResourceUtil.getBoolean(R.string.debug));
        helper.accelerateLoginPage(5000, preLoginResultListener);
        helper.setUIClickListener(uiControlClickListener);
        return helper;
    }
}
