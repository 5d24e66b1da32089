/*
 * Shows week and total popularity rankings for a uid in two DatingGiftPopularityFragment tabs,
 * plus a bottom bar describing one user. Each fragment reports a UserSend through its listener,
 * and setCon copies that user's rank, avatar and name into the bar. Tapping the bar closes the
 * screen for a logged-in user and opens LoginActivity otherwise.
 */
package com.pelmevex.app107059.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app107059.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app107059.entity.UserSend
import com.pelmevex.app107059.fragment.DatingGiftPopularityFragment
import com.pelmevex.app107059.base.BaseActivity
import image.DisplayOptions
import image.ImageLoader
import account.UserManager

class DatingGiftPopularityActivity : BaseActivity() {
    val binding: ActivityDatinggiftpopuBinding by binding<ActivityDatinggiftpopuBinding>()

    var uid: String = "0"

    override fun setAppTheme() {
    }
    
    override fun init(savedInstanceState: Bundle?) {
        // Falls back to "0" when there is no intent or no uid extra, so both fragments always
        // receive a non-null uid.
        uid = intent?.getStringExtra("uid") ?: "0"
        binding.tvTitle.text = resources.getString(R.string.popularity_list)

        binding.tabLayout.setTextBold(1)
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16)
        val mTitleArray = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))

        // 对应上面2个标题tab的fragment的集合
        val mFragments = ArrayList<Fragment>()

        val bundle = Bundle().apply {
            putInt("type", 0)
            putString("uid", uid)
        }
        val fragment0 = DatingGiftPopularityFragment().apply {
            arguments = bundle
            // Both fragments write to the same bottom bar, so whichever reports last decides what
            // it shows. For example, the total tab reporting after the week tab overwrites the
            // week result.
            setOnUserSendListener { setCon(it) }
        }
        mFragments.add(fragment0)

        val bundle1 = Bundle().apply {
            putInt("type", 1)
            putString("uid", uid)
        }
        val fragment1 = DatingGiftPopularityFragment().apply {
            arguments = bundle1
            setOnUserSendListener { setCon(it) }
        }
        mFragments.add(fragment1)

        val datingCharmAdapter = DatingCharmPagerAdapter(supportFragmentManager, mFragments, mTitleArray)
        binding.viewpager.adapter = datingCharmAdapter
        binding.tabLayout.setViewPager(binding.viewpager)

        binding.btnBack.setOnClickListener {
            finish()
        }
        // A logged-in user simply leaves this screen. Otherwise the login screen opens on top, and
        // this one stays in place underneath.
        binding.layoutBottom.setOnClickListener {
            if (UserManager.getInstance().isLogin()) {
                finish()
            } else {
                startActivity(Intent(mContext, LoginActivity::class.java))
            }
        }

    }

    /**
     * A null userSend is allowed. The rank then reads "0", the avatar falls back to an empty URL
     * with the default avatar as placeholder and error image, and the name text is set to null.
     */
    fun setCon(userSend: UserSend?) {
        binding.tvRankBottom.text = userSend?.rank ?: "0"
        ImageLoader.loadImage(binding.ivavatarBottomDatingpopu, userSend?.avatar ?: "", DisplayOptions.newBuilder()
                .placeholder(R.mipmap.icon_default_avatar).errorImage(R.mipmap.icon_default_avatar).build())
        binding.tvNameBottom.text = userSend?.username
    }
}
