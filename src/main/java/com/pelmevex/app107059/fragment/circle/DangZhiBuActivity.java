/*
 * Hosts a DangZhiBuFragment in fl_container and picks which one from the "tid" query parameter of
 * the intent's URI. init makes this choice when the activity is created, and onNewIntent repeats
 * it for each intent delivered later, loading the new choice as the root fragment each time. A
 * parsed tid is stored in the tid field.
 */
package com.pelmevex.app107059.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtil;

public class DangZhiBuActivity extends BaseActivity {

    public DangZhiBuFragment fragment;
    /**
     * Holds the last tid that parsed as a number. It starts at -1 and is not reset when a later
     * intent arrives without a tid.
     */
    public int tid = -1;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();
        Uri data = getIntent().getData();
        if (data != null) {
            // A "tid" query parameter picks the tid-specific fragment; without one the default
            // fragment is used. A non-numeric tid also falls back to the default
            // fragment.
            if (StringUtil.isEmpty(data.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                try {
                    tid = Integer.valueOf(data.getQueryParameter("tid"));
                    fragment = DangZhiBuFragment.newInstanceWithTid(tid, false);
                } catch (NumberFormatException e) {
                    fragment = DangZhiBuFragment.newInstance(false);
                }
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Reads only the intent passed in, not getIntent(), and applies the same selection rules
        // as init.
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            if (StringUtil.isEmpty(data.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                // For example, "?tid=12" gives newInstanceWithTid(12, false), while "?tid=abc"
                // throws NumberFormatException and falls back to newInstance(false).
                try {
                    tid = Integer.valueOf(data.getQueryParameter("tid"));
                    fragment = DangZhiBuFragment.newInstanceWithTid(tid, false);
                } catch (NumberFormatException e) {
                    fragment = DangZhiBuFragment.newInstance(false);
                }
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }

}
