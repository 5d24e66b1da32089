/*
 * Shows a two-tab ranking screen. It reads a uid from the launching intent and builds one
 * DatingCharmFragment per tab, each given a type code and that uid. The fragments and titles go to
 * a pager adapter, and the tab strip is linked to that pager. The back button closes the screen.
 */
package com.pelmevex.app107059.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app107059.databinding.ActivityDatingcharmBinding
import com.pelmevex.app107059.fragment.DatingCharmFragment
import com.pelmevex.app107059.base.BaseActivity

class DatingCharmListActivity : BaseActivity() {

    val binding: ActivityDatingcharmBinding by binding<ActivityDatingcharmBinding>()

    var uid: String = "0"

    override fun setAppTheme() {
    }
    
    override fun init(savedInstanceState: Bundle?) {
        // Falls back to "0" when there is no intent or no uid extra, so both fragments always
        // receive a non-null uid.
        uid = intent?.getStringExtra("uid") ?: "0"
        val mTitleArray = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))

        // 对应上面2个标题tab的fragment的集合
        val mFragments = ArrayList<Fragment>()

        val bundle = Bundle().apply {
            putInt("type", 0)
            putString("uid", uid)
        }
        val fragment0 = DatingCharmFragment().apply {
            arguments = bundle
        }
        mFragments.add(fragment0)

        val bundle1 = Bundle().apply {
            putInt("type", 1)
            putString("uid", uid)
        }
        val fragment1 = DatingCharmFragment().apply {
            arguments = bundle1
        }
        mFragments.add(fragment1)

        // Fragments and titles are matched by list position, so type 0 sits under the week title
        // and type 1 under the total title.
        val datingCharmAdapter = DatingCharmPagerAdapter(supportFragmentManager, mFragments, mTitleArray)
        binding.viewpager.adapter = datingCharmAdapter
        binding.tabLayout.setViewPager(binding.viewpager)

        binding.btnBack.setOnClickListener {
            finish()
        }

    }
}
