/*
 * Maps an in-app URI to the fragment that shows it. The URL is trimmed, and its scheme must equal
 * the app_name_pinyin string resource. The host mypai, myforum or viewhistory then selects the
 * fragment. An empty URL, a foreign scheme or an unknown host gives null.
 */
package com.pelmevex.app107059.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app107059.activity.My.mypai.MyPublishPaiFragment;
import com.pelmevex.app107059.fragment.ViewHistoryFragment;
import com.qianfanyun.base.BaseFragment;

public class UriFragmentFactory {
    public static BaseFragment getFragmentForUri(Context context, String url, boolean isRefreshEnable) {
        // Empty input is left as it is, which also keeps a null url from being trimmed.
        url = TextUtils.isEmpty(url) ? url : url.trim();
        
        if (TextUtils.isEmpty(url)) {
            return null;
        }
  
        Uri uri = Uri.parse(url);
        String host = uri.getHost();

        // getScheme returns null for a URL without a scheme, and the equals check treats that as a
        // mismatch.
        if (!context.getString(R.string.app_name_pinyin).equals(uri.getScheme())) {
            return null;
        }
        
        BaseFragment fragment = null;
        if ("mypai".equals(host)) {
            MyPublishPaiFragment paiFragment = new MyPublishPaiFragment();
            if (isRefreshEnable) {
                paiFragment.setRefreshEnabled(false);
            }
            fragment = paiFragment;
        } else if ("myforum".equals(host)) {
            MyPublishForumListFragment forumFragment = new MyPublishForumListFragment();
            // This fragment always has refresh turned off, whatever isRefreshEnable says.
            forumFragment.setRefreshEnabled(false);
            fragment = forumFragment;
        }else if("viewhistory".equals(host)){
        	fragment = new ViewHistoryFragment();
        }
        return fragment;
    }
}
