// Stand-in for the Hyphenate (Easemob) IM SDK's file message body: where the file is on the server and here.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The SDK's class extends EMFileMessageBody and is built from a local file; this one just holds
 * the two addresses and the secret as strings.
 */
public class EMNormalFileMessageBody implements Parcelable {
    private String remoteUrl;
    private String localUrl;
    private String secret;

    public EMNormalFileMessageBody(String remoteUrl, String localUrl, String secret) {
        this.remoteUrl = remoteUrl;
        this.localUrl = localUrl;
        this.secret = secret;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getSecret() {
        return secret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remoteUrl);
        dest.writeString(localUrl);
        dest.writeString(secret);
    }

    public static final Creator<EMNormalFileMessageBody> CREATOR = new Creator<EMNormalFileMessageBody>() {
        @Override
        public EMNormalFileMessageBody createFromParcel(Parcel in) {
            return new EMNormalFileMessageBody(in.readString(), in.readString(), in.readString());
        }

        @Override
        public EMNormalFileMessageBody[] newArray(int size) {
            return new EMNormalFileMessageBody[size];
        }
    };
}
