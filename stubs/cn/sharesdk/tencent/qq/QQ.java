// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq.QQ): only its name, which the login pages pass on.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
