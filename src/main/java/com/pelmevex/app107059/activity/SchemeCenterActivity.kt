/*
 * Handles an incoming URI. If MainTabActivity exists, UrlRouter opens the URI right away;
 * otherwise StartActivity is launched with the same data, so the startup flow runs first.
 */
package com.pelmevex.app107059.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app107059.MainTabActivity
import com.pelmevex.app107059.util.UrlRouter
import com.wangjing.utilslibrary.ActivityJumper

class SchemeCenterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // app是否还存活着
        if (ActivityJumper.isActivityExist(MainTabActivity::class.java)) {
            // 还存活着，就执行协议
            UrlRouter.openUrl(this, intent.data.toString(),false)
        } else {
            // app杀掉了，执行启动页逻辑
            val intent = Intent(this, StartActivity::class.java)
            // getIntent() is needed here because the local intent variable shadows the activity's
            // own intent.
            intent.setData(getIntent().getData())
            startActivity(intent)
        }
        // The activity finishes on both paths and never remains on screen.
        finish()
    }
}
