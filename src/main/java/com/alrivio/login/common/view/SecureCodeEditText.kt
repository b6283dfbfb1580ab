/*
 * A four-slot verification code input in which a hidden EditText takes keystrokes and four text
 * views with underline views display the digits. Each non-empty text change is moved into the
 * codes list, and the field is then cleared. Delete removes the last entry, and a clipboard
 * listener fills all four slots when the copied text starts with four digits. After every change
 * the OnInputListener receives onSuccess once four entries exist, and onIncomplete otherwise.
 * Construction inflates the layout, wires the listeners, requests the keyboard and registers the
 * clipboard listener, and detaching from the window removes them.
 */
package com.alrivio.login.common.view

import text.StringUtils2 as StringUtils

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.annotation.IntRange

import cn.com.alrivio.login.common.databinding.LoginViewSecureCodeBinding

import java.util.regex.Pattern

class SecureCodeEditText @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private var _binding: LoginViewSecureCodeBinding? = null
    private var imm: InputMethodManager? = null
    private val binding get() = _binding!!
    private var listener: ClipboardManager.OnPrimaryClipChangedListener? = null
    private val colorFocus = Color.parseColor("#5ED2FF")
    private val colorDefault = Color.parseColor("#989898")
    private var cm: ClipboardManager? = null
    private var mTextWatcher: TextWatcher? = null
    private var onInputListener: OnInputListener? = null
    /**
     * This holds at most four entries, one per display slot, and it is the single source that
     * showCode and getPhoneCode read from.
     */
    private val codes = arrayListOf<String>()
    init {
        loadView()
    }

    private fun initEvent() {
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty()) {
                    // Clearing the field calls this watcher again with empty text, which the
                    // emptiness check ignores; when four entries already exist, new input is
                    // discarded.
                    binding.etCode.setText("")
                    if (codes.size < 4) {
                        // The whole change is stored as one entry, whatever its length.
                        codes.add(editable.toString())
                        showCode()
                    }
                }
            }
        }
        binding.etCode.addTextChangedListener(mTextWatcher)

        //删除键：移除最后一位验证码
        binding.etCode.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                // When there are no entries, the handler returns false so that the EditText
                // handles the key itself.
                if (codes.size > 0) {
                    codes.removeAt(codes.size - 1)
                    showCode()
                    return@setOnKeyListener true
                }
            }
            false
        }

        binding.etCode.setOnFocusChangeListener { _, _ -> }
    }

    private fun getClipboardData() {
        // 获取系统剪贴板
        cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 剪切板的监听器
        val listener = ClipboardManager.OnPrimaryClipChangedListener {
            try {
                // A null clip text becomes the string "null", which fails the four-digit check
                // below.
                val pasteData = cm?.primaryClip?.getItemAt(0)?.text.toString()
                val content =pasteData.trim { it <= ' ' }
                if (TextUtils.isEmpty(content) || content.length <= 3)  return@OnPrimaryClipChangedListener
                // Only the first four characters must be digits, and anything after them is
                // ignored; for example, "1234 code" fills the slots with 1, 2, 3 and 4 and
                // triggers onSuccess with "1234".
                val checkNum = Pattern.compile("^[0-9]{4}.*").matcher(content).matches()
                if(!checkNum) return@OnPrimaryClipChangedListener
                codes.clear()
                for(i in 0..3){
                    if(checkNum){
                        codes.add(StringUtils.trim(content[i].toString()).toString())
                        setCaptcha(i,content[i].toString())
                    }
                }
                validateInput()
            } catch (e: Exception) {
                Log.e("PhoneCodeView", "error:$e")
            }
        }
        this.listener = listener

        cm?.addPrimaryClipChangedListener(listener)
    }

    private fun getPhoneCode(): String {
        val sb = StringBuilder()
        for (s in codes) sb.append(s)
        return sb.toString()
    }

    private fun loadView() {
        _binding = LoginViewSecureCodeBinding.inflate(LayoutInflater.from(context),this,true)
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        initEvent()

        showSoftInput()

        getClipboardData()
    }

    private fun setCaptcha(@IntRange(from = 0, to = 3) index: Int, number: String) {
        when (index) {
            0 -> {
                binding.tvCode1.text = number
                // The first underline gets the focus color even when its slot is empty, unlike the
                // other three.
                binding.v1.setBackgroundColor(colorFocus)
            }
            1 -> {
                binding.tvCode2.text = number
                binding.v2.setBackgroundColor(if(TextUtils.isEmpty(number)) colorDefault else colorFocus)
            }
            2 -> {
                binding.tvCode3.text = number
                binding.v3.setBackgroundColor(if(TextUtils.isEmpty(number)) colorDefault else colorFocus)
            }
            3 -> {
                binding.tvCode4.text = number
                binding.v4.setBackgroundColor(if(TextUtils.isEmpty(number)) colorDefault else colorFocus)
            }
        }
    }

    private fun showCode(){
        for (i in 0..3) {
            // Slots past the current entries are reset to empty text with the default underline.
            setCaptcha(i, if (i >= codes.size) "" else codes[i])
        }
        // Every change notifies the listener, so clearing reports onIncomplete with an empty
        // string.
        validateInput()
    }

    private fun validateInput(){
        if (codes.size == 4) {
            onInputListener?.onSuccess(getPhoneCode())
        }else{
            onInputListener?.onIncomplete(getPhoneCode())
        }
    }

    interface OnInputListener {
        fun onSuccess(code: String)

        fun onIncomplete(code: String)
    }

    fun clearCode(){
        codes.clear()
        showCode()
    }

    fun getEditText():EditText?{
        return _binding?.etCode
    }

    override fun onDetachedFromWindow() {
        binding.etCode.removeTextChangedListener(mTextWatcher)
        binding.etCode.setOnKeyListener(null)
        binding.etCode.onFocusChangeListener = null
        super.onDetachedFromWindow()
        // Registration happens only in the constructor, so a view that is detached and then
        // re-attached no longer autofills from the clipboard.
        cm?.removePrimaryClipChangedListener(listener)
    }

    fun removePrimaryClipChangedListener(){
        // This lets an owner stop clipboard autofill before the view is detached.
        if(cm != null && cm != null) cm?.removePrimaryClipChangedListener(listener)
    }

    fun setOnInputListener(onInputListener: OnInputListener) {
        this.onInputListener = onInputListener
    }

    fun showSoftInput() {
        if (imm != null && binding.etCode != null) {
            binding.etCode?.run {
                // The 200 ms delay lets the focus and keyboard request run after construction,
                // once the view is in a window.
                postDelayed({
                    binding.etCode?.requestFocus()
                    imm?.showSoftInput(binding.etCode, 0)
                }, 200)
            }
        }
    }
}
