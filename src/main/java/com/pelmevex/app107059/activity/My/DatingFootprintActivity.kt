/*
 * Shows two tabs in a pager, each a DatingFootprintFragment told apart by an integer "type"
 * argument of 0 or 1. The tab strip is bound to the pager, and the launching intent's "type" extra
 * picks the tab shown first. The titles array must be filled before the adapter is attached,
 * because the adapter reads page titles from it.
 */
package com.pelmevex.app107059.activity.My

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelmevex.app107059.R
import com.pelmevex.app107059.databinding.ActivityDatingfootprintBinding
import com.pelmevex.app107059.fragment.my.DatingFootprintFragment
import com.pelmevex.app107059.base.BaseActivity

class DatingFootprintActivity : BaseActivity() {
    // Inflated reflectively through the binding's static inflate method, then set as content view
    val binding: ActivityDatingfootprintBinding by lazy {
        val viewBinding = ActivityDatingfootprintBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatingfootprintBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    lateinit var titles: Array<String>

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        // Index 0 holds the me_look title and index 1 the who_look title, matching the fragments'
        // "type" arguments 0 and 1.
        titles = arrayOf(resources.getString(R.string.me_look), resources.getString(R.string.who_look))
        binding.viewPager.adapter = DatingfootprintAdapter(supportFragmentManager)
        binding.tabStrip.setViewPager(binding.viewPager)

        // The extra is a string parsed to an int, so "1" opens the second tab; a missing extra or
        // intent falls back to tab 0.
        binding.viewPager.currentItem = intent?.getStringExtra("type")?.toInt() ?: 0
        binding.backButton.setOnClickListener { finish() }
    }

    inner class DatingfootprintAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        val fragments: ArrayList<Fragment> = ArrayList()
        override fun getCount(): Int = fragments.size
        /**
         * Position 1 maps to the second fragment, and every other position maps to the first.
         */
        override fun getItem(position: Int): Fragment = if (position == 1) fragments[1] else fragments[0]
        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * Both fragments are built once per adapter, so getItem hands back the same instances
         * rather than new ones.
         */
        init {
            var profile = Bundle()
            profile.putInt("type", 0)
            val meVisit = DatingFootprintFragment()
            meVisit.arguments = profile
            fragments.add(meVisit)

            profile = Bundle()
            profile.putInt("type", 1)
            val visitMe = DatingFootprintFragment()
            visitMe.arguments = profile
            fragments.add(visitMe)
        }

        /**
         * After the base class handles the page, the fragment is also removed through its own
         * manager in a separate transaction; a null manager skips this step.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
            val fragment = obj as Fragment
            val fragmentManager = fragment.fragmentManager
            val beginTransaction = fragmentManager?.beginTransaction()
            beginTransaction?.remove(fragment)
            beginTransaction?.commit()
        }
    }
}
