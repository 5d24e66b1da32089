/*
 * Collects the request parameters for one page of a feed. setParmer fills the paging, content type
 * and device fields from the given context and helper calls. It fixes device_system_type,
 * device_type and cid to constant values. It leaves idfa, idfa_md5 and imei_md5 unset.
 */
package com.pelmevex.app107059.entity.baiduflow;

import android.content.Context;
import android.os.Build;

import com.pelmevex.app107059.MyApplication;

import f.d.a.u.b0;
import f.d.a.u.g0;
import f.d.a.u.p_2;

public class BaiduInfoFlowParameter {

    public int page; //page
    public int device_system_type;//设备类型，Android（固定）
    public int device_type;// OS类型，Phone/Pad（固定）
    public String device_version;//设备系统版本
    public String idfa;// iOS设备唯一标识（原生sdk需要）
    public String idfa_md5;// iosidfa_md5（原生sdk需要）
    public String imei;// Android设备imei（原生sdk需要）
    public String imei_md5;// Android imei_md5（原生sdk需要）
    public String android_id;// Android设备安卓id（原生sdk需要）
    public String ip_v4;//设备ip
    public int network_connection_type; //网络连接类型，1：wifi,2: 2g,3: 3g,4: 4g
    public int networ_operator_type;//网络运营商，1：移动，2：联通，3：电信
    public int content_type;//请求的内容类型，0：新闻（默认），1：图集，2：视频，3：论坛，4：专题，5：派，6：论坛热帖，7：专题热帖
    public String cid;

    /**
     * Each call overwrites every field it sets, so one instance can be reused for the next page by
     * calling it again with a new page number.
     */
    public void setParmer(Context  context, int page,int content_type, int size){
        this.page=page;
        this.size=size;
        this.device_system_type = 1;
        this.device_type = 1;
        // Sends the API level as a string; for example, SDK_INT 30 gives "30".
        this.device_version = "" + Build.VERSION.SDK_INT;
        this.device_version = "" + Build.VERSION.SDK_INT;
        this.imei=p_2.a(context);//设备imei
        this.android_id= MyApplication.getDeviceId_2();//获取手机唯一设备Id
        this.ip_v4 = b0.a(context);//设备ip
        this.network_connection_type= g0.c(context);//网络连接类型
        this.networ_operator_type=g0.a(context);//网络运营商
        this.content_type=content_type;//内容类型
        this.cid="1";

    }

    /**
     * Defaults to 10 items per page and keeps that value only until setParmer replaces it with its
     * size argument.
     */
    public  int size=10;
    public BaiduInfoFlowParameter() {

    }

    /**
     * Builds a readable one-line dump of the request fields.
     */
    @Override
    public String toString() {
        return "BaiduInfoFlowParameter{" +
                "page=" + page +
                ", device_system_type=" + device_system_type +
                ", device_type=" + device_type +
                ", device_version='" + device_version + '\'' +
                ", idfa='" + idfa + '\'' +
                ", idfa_md5='" + idfa_md5 + '\'' +
                ", imei='" + imei + '\'' +
                ", imei_md5='" + imei_md5 + '\'' +
                ", android_id='" + android_id + '\'' +
                ", ip_v4='" + ip_v4 + '\'' +
                ", network_connection_type=" + network_connection_type +
                ", network_operator_type=" + networ_operator_type +
                ", content_type=" + content_type +
                '}';
    }
}
