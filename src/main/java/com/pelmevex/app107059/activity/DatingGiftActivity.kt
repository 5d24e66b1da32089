/*
 * Shows a two-tab gift screen for received and sent gifts. Each tab is a DatingGiftFragment told
 * which list to show by a type code in its arguments. The tabs are paged through the shared
 * DatingCharmPagerAdapter with a linked tab strip, and the back button closes the screen.
 */
package com.pelmevex.app107059.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app107059.databinding.ActivityDatinggiftBinding
import com.pelmevex.app107059.fragment.DatingGiftFragment
import com.pelmevex.app107059.base.BaseActivity

class DatingGiftActivity : BaseActivity() {
    val binding: ActivityDatinggiftBinding by binding<ActivityDatinggiftBinding>()

    override fun setAppTheme() {
    }
    
    override fun init(savedInstanceState: Bundle?) {
        val mTitleArray = arrayOf(resources.getString(R.string.me_receive), resources.getString(R.string.me_send))

        // 对应上面2个标题tab的fragment的集合
        val mFragments = ArrayList<Fragment>()

        // Type 0 goes with the received title and type 1 with the sent title. Unlike the two
        // ranking screens, no uid is put into these arguments.
        val bundle = Bundle().apply {
            putInt("type", 0)
        }
        val fragment0 = DatingGiftFragment().apply {
            arguments = bundle
        }
        mFragments.add(fragment0)

        val bundle1 = Bundle().apply {
            putInt("type", 1)
        }
        val fragment1 = DatingGiftFragment().apply {
            arguments = bundle1
        }
        mFragments.add(fragment1)

        val datingCharmAdapter = DatingCharmPagerAdapter(supportFragmentManager, mFragments, mTitleArray)
        binding.viewpager.adapter = datingCharmAdapter
        // The tab strip is linked only after the pager has its adapter, so it is attached to a
        // pager that already holds both pages.
        binding.tabLayout.setViewPager(binding.viewpager)

        binding.btnBack.setOnClickListener {
            finish()
        }
    }
}
