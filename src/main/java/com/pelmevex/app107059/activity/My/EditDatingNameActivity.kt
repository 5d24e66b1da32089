/*
 * Lets the user edit a dating nickname, either by typing or by picking a suggestion from a list
 * passed in the intent, and submits it through NicknameApi. init fills the field from the "name"
 * extra, wires the buttons and attaches a TextWatcher that keeps nameValid and the save button's
 * state in step with the text length. Saving goes through updateName, whose SaveNameCallback posts
 * a BusEvent carrying the new nickname on the application bus and closes the screen on success.
 * Back navigation offers to save when nameValid is set, and otherwise finishes at once.
 */
package com.pelmevex.app107059.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog

import event.BusEvent

import com.pelmevex.app107059.MyApplication
import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app107059.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app107059.entity.my.BasicInfoEntity
import com.pelmevex.app107059.wedgit.AutoLineFeedLayoutManager
import com.pelmevex.app107059.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ClickUtil

import callback.ApiCallback

import api.NicknameApi

import retrofit2.Call

import network.ApiClient

class EditDatingNameActivity : BaseActivity() {
    // Inflating the binding also installs it as the content view
    private val binding by lazy {
        ActivityEditDatingnameBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    /**
     * Assigned in init; its selection callback writes the chosen suggestion into nameText.
     */
    lateinit var mAdapter: EditDatingNameAdapter
    /**
     * Reflects the last length check (2 to 12 characters) on the field; onBackPressed reads it to
     * decide whether to prompt for saving.
     */
    var nameValid = false

    override fun setAppTheme() {

    }

    fun onCopyClick(v: View) {
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever is currently in the field, not the last saved nickname.
        cm.setPrimaryClip(ClipData.newPlainText("username", binding.nameText.text.toString() + ""))
        Toast.makeText(mContext, resources.getString(R.string.dating_nickname_copy), Toast.LENGTH_SHORT).show()
    }

    fun onSaveClick(v: View) {
        updateName()
    }

    fun onBackClick(v: View) {
        onBackPressed()
    }

    fun onDiscardClick(dialog: ConfirmDialog, v: View) {
        dialog.dismiss()
        finish()
    }

    fun onConfirmSaveClick(dialog: ConfirmDialog, v: View) {
        dialog.dismiss()
        updateName()
    }

    /**
     * Both dialog buttons end the screen only through their handlers: confirm saves, and the
     * activity then finishes on a successful request, while cancel dismisses and finishes without
     * saving.
     */
    override fun onBackPressed() {
        if (nameValid) {
            val dialog = ConfirmDialog(this)
            dialog.showInfo(resources.getString(R.string.dialog_nearby_hint_hint),
                    resources.getString(R.string.dating_nickname_save),
                    resources.getString(R.string.save),
                    resources.getString(R.string.cancel)
            )
            dialog.getConfirmButton().setOnClickListener { onConfirmSaveClick(dialog, it) }
            dialog.getCancelButton().setOnClickListener { onDiscardClick(dialog, it) }
        } else {
            finish()
        }
    }

    /**
     * The disabled colour is the same grey with 0x80 alpha in front, so it is drawn about half
     * transparent.
     */
    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.saveButton.isEnabled = true
            binding.saveButton.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.saveButton.isEnabled = false
            binding.saveButton.setTextColor(Color.parseColor("#80666666"))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Set before the TextWatcher is attached, so the prefilled name changes neither nameValid
        // nor the save button until the user edits it.
        binding.nameText.text = intent?.getStringExtra("name") ?: ""
        binding.nameList.layoutManager = AutoLineFeedLayoutManager()
        // Assigning the text fires the watcher below, which re-checks the length and overwrites
        // nameValid, so a one-character suggestion still ends up invalid.
        mAdapter = EditDatingNameAdapter(this) { text: String ->
            nameValid = true
            binding.nameText.text = text
        }
        binding.nameList.adapter = mAdapter
        binding.nameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Saving is enabled for 2 to 12 characters inclusive: "ab" enables it, "a" shows
            // low_limit, and a 13-character name shows most_limit; every edit that stays out of
            // range shows the toast again.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    nameValid = false
                    binding.nameText.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                } else {
                    if (s.length < 2) {
                        nameValid = false
                        Toast.makeText(mContext, resources.getString(R.string.low_limit), Toast.LENGTH_SHORT).show()
                        canEnabled(false)
                    } else if (s.length > 12) {
                        nameValid = false
                        Toast.makeText(mContext, resources.getString(R.string.most_limit), Toast.LENGTH_SHORT).show()
                        canEnabled(false)
                    } else {
                        nameValid = true
                        canEnabled(true)
                    }
                }
            }
        })

        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.saveButton.setOnClickListener { onSaveClick(it) }
        binding.copyButton.setOnClickListener { onCopyClick(it) }

        // Without the "list" extra no data is set on the adapter.
        intent?.getStringArrayListExtra("list")?.let {
            mAdapter.setData(it)
        }

    }

    /**
     * Keeps the submitted name so the posted event reports exactly what was sent, even if the
     * field changes while the request is pending.
     */
    class SaveNameCallback(private val name: String, private val activity: EditDatingNameActivity) : ApiCallback<BaseEntity<Any?>>() {
        override fun onOtherRet(response: BaseEntity<Any?>?, ret: Int) {
        }

        override fun onFail(call: Call<BaseEntity<Any?>>?, t: Throwable?, httpCode: Int) {
        }

        /**
         * Dismisses the loading view inherited from BaseActivity.
         */
        override fun onAfter() {
            activity.mLoadingView.dismissLoadingView()
        }

        override fun onSuc(response: BaseEntity<Any?>?) {
            // A new BusEvent of type 23 gets a fresh BasicInfoEntity when it has none, so
            // setNickname below has an object to write to.
            val busEvent = BusEvent().apply { setType(23) }
            if (busEvent.getBasicInfo() == null) {
                busEvent.setBasicInfo(BasicInfoEntity())
            }
            busEvent.getBasicInfo().setNickname(name)
            MyApplication.getBus().post(busEvent)
            activity.finish()
        }
    }

    /**
     * Reads the field when called, so both the save button and the dialog's save path submit the
     * current text; when ClickUtil.isFastClick() returns true nothing is sent, otherwise the
     * request is enqueued and its result handled by SaveNameCallback.
     */
    fun updateName() {
        if (ClickUtil.isFastClick()) {
            return
        }

        val name = binding.nameText.text.toString()
        val call = ApiClient.getInstance().create(NicknameApi::class.java).updateNickname(name)
        call?.enqueue(SaveNameCallback(name, this))
    }
}
