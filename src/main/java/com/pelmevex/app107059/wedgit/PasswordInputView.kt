/*
 * A numeric password field capped at four characters by a length filter. A text watcher hands the
 * whole text to the listener each time the text reaches that length.
 */
package com.pelmevex.app107059.wedgit

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 密码输入框: digits only; once all PASSWORD_LENGTH digits are typed, the listener gets the password.
 */
class PasswordInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var onInputPasswordSuccess: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // The filter drops typing beyond four characters, so the watcher never sees more.
        filters = arrayOf(InputFilter.LengthFilter(PASSWORD_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == PASSWORD_LENGTH) {
                    // Nothing happens until a listener is set. Filling the field again after j()
                    // fires the listener again.
                    onInputPasswordSuccess?.invoke(s.toString())
                }
            }
        })
    }

    fun setOnInputPasswordSuccess(listener: (String) -> Unit) {
        onInputPasswordSuccess = listener
    }

    /** Clears the typed digits. */
    fun j() {
        // Empty text reaches the watcher with length 0, so the listener is not called.
        setText("")
    }

    companion object {
        const val PASSWORD_LENGTH = 4
    }
}
