/*
 * Shows a full-screen pager of the photos passed in the "data" extra, opening on the one whose
 * big_url equals the "url" extra. The list is filtered off the main thread in a GlobalScope
 * coroutine, then handed to DatingBigPhotoAdapter and the pager on the main thread. The adapter's
 * callback either opens DatingalbumActivity with the same extras or just closes this screen.
 */
package com.pelmevex.app107059.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app107059.activity.My.DatingalbumActivity
import com.pelmevex.app107059.activity.adapter.DatingBigPhotoAdapter
import com.pelmevex.app107059.databinding.ActivityDatingphotoBinding
import com.pelmevex.app107059.base.BaseActivity
import com.qianfanyun.base.entity.my.PhotoInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatingPhotoActivity : BaseActivity() {
    /**
     * Inflation happens on first access, which also calls initExtraViews and sets the content
     * view, so the layout is attached the first time init touches binding.
     */
    val binding: ActivityDatingphotoBinding by lazy {
        ActivityDatingphotoBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }
    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        val showMenu = intent.getBooleanExtra("showMenu", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val stUrl = intent.getStringExtra("url") ?: ""
        val data = intent.getSerializableExtra("data") as MutableList<PhotoInfoEntity?>
        var initPos = 0
        val allImg = mutableListOf<PhotoInfoEntity?>()
        // A callback value of 0 opens the album screen with the unchanged "data" extra and with
        // menu, drag and select turned off; every callback value, 0 included, then finishes this
        // activity.
        val adapter = DatingBigPhotoAdapter(mContext, showMenu, {
            if (it == 0) {
                val intent = Intent(mContext, DatingalbumActivity::class.java)
                intent.putExtra("data", getIntent().getSerializableExtra("data"))
                intent.putExtra("showMenu", false)
                intent.putExtra("canDrag", false)
                intent.putExtra("canSelect", false)
                intent.putExtra("isAllVisible", isAllVisible)
                intent.putExtra("isMySelf", isMySelf)
                mContext.startActivity(intent)
            }
            finish()
        })
        binding.viewPager.adapter = adapter

        GlobalScope.launch {
            // Entries with a video_url are dropped, and without isAllVisible only index 0 can be
            // kept, so the pager holds at most one photo. Example with isAllVisible: [video,
            // match, photo] gives allImg [match, photo] and initPos 0.
            data.forEachIndexed() { index, photoInfoEntity ->
                if (photoInfoEntity?.big_url.equals(stUrl) && TextUtils.isEmpty(photoInfoEntity?.video_url) && (isAllVisible || index == 0)) {
                    // initPos is an index into allImg, taken before the entry is added, so only an
                    // entry that is kept can set it.
                    initPos = allImg.size
                }
                if (TextUtils.isEmpty(photoInfoEntity?.video_url)) {
                    if (isAllVisible) {
                        allImg.add(photoInfoEntity)
                    } else {
                        if (index == 0) {
                            allImg.add(photoInfoEntity)
                        }
                    }
                }
            }
            // The data and start position are applied only after the whole loop has run, so
            // initPos is final when it is read.
            withContext(Dispatchers.Main) {
                adapter.setData(allImg)
                binding.viewPager.setCurrentItem(initPos, false)
            }
        }
    }


}
