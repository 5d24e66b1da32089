/*
 * Lets a user pick a file to attach to a forum post, choose a reward amount for it, and upload it
 * to Qiniu storage before returning it. navToActivity stores the edit flag, the ForumItemEntity
 * and the callback in companion fields before starting the activity, so these are shared by every
 * instance and must be set before it opens. init fills the reward picker and wires the buttons;
 * for a new attachment it opens the system file picker at once, and onActivityResult stores the
 * chosen file on the entity. Confirm requests an upload token, uploads the file, rewrites the
 * entity's url to the stored location, hands the entity to the callback and finishes.
 */
package com.pelmevex.app107059.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app107059.databinding.ActivityAccessorySelectBinding
import com.pelmevex.app107059.newforum.utils.ForumPublishDataManager
import com.pelmevex.app107059.newforum.widget.RewardDialog
import com.pelmevex.app107059.util.FilePathUtil
import com.pelmevex.app107059.util.PageNavigator
import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType
import com.pelmevex.app107059.base.BaseActivity
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig
import com.qianfanyun.base.entity.forum.newforum.RewardStepBean
import com.qianfanyun.base.util.ResponseErrorHandler
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.wangjing.utilslibrary.DelayedTaskScheduler
import com.wangjing.utilslibrary.LogUtil
import account.UserManager
import callback.DataCallback
import utils.StatusBarUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

class AccessorySelectActivity : BaseActivity() {
    // Inflated on first access; also sets the content view
    private val viewBinding: ActivityAccessorySelectBinding by lazy {
        val binding = ActivityAccessorySelectBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(binding.root)
        binding
    }
    private var rewardDialog: RewardDialog? = null

    override fun setAppTheme() {
    }

    /**
     * Request code 1002 must match the check in onActivityResult; if no app can handle the content
     * intent nothing happens and the screen stays open.
     */
    private fun goSystemFolder() {
        val intent: Intent = PageNavigator.createGetContentIntent("*/*")
        if (intent.resolveActivity(mContext.packageManager) != null) {
            this.startActivityForResult(intent, 1002)
        }
    }

    /**
     * In edit mode the existing name, content and reward are shown, and every step's isSelect is
     * reset so only the one whose cash equals the entity's reward_cash is marked. For a new
     * attachment the first step becomes the default, so reward_step must hold at least one entry.
     */
    private fun initView() {
        val config: PublishInitConfig = ForumPublishDataManager.getInstance().publishInitConfig
        val stepBeans: List<RewardStepBean> = config.reward_step
        if (isEdit) {
            viewBinding.rename.setText(forumItemEntity.reName)
            viewBinding.fileName.setText(forumItemEntity.content)
            for (bean in stepBeans) {
                bean.isSelect = false
                if (forumItemEntity.reward_cash == bean.cash) {
                    bean.isSelect = true
                    viewBinding.rewardTitle.setText(bean.title)
                }
            }
        } else {
            forumItemEntity.setReward_cash(stepBeans.get(0).cash)
            viewBinding.rewardTitle.setText(stepBeans.get(0).title)
        }
        rewardDialog = RewardDialog(this)
        // Picking a step in the dialog updates both the entity's reward_cash and the shown title;
        // a null selection changes nothing.
        rewardDialog?.setData(stepBeans, DataCallback { bean ->
            if (bean != null) {
                forumItemEntity.setReward_cash(bean.cash)
                viewBinding.rewardTitle.setText(bean.title)
            }
        })
    }

    private fun initListeners() {
        viewBinding.back.setOnClickListener { onBackPressed() }
        viewBinding.reward.setOnClickListener {
            rewardDialog?.show()
        }
        viewBinding.selectFile.setOnClickListener {
            goSystemFolder()
        }
        // A non-blank rename sets url to the renamed copy's path; if a file was picked, content is
        // derived from its name and url is then set to its absolute path, so the later assignment
        // takes precedence.
        viewBinding.confirm.setOnClickListener {
            val rename = viewBinding.rename.text.toString().trim().toString()
            if (rename.isNotEmpty()) {
                forumItemEntity.url =
                    StatusBarUtil.getRenamedFile(
                        mContext,
                        forumItemEntity.file?.path,
                        rename
                    ).path
                forumItemEntity.reName = rename
            }
            if (forumItemEntity.file!=null) {
                val fileName : String = forumItemEntity.file?.name!!
                forumItemEntity.content = StatusBarUtil.getFileContent(fileName)
                forumItemEntity.url = forumItemEntity.file?.absolutePath
            }
            uploadAccessory(forumItemEntity)
        }
    }

    /**
     * The progress dialog is dismissed on token failure and after every upload result, success or
     * not.
     */
    private fun uploadAccessory(forumItemEntity: ForumItemEntity) {
        val dialog = ProgressDialog(mContext)
        dialog.setMessage("正在加载...")
        dialog.setCancelable(true)
        dialog.show()
        val configuration = Configuration.Builder().connectTimeout(30).responseTimeout(120).build()
        val uploadManager = UploadManager(configuration)
        val imgType: Array<TokenMineType> =
            arrayOf(TokenMineType.IMG)
        // The token is requested for the public space, the forum position and the IMG type only.
        QiNiuTokenProvider.requestUploadToken(SpaceType.PUBLIC, Position.FORUM, imgType,
            { tokenData -> // 请求成功上传文件
                val tokenStr: String = "" + tokenData.token
                val dateFormat = SimpleDateFormat("yyyyMMdd")
                val file = File(forumItemEntity.url)
                // The object key is the day as yyyyMMdd, an underscore, the uid, an underscore,
                // the current millis and the file name with no separator, e.g. uid 42, millis 123
                // and name a.pdf end in "_42_123a.pdf".
                val fileName =
                    (dateFormat.format(Date()) + "_" + UserManager.getInstance().getUid() + "_"
                            + System.currentTimeMillis() + file.name)
                uploadManager.put(forumItemEntity.url, fileName, tokenStr,
                    { key, info, response ->
                        DelayedTaskScheduler.getInstance().post {
                            if (info.isOK()) {
                                try {
                                    // The returned key is appended to qiniu_prefix from the
                                    // publish config to form the URL handed back through callBack.
                                    val fileUrl: String =
                                        ForumPublishDataManager.getInstance().publishInitConfig
                                            .qiniu_prefix + key
                                    forumItemEntity.url = fileUrl
                                    callBack?.getData(forumItemEntity)
                                    this@AccessorySelectActivity.finish()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                showToast("文件上传失败")
                                ResponseErrorHandler.getInstance().handleError(info)
                            }
                            dialog.dismiss()
                        }
                    }, null)
            }
        ) { dialog.dismiss() }
    }

    /**
     * Edit mode skips the picker because the entity already holds an attachment.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
        if (!isEdit) {
            goSystemFolder()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a cancelled picker, closes the screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                if (data == null) {
                    finish()
                }
                val audioUri = data?.data
                LogUtil.d("AccessorySelectActivity", "File Uri: $audioUri")
                // The content URI is resolved to a file path; an empty path shows an
                // unsupported-file toast and closes, and a path that does not exist closes
                // silently.
                val path = FilePathUtil.getPath(this, audioUri)
                LogUtil.d("AccessorySelectActivity", "File Path: $path")
                if (!path.isNullOrEmpty()) {
                    forumItemEntity.file = File(path)
                    if (forumItemEntity.file!!.exists()) {
                        viewBinding.fileName.setText(forumItemEntity.file?.name)
                    } else {
                        finish()
                    }
                } else {
                    Toast.makeText(mContext, "暂不支持此文件", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * State lives in the companion, so a second navToActivity call replaces the entity and
     * callback seen by any open instance.
     */
    companion object Instance {
        private var isEdit = false
        private var forumItemEntity: ForumItemEntity = ForumItemEntity()
        /**
         * Receives the entity with its uploaded url after a successful upload.
         */
        var callBack: DataCallback<ForumItemEntity?>? = null

        @JvmStatic
        fun navToActivity(
            context: Context,
            isEdit: Boolean,
            forumItemEntity: ForumItemEntity,
            callback: DataCallback<ForumItemEntity?>?
        ) {
            val intent = Intent(context, AccessorySelectActivity::class.java)
            this.isEdit = isEdit
            this.forumItemEntity = forumItemEntity
            this.callBack = callback
            context.startActivity(intent)
        }

    }
}
