package com.pelmevex.app107059.http;

/** Server addresses the pages load directly. */
public class Url {
    /** The picture code image shown before an SMS code is sent. */
    public static final String PIC_CODE_URL = ApiUrls.getUrl(ApiUrls.VERIFY_CODE_IMAGE_URL);
}
