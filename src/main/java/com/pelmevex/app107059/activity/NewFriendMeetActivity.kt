/*
 * Shows a stack of swipeable user cards for meeting people and sends each like or pass to the
 * server. The adapter's action callback and the drag callback from CardSwipeCallback feed the same
 * flow: check login, push the card onto swipedList, post the choice with requestPairChoice, then
 * call showEmptyLayout, which pages in more cards through getData while the server reports more.
 * getData starts a location upload and a list request side by side. The paging state (page,
 * lastUserId, isMore, hasMore, pageLoading) is shared by every request and is reset by refresh and
 * login. Bus events handle greetings, rewards and logins.
 */
package com.pelmevex.app107059.activity

import account.UserManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import api.ChatApi
import callback.ApiCallback
import com.pelmevex.app107059.MyApplication
import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.My.EditPersonInfoActivity
import com.pelmevex.app107059.activity.My.PayMakeFriendsActivity
import com.pelmevex.app107059.activity.adapter.NewFriendMeetAdapter
import com.pelmevex.app107059.databinding.ActivityNewfriendmeetBinding
import com.pelmevex.app107059.entity.NoticeEntity
import com.pelmevex.app107059.entity.pai.PaiFriendChooseEntity
import com.pelmevex.app107059.entity.pai.PaiFriendMeetEntity
import com.pelmevex.app107059.entity.pai.PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList
import com.pelmevex.app107059.meet.CardSwipeCallback
import com.pelmevex.app107059.meet.CardSwipeLayoutManager
import com.pelmevex.app107059.meet.SwipeItemAnimator
import com.pelmevex.app107059.util.DatingHiUtil
import com.pelmevex.app107059.util.PermissionUtils
import com.pelmevex.app107059.util.PermissionUtils.PermissionCallback
import com.pelmevex.app107059.wedgit.dialog.SayHiDialog
import com.pelmevex.app107059.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.entity.event.LoginEvent
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import location.LocationCallback
import location.LocationManager
import location.LocationProvider
import network.ApiClient
import retrofit2.Call

class NewFriendMeetActivity: BaseActivity() {

    /**
     * Set again on each getData call. startLocation only runs when it is non-null; with no
     * provider, no location upload happens at all.
     */
    private var locator: LocationProvider? = null
    /**
     * Paging cursor: the user_id of the last card in the latest page, sent with getPaiMeetList.
     * For example, a page ending with user 812 sends 812 on the next request. Refresh and login
     * reset it to 0.
     */
    var lastUserId = 0


    private var loginDialog: Custom2btnDialog? = null//去登录的Dialog
    /**
     * True only when the activity was opened by an ACTION_VIEW intent and is the root of its task.
     * System back then goes to the main screen instead of only closing.
     */
    private var isTaskRoot = false

    /**
     * These fields and aduid and is_vip hold the card whose greeting action was last tapped, and
     * getHiData hands them to SayHiDialog.
     */
    private var user_avatar: String? = null

    private var user_name: String? = null
    private var is_vip: Boolean = false
    private var aduid: Int = 0
    /**
     * Cards swiped away, oldest first. Undo (action 2) restores and removes the last one, so it
     * works as a stack. Login clears it.
     */
    private var swipedList:MutableList<PaiFriendMeetList> = mutableListOf()

    /**
     * Inflated on first access, which is the layoutManager assignment in init. That same access
     * sets the content view, so no view can be touched before it.
     */
    val binding by lazy {
        ActivityNewfriendmeetBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)

        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            this.isTaskRoot = isTaskRoot()
        }
        // Runs before any CardSwipeLayoutManager is created on the next line.
        CardSwipeLayoutManager.initConfig(applicationContext)

        binding.recyclerView.layoutManager = CardSwipeLayoutManager()
        // Adapter actions: 0 likes the card (choice 1), 1 passes (choice 0), 3 opens the greeting
        // flow and 2 undoes the last swipe. The login guards use return@, which also skips
        // showEmptyLayout at the end, so a rejected action neither pages nor changes the empty
        // state.
        adapter = NewFriendMeetAdapter(mContext) { swipe:Int, item: PaiFriendMeetList? ->
            when(swipe){
                0->{
                    if (!UserManager.getInstance().isLogin()) {
                        // A guest's swipe is not recorded, so the card is put back on the stack.
                        adapter.restoreItem(item!!)
                        showLoginDialog()
                        return@NewFriendMeetAdapter
                    }else{
                        swipedList.add(item!!)//将划走的数据加入列表
                        requestPairChoice(1,item.user_id)
                    }


                }
                1->{
                    if (!UserManager.getInstance().isLogin()) {
                        adapter.restoreItem(item!!)
                        showLoginDialog()
                        return@NewFriendMeetAdapter
                    }else{
                        swipedList.add(item!!)//将划走的数据加入列表
                        requestPairChoice(0,item.user_id)
                    }

                }
                3 -> {
                    if (!UserManager.getInstance().isLogin()) {
                        showLoginDialog()
                        return@NewFriendMeetAdapter
                    }else{
                        // A null item leaves aduid at 0 and is_vip false.
                        aduid = item?.user_id ?: 0
                        user_avatar = item?.user_avatar
                        user_name = item?.user_name
                        is_vip =  item != null && item.is_vip == 1
                        getHiData()
                    }

                }
                2->{
                    // loginVip comes from the last list response or a RewardSuccessEvent, and only
                    // 1 allows undo. For example, with swipedList [A, B], undo restores B and
                    // leaves [A].
                    if (loginVip == 1) {
                        //开通pai会员
                        if (swipedList.size > 0) {
                            //容错
                            val index = swipedList.size - 1
                            //回到上一张
                            adapter.restoreItem(swipedList[index])
                            swipedList.removeAt(index)
                        } else {
                            Toast.makeText(mContext, resources.getString(R.string.no_other), Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        // Users without the membership get a dialog whose OK button opens
                        // PayMakeFriendsActivity.
                        val dialog: Custom2btnDialog? = Custom2btnDialog(mContext)
                        dialog!!.setCanceledOnTouchOutside(false)
                        dialog.showInfo(
                            resources.getString(R.string.tip_meet),
                            resources.getString(R.string.go_to_vip),
                            resources.getString(R.string.no_thanks)
                        )
                        dialog.getOkButton()?.setOnClickListener {
                            dialog.dismiss()
                            startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                        }
                        dialog.getCancelButton()?.setOnClickListener {
                            dialog.dismiss()
                        }

                    }

                }
            }
            showEmptyLayout()
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = SwipeItemAnimator()
        // Drag swipes go through onCardSwiped, apart from the adapter callback, but they end in
        // the same like or pass requests.
        val wipeItemCallback = CardSwipeCallback(applicationContext, adapter, this::onCardSwiped)
        ItemTouchHelper(wipeItemCallback).attachToRecyclerView(binding.recyclerView)

        binding.btnBack.setOnClickListener(this::onBackClick)
        binding.btnAction.setOnClickListener(this::onActionClick)
        binding.btnRefresh.setOnClickListener(this::onRefreshClick)
        binding.btnClose.setOnClickListener(this::onCloseClick)
        // Stays visible until the first list response dismisses it or a failure replaces it.
        mLoadingView!!.showLoading(true)
        getData()
        DatingHiUtil.checkChangeMeetName()
    }
    override fun setAppTheme() {
    }
    override fun onBackPressed() {
        // Only the ACTION_VIEW root case goes to the main screen. The on-screen back button always
        // just finishes.
        if (isTaskRoot) {
            finishAndGoToMain()
        } else {
            finish()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }
    //-----------------------------点击事件区-------------------------------------//
    //返回
    private fun onBackClick(view: View) {
        finish()
    }
    //重试
    private fun onRetryClick(view:View) {
        getData()
    }
    //点击功能按钮
    private fun onActionClick(view:View) {
        // The button's meaning is read back from its text, which showEmptyLayout sets. go_open
        // means the VIP-limit state and leads to payment. Any other text is the incomplete-profile
        // prompt, which opens the editor with type 2 and refresh after a login check.
        if (binding.btnAction.text.equals(getString(R.string.go_open))) {
            startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
        } else if (!UserManager.getInstance().isLogin()) {
            //加个登录判断
            showLoginDialog()
        } else {
            val intent = Intent(mContext, EditPersonInfoActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("refresh", true)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }
    //刷新数据
    private fun onRefreshClick(view:View) {
        // Refresh switches to the getPaiMeetListAgain request from page 1. isMore stays true
        // afterwards, so requestPairChoice then sends is_page 2.
        isMore = true
        lastUserId = 0
        page = 1
        getData()
    }
    //关闭页面
    private fun onCloseClick(view:View) {
        finish()
    }

    //点击登录
    private fun onLoginClick(view:View){
        loginDialog?.dismiss()
        startActivity(Intent(mContext, LoginActivity::class.java))
    }
    //点击取消
    private fun onLoginCancelClick(view: View) {
        loginDialog?.dismiss()
    }

    /**
     * Uses the same mapping as the adapter: swipe 1 sends choice 0 and anything else sends choice
     * 1. Unlike the adapter path, showEmptyLayout runs before the card is recorded and the choice
     * is posted.
     */
    private fun onCardSwiped(swipe:Int,item: PaiFriendMeetList?){
        if (!UserManager.getInstance().isLogin()) {
            adapter.restoreItem(item!!)
            showLoginDialog()
            return
        }
        showEmptyLayout()
        if (swipe==1){
            swipedList.add(item!!)//将划走的数据add到swiped列表
            requestPairChoice(0,item.user_id)
        }else{
            swipedList.add(item!!)
            requestPairChoice(1,item.user_id)
        }
    }
    //------------------------请求数据区-----------------------------------------//
    //获取接口数据
    var isMore = false
    private lateinit var adapter: NewFriendMeetAdapter

    var loginVip = 0

    /**
     * The location upload and the list request start independently. getIsMoreData runs right away
     * and does not wait for permission or a location fix.
     */
    fun getData() {
        locator = LocationManager.getProvider()
         PermissionUtils.requestLocationPermission(this, object : PermissionCallback {
            override fun hasPermission() {
                if (locator != null) {
                    locator!!.startLocation(
                        mContext,
                        object : LocationCallback {
                            override fun locationError(error_message: String?) {
                                // A failed fix, like a denied permission, still uploads, with
                                // empty coordinates.
                                getGpsData("", "")
                            }

                            override fun locationSuccess(result: LocationResultEntity?) {
                                // Coordinates are sent as text. A null result gives the string
                                // "null" for both values.
                                getGpsData("" + result?.longitude, "" + result?.latitude)
                            }

                        }
                    )
                }
            }

            override fun noPermission() {
                getGpsData("", "")
            }
        })
        getIsMoreData(isMore)
    }

     fun getGpsData(longitude: String, latitude: String) {
        // Every callback is empty, so the upload's outcome never affects the screen.
        ApiClient.getInstance().creatBaseApi(ChatApi::class.java)
            .uploadLocation(longitude, latitude)
            .enqueue(object : ApiCallback<BaseEntity<NoticeEntity.NoticeEntityData>>() {
                override fun onSuc(homeEntityBaseEntity: BaseEntity<NoticeEntity.NoticeEntityData>?) {}
                override fun onFail(call: Call<BaseEntity<NoticeEntity.NoticeEntityData>>?, t: Throwable?, errorCode: Int) {}
                override fun onOtherRet(homeEntityBaseEntity: BaseEntity<NoticeEntity.NoticeEntityData>?, ret: Int) {}
                override fun onAfter() {}
            })
    }

    //获取高质量打招呼打模板数据
    fun getHiData() {
        // Only r == 0 shows anything. A non-empty template list opens SayHiDialog tagged
        // "NewFriendMeetActivity", which onEvent(PaiGreetEvent) matches against the class's simple
        // name. An empty list shows the server text as a toast.
        DatingHiUtil.loadPaiHiList(aduid) { paiHiEntityBaseEntity, r ->
            if (r == 0) {
                if (paiHiEntityBaseEntity?.data != null && paiHiEntityBaseEntity?.data
                        ?.size ?: 0 > 0
                ) {
                    SayHiDialog(
                        mContext,
                        "NewFriendMeetActivity"
                    ).showDialog(
                        aduid,
                        paiHiEntityBaseEntity?.data,
                        user_avatar,
                        user_name,
                        is_vip
                    )
                } else {
                    Toast.makeText(mContext, "" +paiHiEntityBaseEntity?.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun getIsMoreData(isMore: Boolean) {
        var call: Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>? = null
        // isMore picks the endpoint. Only getPaiMeetList receives the lastUserId cursor.
        if (isMore) {
            call = ApiClient.getInstance().creatBaseApi(ChatApi::class.java)
                .getPaiMeetListAgain(page)
        } else {
            call = ApiClient.getInstance().creatBaseApi(ChatApi::class.java)
                .getPaiMeetList(page, lastUserId)
        }
        // Set before enqueue and cleared in onAfter, so showEmptyLayout skips fetching while this
        // request is out.
        pageLoading = true
        call!!.enqueue(object :
            ApiCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
            override fun onSuc(homeEntityBaseEntity: BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>?) {
                mLoadingView?.dismissLoadingView()
                try {
                     // Defaults to 0 when missing, which disables undo until a reward event
                     // arrives.
                     loginVip = homeEntityBaseEntity?.data?.login_vip?:0
                     // A missing meet_allow also differs from 0 and shows the content. Only an
                     // explicit 0 leaves the views, hasMore and isNotFull as they were.
                     if (homeEntityBaseEntity?.data?.meet_allow != 0) {
                         binding.emptyLayout.visibility = View.GONE
                         binding.contentLayout.visibility = View.VISIBLE
                         val list: MutableList<PaiFriendMeetList?>? =
                               homeEntityBaseEntity?.data?.list
                           if (list != null && list.size >= 1  ) {
                               lastUserId = homeEntityBaseEntity?.data?.list?.get(list.size - 1)?.user_id?:0
                               // Page 1 replaces the cards and later pages append. page only
                               // advances on a non-empty list, so after an empty later page the
                               // same page is requested again.
                               if (page == 1) {
                                   adapter.setNewData(list)
                               } else {
                                   adapter.addData(list)
                               }
                               page += 1
                           } else if (page == 1) {
                               // An empty first page shows the empty layout directly, keeping
                               // whatever texts it last had.
                               showFail(0, 0)
                           }
                         // For example, have_more 0 with is_full 1 stops further paging, and once
                         // the cards run out showEmptyLayout shows the VIP-limit texts.
                         hasMore = homeEntityBaseEntity?.data?.have_more == 1
                         isNotFull = homeEntityBaseEntity?.data?.is_full == 0
                      }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onOtherRet(homeEntityBaseEntity: BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>?, ret: Int) {
                // Both a non-success ret and a network failure show the failed view, whose retry
                // calls getData.
                showFail(1, ret)
            }

            override fun onFail(
                call: Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>?,
                t: Throwable?,
                errorCode: Int
            ) {
                showFail(1, errorCode)
            }

            override fun onAfter() {
                pageLoading = false
            }
        })
    }
    fun requestPairChoice(like:Int,user_id: Int) {
        // is_page tells which list the card came from: 2 after a refresh, otherwise 1. The third
        // argument is always 1.
        var is_page = if (isMore) 2 else 1
        ApiClient.getInstance()
            .creatBaseApi(ChatApi::class.java)
            .choosePaiFriend(user_id, like, 1, is_page).enqueue(object :
                ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                override fun onSuc(baseEntity: BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>?) {
                    val paiFriendChooseData = baseEntity?.data
                    if (paiFriendChooseData != null) {
                        // Opens PairSuccessActivity only when like_yet is 1, is_like_both is 0 and
                        // like_name is non-empty. Every other response and every failure is
                        // dropped.
                        if (paiFriendChooseData?.like_yet == 1 && paiFriendChooseData?.is_like_both == 0 && !TextUtils.isEmpty(
                                paiFriendChooseData?.like_name
                            )
                        ) {
                            val intent =
                                Intent(mContext, PairSuccessActivity::class.java)
                            intent.putExtra("uid", paiFriendChooseData?.uid)
                            intent.putExtra("name", paiFriendChooseData?.like_name)
                            intent.putExtra("avatar", paiFriendChooseData?.user_icon)
                            intent.putExtra("isJoin", paiFriendChooseData?.is_join)
                            intent.putExtra("age", paiFriendChooseData?.age)
                            intent.putExtra("distance", paiFriendChooseData?.distance)
                            intent.putExtra("height", paiFriendChooseData?.height)
                            startActivity(intent)
                        }
                    }
                }

                override fun onFail(call: Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>?, t: Throwable?, errorCode: Int) {
                }

                override fun onAfter() {

                }

                override fun onOtherRet(baseEntity: BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>?, ret: Int) {
                }
            })
    }
    //显示空数据布局
     var hasMore = true
     var isNotFull = true
     private  var page = 1
     // true while a page request is out, so swipes meanwhile don't ask for the same page again
     private var pageLoading = false
    /**
     * While hasMore is true a call fetches the next page, unless one is already on its way, and
     * returns, leaving visibility unchanged; the empty state is only worked out once the server
     * says no more.
     */
    fun showEmptyLayout() {
        if (hasMore) {
            if (!pageLoading) getData()
            return
        }
        val list = adapter.getDataList()
        // Cards still on the stack keep the content visible even when the server has nothing more
        // to send.
        if (list != null && list.size != 0) {
            binding.emptyLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            // isNotFull comes from is_full == 0. This branch asks the user to complete their meet
            // info and hides refresh. The other branch shows the VIP-limit texts with go_open,
            // which onActionClick checks.
            if (isNotFull) {
                binding.tvEmptyTitle.text = getString(R.string.complete_meet_info)
                binding.tvEmptyTip.text =getString(R.string.complete_meet_info_tip)
                binding.btnAction.text =getString(R.string.now_go)
                binding.btnRefresh.visibility = View.GONE
            } else {
                binding.tvEmptyTitle.text =getString(R.string.vip_nolimit_meet)
                binding.tvEmptyTip.text =getString(R.string.meet_to_limit)
                binding.btnAction.text =getString(R.string.go_open)
                binding.btnRefresh.visibility = View.VISIBLE
            }
        }
    }
    //请求失败
    fun showFail(type: Int, errorCode: Int) {
        // Type 0 is used for an empty first page. Any other type shows the loading view's failed
        // state, and its retry keeps the current page, cursor and isMore.
        if (type == 0) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            mLoadingView!!.showFailed(errorCode)
            mLoadingView!!.setOnFailedClickListener(this::onRetryClick)
        }

    }
    //显示登录弹框
    fun showLoginDialog() {
        // One dialog is created and reused, and its buttons are rebound on every show.
        if (loginDialog == null) {
            loginDialog = Custom2btnDialog(mContext)
        }
        loginDialog?.setCanceledOnTouchOutside(false)
        loginDialog?.showInfo(
            resources.getString(R.string.tip_login),
            resources.getString(R.string.immediately_login),
            resources.getString(R.string.cruel_refusal)
        )
        loginDialog?.getOkButton()?.setOnClickListener(this::onLoginClick)
        loginDialog?.getCancelButton()?.setOnClickListener(this::onLoginCancelClick)
    }
    public fun onEvent(paiGreetEvent: PaiGreetEvent) {
        // Handles only greetings from a dialog created by this activity, whose tag is the class's
        // simple name.
        if (javaClass.simpleName == paiGreetEvent.tag) {
            DatingHiUtil.sayHiDating(paiGreetEvent.uid, paiGreetEvent.notifytext_id)
        }
    }
    fun onEvent(rewardSuccessEvent: RewardSuccessEvent) {
        // If the empty state is showing, the list is reloaded. Otherwise only undo is enabled,
        // leaving the current cards in place.
        if (binding.emptyLayout.visibility == View.VISIBLE) {
            getData()
        } else {
            loginVip = 1
        }
    }

    fun onEvent(loginEvent: LoginEvent?) {
        mLoadingView?.showLoading(true)
        // Drops the swipe history and all cards and resets the cursor and page before reloading.
        // isMore is left as it was, so the same endpoint is used.
        swipedList.clear()
        adapter.getDataList()?.clear()
        adapter.notifyDataSetChanged()
        lastUserId = 0
        page = 1
        getData()
    }
}
