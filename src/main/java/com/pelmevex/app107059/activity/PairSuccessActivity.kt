/*
 * Shows a pairing screen for another user and lets the current user greet them. init copies the
 * other user's id, name, avatar, age, distance and height from the launching intent into fields,
 * loads both users' avatars and builds the bold-name tip text. The say-hello handler and sendMsg
 * read those fields later, so they rely on init having run first. Depending on AppConfig's say-hi
 * mode, a logged-in user either sends a greeting through SayHiApi or opens ChatActivity with the
 * same data, while a logged-out user is sent to LoginActivity.
 */
package com.pelmevex.app107059.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.Toast
import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.Chat.ChatActivity
import com.pelmevex.app107059.databinding.ActivityPairsuccessBinding
import com.pelmevex.app107059.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.AvatarLoader
import com.wangjing.utilslibrary.ClickUtil
import callback.ApiCallback
import api.SayHiApi
import account.UserManager
import config.AppConfig
import retrofit2.Call
import network.ApiClient
import com.pelmevex.app107059.util.StringUtils

class PairSuccessActivity : BaseActivity() {
    // a field, not a property: a getUserId() getter would clash with the platform Context.getUserId()
    @JvmField var userId:Int=0
    var isJoin:Int=0
    var nickname:String?=null
    var avatar:String?=null
    var age : String?=null
    var distance : String?=null
    var height : String?=null
    private val binding: ActivityPairsuccessBinding by binding()

    override fun init(savedInstanceState: Bundle?) {
        // Missing int extras fall back to 0 and missing string extras to null, and these values
        // are forwarded unchanged by both greeting paths.
        userId=intent.getIntExtra("uid",0)
        nickname=intent.getStringExtra("name")
        avatar=intent.getStringExtra("avatar")
        isJoin=intent.getIntExtra("isJoin",0)
        age = intent.getStringExtra("age")
        distance = intent.getStringExtra("distance")
        height = intent.getStringExtra("height")
        AvatarLoader.loadAvatar(
            binding.ivMyPairsuccess,
            StringUtils.relpaceJING(UserManager.getInstance().faceurl),
        )
        AvatarLoader.loadAvatar(
            binding.ivOtherPairsuccess,
            StringUtils.relpaceJING(avatar),
        )
        // The nickname sits between the two localized strings and is wrapped in bold tags, so only
        // the name is emphasized in the tip.
        val sp = Html.fromHtml(
            resources.getString(R.string.you_and) + " <b><font>" + nickname + "</font></b> " + resources.getString(R.string.double_like)
        )
        binding.tvPairTip.text = sp

        binding.ivClose.setOnClickListener {  finish() }
        binding.btnSayHello.setOnClickListener {
            // A tap that ClickUtil reports as a fast click is dropped before any login check, API
            // call or navigation.
            if (ClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            if (UserManager.getInstance().isLogin()) {
                // Mode 1 greets directly through the API without leaving this screen; any other
                // mode value opens the chat screen instead.
                if (AppConfig.getInstance().getSayHiMode() == 1) {
                    sendMsg();
                } else {
                    var intent = Intent(mContext, ChatActivity::class.java)
                    // The uid extra was read here as an Int but is passed on as a String, and
                    // isJoin goes out under the key "is_join".
                    intent.putExtra("uid" ,userId.toString())
                    intent.putExtra("nickname" ,nickname)
                    intent.putExtra("headimagename" ,avatar)
                    intent.putExtra("isFromPaiFriend" ,true)
                    intent.putExtra("is_join" ,isJoin)
                    intent.putExtra("age" ,age)
                    intent.putExtra("distance" ,distance)
                    intent.putExtra("height" ,height)
                    startActivity(intent)

                }
            } else {
                startActivity(Intent(mContext, LoginActivity::class.java))
            }
        }
        binding.btnBack.setOnClickListener {  finish() }
    }

    fun sendMsg() {
        val api = ApiClient.getInstance().create(SayHiApi::class.java)
        // The safe call means no request is sent and no callback fires when sayHi returns null.
        api.sayHi(userId)?.enqueue(object : ApiCallback<BaseEntity<Any>>(){
            override fun onSuc(data: BaseEntity<Any>?) {
                // Only this success callback gives feedback; failures, other return codes and the
                // completion hook do nothing.
                Toast.makeText(mContext, resources.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
            }

            override fun onFail(call: Call<BaseEntity<Any>>?, e: Throwable?, code: Int) {
            }

            override fun onOtherRet(called: BaseEntity<Any>?, ret: Int) {
            }

            override fun onAfter() {
            }

        })
    }

}
