/*
 * Shows four fixed description pages in a ViewPager. init inflates each layout once into pageViews
 * and hands that list to ViewPagerAdapter. The adapter then attaches and detaches those same View
 * instances as pages come and go, rather than inflating new views.
 */
package com.pelmevex.app107059.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelmevex.app107059.R
import com.pelmevex.app107059.databinding.ActivityPrivilegeDescripBinding
import com.pelmevex.app107059.base.BaseActivity
import java.util.ArrayList

class PrivilegeDescripActivity : BaseActivity() {

    private val binding: ActivityPrivilegeDescripBinding by binding()

    override fun init(savedInstanceState: Bundle?) {
        // Inflating with a null parent ignores the layout params on each layout's root view; the
        // pager supplies its own.
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip1, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip2, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip3, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip4, null))
        binding.viewPager.adapter = ViewPagerAdapter(pageViews);

        binding.btnBack.setOnClickListener { finish() }
    }
    /**
     * Although declared after init, this list is created during construction, so it already exists
     * when init fills it.
     */
    val pageViews:ArrayList<View> = arrayListOf()

    internal class ViewPagerAdapter(  //界面列表
        private val views: List<View>
    ) : PagerAdapter() {
        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            container.removeView(views[position])
        }

        override fun getCount(): Int {
            return views.size
        }

        // The page view itself serves as the page key, which lets isViewFromObject match pages by
        // identity.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position], 0)
            return views[position]
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

    }
}
