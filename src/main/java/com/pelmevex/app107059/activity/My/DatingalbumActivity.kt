/*
 * Shows a three-column grid of photos passed in through the intent's "data" extra, with extras
 * that switch on drag reordering and single selection. In select mode a tap only records or clears
 * the chosen photo's url and key. Otherwise it opens a video or photo viewer. Back navigation
 * reports any reorder or selection through the application bus before finishing. The activity
 * registers with that bus in init and unregisters in onDestroy, and receives RewardSuccessEvent
 * through onEvent while registered.
 */
package com.pelmevex.app107059.activity.My

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import state.StatusBarUtil
import com.pelmevex.app107059.MyApplication
import com.pelmevex.app107059.activity.DatingPhotoActivity
import com.pelmevex.app107059.activity.VideoFullScreenActivity
import com.pelmevex.app107059.activity.adapter.DatingalbumAdapter
import com.pelmevex.app107059.databinding.ActivityDatingalbumBinding
import com.pelmevex.app107059.base.BaseActivity
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent
import com.qianfanyun.base.entity.my.PhotoInfoEntity
import java.io.Serializable
import java.util.Collections

class DatingalbumActivity : BaseActivity() {
    lateinit var adapter: DatingalbumAdapter
    var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Set from the intent; if true, a drag helper is attached to the grid.
     */
    var canDrag = false
    /**
     * Becomes true after the first drag move and makes onBackPressed post the reordered list.
     */
    var changed = false
    /**
     * When true, taps select photos instead of opening viewers, and back posts the selection.
     */
    var canSelect = false
    var selectedUrl: String? = null
    var selectedKey: String? = null
    var photos: List<PhotoInfoEntity>? = null
    // Inflated reflectively through the binding's static inflate method, then set as content view
    val binding: ActivityDatingalbumBinding by lazy {
        val viewBinding = ActivityDatingalbumBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatingalbumBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }


    /**
     * Registering with the bus first lets onEvent receive rewards for as long as the activity
     * lives.
     */
    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)

        photos = intent.getSerializableExtra("data") as List<PhotoInfoEntity>
        canDrag = intent.getBooleanExtra("canDrag", false)
        canSelect = intent.getBooleanExtra("canSelect", false)
        val isAllVisible: Boolean = intent.getBooleanExtra("isAllVisible", false)
        val isMySelf: Boolean = intent.getBooleanExtra("isMySelf", false)
        // This local holds the incoming "key" extra and is used only to find the start position.
        // The selection fields are filled later by taps.
        var selectedUrl = ""
        if (intent.getStringExtra("key") != null) {
            selectedUrl = intent.getStringExtra("key")!!
        }
        var position: Int = -1

        // Finds the index of the photo whose key equals the given one. If the key appears more
        // than once, the last match wins. With no match or no key, position stays -1.
        try {
            if (!TextUtils.isEmpty(selectedUrl)) {
                for (i in 0 until (photos?.size ?: 0)) {
                    if (selectedUrl == photos?.get(i)?.key) {
                        position = i
                    }
                }
            } else {
                position = -1
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        binding.backButton.setOnClickListener { onBackPressed() }

        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)

        // Receives the tapped photo and whether it is now selected.
        adapter = DatingalbumAdapter(isMySelf, isAllVisible, mContext, photos ?: ArrayList(), canSelect, position, { photoInfo, isSelected ->
            if (canSelect) {
                if (isSelected) {
                    this.selectedUrl = photoInfo.url
                    this.selectedKey = photoInfo.key
                } else {
                    this.selectedUrl = null
                    this.selectedKey =
                        null;
                }
            } else {
                val intent1 = Intent(mContext, DatingPhotoActivity::class.java)
                val showMenu: Boolean = intent.getBooleanExtra("showMenu", false)
                // A photo with a non-empty video_url opens the full-screen video player with its
                // big_url as cover; otherwise the photo viewer gets the whole list with drag and
                // select turned off.
                if (!TextUtils.isEmpty(photoInfo.video_url)) {
                    val intent = Intent(mContext, VideoFullScreenActivity::class.java)
                    intent.putExtra("video_path", photoInfo.video_url)
                    intent.putExtra("cover_url", photoInfo.big_url)
                    mContext.startActivity(intent)
                } else {
                    intent1.putExtra("url", photoInfo.big_url)
                    intent1.putExtra("data", photos as Serializable?)
                    intent1.putExtra("canDrag", false)
                    intent1.putExtra("canSelect", false)
                    intent1.putExtra("isAllVisible", isAllVisible)
                    intent1.putExtra("isMySelf", isMySelf)
                    intent1.putExtra("showMenu", showMenu)
                    mContext.startActivity(intent1)
                }
                // With showMenu set, the album closes after launching the viewer, so back from the
                // viewer skips it.
                if (showMenu) {
                    finish()
                }
            }
        })

        binding.recyclerView.adapter = adapter

        if (canDrag) {
            val callback = object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Swipe flags are 0, so no swipe direction is enabled and onSwiped has nothing
                    // to handle.
                    val dragFlags = ItemTouchHelper.Callback.makeMovementFlags(15, 0)
                    return dragFlags
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Adjacent swaps shift the dragged item step by step. From 1 to 3 the code
                    // swaps (1,2) then (2,3), so the item lands at 3 and the items at 2 and 3 each
                    // move up one slot.
                    val from = viewHolder.adapterPosition
                    val to = target.adapterPosition
                    if (from < to) {
                        for (i in from until to) {
                            Collections.swap(photos, i, i + 1)
                        }
                    } else {
                        for (i in from downTo to + 1) {
                            Collections.swap(photos, i, i - 1)
                        }
                    }
                    adapter.notifyItemMoved(from, to)
                    changed = true
                    return true
                }

                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    direction: Int
                ) {//滑动的时候

                }
            }
            itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper?.attachToRecyclerView(binding.recyclerView)
        }
    }

    override fun onBackPressed() {
        val statusBarUtil = StatusBarUtil()
        // When both a reorder and a selection apply, the same object is posted twice. The second
        // post changes its type and adds url and key, but it still carries the photo list set
        // here.
        if (changed) {
            statusBarUtil.setType(13)
            statusBarUtil.setPhotoList(photos)
            MyApplication.getBus().post(statusBarUtil)
        }
        if (canSelect) {
            statusBarUtil.setType(24)
            statusBarUtil.setUrl(selectedUrl)
            statusBarUtil.setKey(selectedKey)
            MyApplication.getBus().post(statusBarUtil)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Called through the bus registration. A reward with isChangliaoka true closes the album; any
     * other event, including null, makes the adapter show all photos.
     */
    fun onEvent(event: RewardSuccessEvent?) {
        if (event?.isChangliaoka == true) {
            finish()
        } else {
            adapter.setAllVisible(true)
        }
    }

    override fun setAppTheme() {

    }
}
