/*
 * Shows a visitor list as a RecyclerView with one row per visit record and one footer row after
 * them that reflects the paging state. The owner fills rows with setData and appends pages with
 * addData. It moves the footer between states with updateFooterState. Footer clicks do not load
 * anything here: they post a message to the Handler passed in, and the owner must answer by adding
 * data and setting a new footer state. Row taps open the user's home page. The say-hi button asks
 * for login, or fetches greeting options and then opens SayHiDialog.
 */
package com.pelmevex.app107059.fragment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.DatingHomeActivity
import com.pelmevex.app107059.entity.MeetRecordListEntity
import com.pelmevex.app107059.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app107059.entity.pai.PaiHiEntity
import com.pelmevex.app107059.util.DatingHiUtil
import com.pelmevex.app107059.util.PageNavigator
import com.pelmevex.app107059.wedgit.dialog.SayHiDialog
import com.wangjing.utilslibrary.ClickUtil
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ViewUtil

import image.DisplayOptions
import image.ImageLoader

import account.UserManager

import java.util.regex.Pattern

/**
 * 约会足迹适配器
 */
class DatingFootprintAdapter(context: Context, type: Int, mHandler: Handler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater
    private var handler: Handler
    /**
     * Stays null until setData is called, and while it is null or empty the adapter reports no
     * rows at all, including no footer.
     */
    private var dataList: MutableList<MeetRecordListEntity>? = null
    //类型，为1时显示访问次数
    var type: Int = 0
    var mContext: Context

    /**
     * View-type codes: 0 marks a record row and 1 marks the footer row.
     */
    private var itemType = 0
    private val footerType = 1
    //脚布局状态：1103 加载中，1104 加载更多，1105 没有更多，1106 加载失败
    private var footerState = 1104
    /**
     * Pixel value of 15dp, set in init and passed to ViewUtil.setRoundBackground for the age,
     * height and education backgrounds.
     */
    private var padding = 0

    fun setData(list: MutableList<MeetRecordListEntity>?) {
        this.dataList = list
        notifyDataSetChanged()
    }

    fun addData(data: MutableList<MeetRecordListEntity>) {
        // New rows start at the old size, which is the footer's position, so the footer shifts
        // down to stay last.
        val start = dataList?.size ?: 0
        dataList?.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    /**
     * Adds one slot for the footer only when there are records, so 10 records give 11 rows with
     * the footer at position 10.
     */
    override fun getItemCount(): Int {
        val size = dataList?.size ?: 0
        if (size == 0) {
            return 0
        }
        return size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the footer: with 11 rows, position 10 gives 10 + 1 == 11, so
        // it returns footerType.
        return if (position + 1 == itemCount) {
            footerType
        } else {
            itemType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (viewType) {
            itemType -> {
                return ItemHolder(
                    inflater.inflate(
                        R.layout.item_dating_footprint,
                        parent,
                        false
                    )
                )
            }
            footerType -> {
                return FooterHolder(
                    inflater.inflate(
                        R.layout.item_footer,
                        parent,
                        false
                    )
                )
            }

            else -> {
                return ItemHolder(
                    inflater.inflate(
                        R.layout.item_dating_footprint,
                        parent,
                        false
                    )
                )

            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Record rows take positions 0 to size - 1, so the position is used directly as the
            // list index.
            val info = dataList?.get(position)
            if (type == 1) {
                holder.numText.visibility = View.VISIBLE
            } else {
                holder.numText.visibility = View.GONE
            }

            // Any exception while binding is printed, and the rest of this row's binding is
            // skipped instead of crashing the list.
            try {
                val userInfo = info?.user?.data
                // With no user data, the avatar, name, tags and click listeners are left as they
                // are, but the visit text below is still set.
                if (userInfo != null) {
                    //头像
                    ImageLoader.loadImage(
                        holder.avatar,
                        userInfo.avatar ?: "",
                        DisplayOptions.builder()
                            .placeholder(R.mipmap.icon_default_avatar)
                            .error(R.mipmap.icon_default_avatar)
                            .build()
                    )
                    //昵称
                    holder.nameText.setText(userInfo.username)
                    //是否是VIP，1为VIP
                    val vip = userInfo.is_vip
                    if (vip == 1) {
                        holder.vipIcon.visibility = View.VISIBLE
                    } else {
                        holder.vipIcon.visibility = View.GONE
                    }
                    //性别 1：男，其他：女
                    when (userInfo.gender) {
                        1 -> {
                            ViewUtil.setRoundBackground(
                                holder.ageLayout,
                                Color.parseColor("#3BC9FF"),
                                padding
                            )
                            holder.sexIcon.setImageResource(R.mipmap.icon_boy)
                        }
                        else -> {
                            ViewUtil.setRoundBackground(
                                holder.ageLayout,
                                Color.parseColor("#FF6596"),
                                padding
                            )
                            holder.sexIcon.setImageResource(R.mipmap.icon_gril)
                        }
                    }
                    //年龄
                    holder.ageText.text = userInfo.age
                    //身高
                    val height = userInfo.height
                    if (TextUtils.isEmpty(height)) {
                        holder.heightText.visibility = View.GONE
                    } else {
                        holder.heightText.visibility = View.VISIBLE
                        holder.heightText.text = height
                    }
                    //学历
                    if (TextUtils.isEmpty(userInfo.education)) {
                        holder.educationText.visibility = View.GONE
                    } else {
                        holder.educationText.visibility = View.VISIBLE
                        holder.educationText.text = userInfo.education
                    }
                    //hi
                    holder.optionText.text = mContext.getString(R.string.sayhi)
                    //关闭按钮，点击无操作
                    holder.closeIcon.setOnClickListener {
                    }
                    //Say Hi
                    holder.optionText.setOnClickListener {
                        // Throttles repeated taps before the login check and the network request.
                        if (ClickUtil.isFastClick())
                            return@setOnClickListener
                        // Logged-out users go to login and do not fetch greetings.
                        if (UserManager.getInstance().isLogin()){
                            showSayHiDialog(userInfo)
                        }else{
                            PageNavigator.jumpToLogin()
                        }

                    }
                    //跳转详情页
                    holder.itemView.setOnClickListener {
                        if (ClickUtil.isFastClick())
                            return@setOnClickListener
                        val intent = Intent(mContext, DatingHomeActivity::class.java)
                        intent.putExtra("user_id", userInfo.user_id.toString())
                        mContext.startActivity(intent)
                    }
                }


                //次数 +  天前最后一次访问
                val times = "${info?.times_desc} · ${info?.last_access_desc}"
                val builder = SpannableStringBuilder(times)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#757BF7"))
                // Colors only the first run of digits in times_desc. Its offsets are also valid in
                // the joined string because times_desc comes first. In "visited 12 times" the
                // match spans 8 to 10.
                val p = Pattern.compile("[0-9]+")
                val m = p.matcher(info?.times_desc)
                if (m.find()) {
                    builder.setSpan(
                        colorSpan,
                        m.start(),
                        m.start() + m.group().length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val colorSpan2 = ForegroundColorSpan(Color.parseColor("#999999"))
                // Grays everything after times_desc plus the three separator characters. With "3
                // times" (length 7), the span covers 10 to the end, which is the last-access part.
                builder.setSpan(
                    colorSpan2,
                    (info?.times_desc?.length ?: 0) + 3,
                    times.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.numText.text = builder
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Any holder that is not an ItemHolder is the footer, because onCreateViewHolder only
            // builds those two kinds.
            bindFooter(holder as FooterHolder)
        }
    }

    /**
     * 底部状态判断
     */
    fun bindFooter(viewHolder: FooterHolder) {
        // Each known state shows exactly one of the four footer views and hides the rest. Any
        // other value leaves the views as they were.
        when (footerState) {
            //加载中
            1103 -> {
                viewHolder.progress.visibility = View.VISIBLE
                viewHolder.loadMore.visibility = View.GONE
                viewHolder.noMore.visibility = View.GONE
                viewHolder.again.visibility = View.GONE
            }
            //加载更多
            1104 -> {
                viewHolder.progress.visibility = View.GONE
                viewHolder.loadMore.visibility = View.VISIBLE
                viewHolder.noMore.visibility = View.GONE
                viewHolder.again.visibility = View.GONE
                // Posts what 1104 to the owner's Handler, which is expected to start the next page
                // load.
                viewHolder.loadMore.setOnClickListener {
                    handler.sendEmptyMessage(1104)
                }
            }
            //没有更多
            1105 -> {
                viewHolder.loadMore.visibility = View.GONE
                viewHolder.progress.visibility = View.GONE
                viewHolder.noMore.visibility = View.VISIBLE
                viewHolder.again.visibility = View.GONE

            }
            //加载失败
            1106 -> {
                viewHolder.loadMore.visibility = View.GONE
                viewHolder.progress.visibility = View.GONE
                viewHolder.noMore.visibility = View.GONE
                viewHolder.again.visibility = View.VISIBLE
                viewHolder.again.setOnClickListener {
                    // Posts what 1106 so the owner can retry the failed load.
                    handler.sendEmptyMessage(1106)
                }
            }
        }
    }

    /**
     * 设置状态
     */
    fun updateFooterState(state: Int) {
        // Rebinds only the footer, which is always the last row, so the record rows are not
        // redrawn.
        footerState = state
        notifyItemChanged(itemCount - 1)
    }

    /**
     * 点击弹出Say Hi弹出
     */
    fun showSayHiDialog(bean: DatingHomeHeaderEntity) {
        // The callback shows the dialog only when code is 0 and the list is non-empty. When code
        // is 0 and the list is empty, it toasts the server's text. Any other code does nothing. A
        // null user_id is sent as 0.
        DatingHiUtil.loadPaiHiList(bean.user_id?.toInt() ?: 0) { response, code ->
            if (code == 0) {
                if (response?.data != null && response.data!!.size > 0) {
                    // The dialog gets the user's id, the fetched greeting options, the avatar, the
                    // name and whether is_vip equals 1.
                    val sayHiDialog = SayHiDialog(mContext, "DatingFootprintActivity")
                    sayHiDialog.show(
                        bean.user_id?.toInt() ?: 0,
                        response.data as MutableList<PaiHiEntity.PaiHiData>,
                        bean.avatar,
                        bean.username,
                        bean.is_vip == 1
                    )
                } else {
                    Toast.makeText(mContext, "" + response?.text, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Declared inner so that its init can read the outer adapter's padding.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeIcon: ImageView = itemView.findViewById(R.id.iv_close_dating_footprint)
        var avatar: ImageView = itemView.findViewById(R.id.avatar_item_dating_footprint)
        var nameText: TextView = itemView.findViewById(R.id.name_item_dating_footprint)
        var vipIcon: ImageView = itemView.findViewById(R.id.vip_item_dating_footprint)
        var optionText: TextView = itemView.findViewById(R.id.tv_option_dating_footprint)
        var ageLayout: LinearLayout = itemView.findViewById(R.id.ll_age_dating_footprint)
        var sexIcon: ImageView = itemView.findViewById(R.id.iv_sex_dating_footprint)
        var ageText: TextView = itemView.findViewById(R.id.age_item_dating_footprint)
        var heightText: TextView = itemView.findViewById(R.id.height_item_dating_footprint)
        var educationText: TextView = itemView.findViewById(R.id.education_item_dating_footprint)
        var numText: TextView = itemView.findViewById(R.id.num_item_dating_footprint)

        /**
         * The height and education colors are the same on every row, so they are applied once per
         * holder instead of on each bind.
         */
        init {
            ViewUtil.setRoundBackground(heightText, Color.parseColor("#7C92FC"), padding)
            ViewUtil.setRoundBackground(educationText, Color.parseColor("#469BFC"), padding)
        }
    }

    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progress: ProgressBar = itemView.findViewById(R.id.pro_footer)
        var noMore: TextView = itemView.findViewById(R.id.tv_footer_nomore)
        var again: TextView = itemView.findViewById(R.id.tv_footer_again)
        var loadMore: TextView = itemView.findViewById(R.id.tv_footer_loadmore)
        var footerLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)

    }

    /**
     * Runs after the field initializers above. It assigns the context, inflater and handler
     * fields, which have no initializer, and converts the 15dp padding to pixels before any holder
     * is created.
     */
    init {
        this.mContext = context
        this.type = type
        this.inflater = LayoutInflater.from(context)
        this.handler = mHandler
        this.padding = DensityUtil.dp2px(context, 15f)
    }
}
