// Stand-in for the China Construction Bank (CCB) SDK's web page: shows the link and the extras it was opened with.
package com.ccbsdk.ui.activity;

import com.pelmevex.app107059.base.PlainScreenActivity;

public class CCBDefaultWebViewActivity extends PlainScreenActivity {
}
