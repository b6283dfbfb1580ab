/*
 * A four-slot code entry view. A hidden EditText takes one character at a time; each character is
 * moved into a list and drawn into four text slots with colored indicators, and the delete key
 * removes the last one. A clipboard change whose text starts with four digits fills all four slots
 * at once. Each change is reported to the OnInputListener, as onSuccess when four characters are
 * held and onIncomplete otherwise. Construction inflates the layout, wires the listeners,
 * schedules the keyboard and registers the clipboard listener, and detaching from the window
 * unregisters them.
 */
package com.cydanix.dranolor.dranolor_api.view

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
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePasswordEditBinding
import java.util.regex.Matcher
import java.util.regex.Pattern

class PasswordEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private var _binding: PublicLivePasswordEditBinding? = null
    /**
     * Throws if read before loadView has inflated the layout; after the constructor finishes it is
     * non-null.
     */
    private val binding get() = _binding!!

    /**
     * Entered characters in order. The typing path stops adding at four, and the clipboard path
     * clears the list before adding exactly four.
     */
    private val codes = ArrayList<String>()
    private var onInputListener: OnInputListener? = null
    private var mTextWatcher: TextWatcher? = null
    private var imm: InputMethodManager? = null
    /**
     * Read inside the delayed task rather than when it is scheduled, so a change made before the
     * task runs still applies.
     */
    private var showInputSoft = true
    private val colorDefault = Color.parseColor("#989898")
    private val colorFocus = Color.parseColor("#5ED2FF")
    private var cm: ClipboardManager? = null

    init {
        loadView()
    }

    private var listener: ClipboardManager.OnPrimaryClipChangedListener? = null

    /**
     * 监听剪切板
     */
    private fun getClipboardData() {
        cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        ///剪切板监听接口
        listener = ClipboardManager.OnPrimaryClipChangedListener {
            try {
                // A missing clip text becomes the string "null", which fails the digit pattern;
                // any exception, such as from an empty clip, is only logged.
                val data = cm?.primaryClip?.getItemAt(0)?.text.toString().trim()
                if (!TextUtils.isEmpty(data) && data.length > 3) {
                    val smsCode: String = data
                    // matches() needs the whole string to fit, and the trailing ".*" lets text
                    // follow the digits: "1234abc" fills 1, 2, 3, 4, while "123a" is ignored.
                    val p: Pattern = Pattern.compile("^[0-9]{4}.*")
                    val m: Matcher = p.matcher(smsCode)
                    if (m.matches()) {
                        codes.clear()
                        if (m.matches()) for (i in 0..3) {
                            codes.add(smsCode[i].toString().trim())
                            setCaptcha(i, smsCode[i].toString())
                        }
                        validateInput()
                    }
                }
            } catch (e: Exception) {
                Log.e("PhoneCodeView", "error:$e")
            }
        }
        cm?.addPrimaryClipChangedListener(listener)
    }


    /**
     * Joins the held characters, for example ["1","2"] gives "12".
     */
    private fun getPhoneCode(): String {
        val builder = StringBuilder()
        codes.forEach {
            builder.append(it)
        }
        return builder.toString()
    }

    private fun initEvent() {
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The field is emptied after each entry so it never builds up text. That setText("")
            // fires this callback again with empty text, which the isNotEmpty check ignores. Input
            // is dropped once four characters are held, and a multi-character insertion is stored
            // as a single entry.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotEmpty()) {
                        binding.passwordInput.setText("")
                        if (codes.size < 4) {
                            codes.add(it.toString())
                            showCode()
                        }
                    }
                }
            }
        }
        binding.passwordInput.addTextChangedListener(mTextWatcher)
        // Consumes delete only when there is something to remove; with an empty list it returns
        // false so default key handling runs.
        binding.passwordInput.setOnKeyListener(OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (codes.size > 0) {
                    codes.removeAt(codes.size - 1)
                    showCode()
                    return@OnKeyListener true
                }
            }
            false
        })
        binding.passwordInput.onFocusChangeListener =
            OnFocusChangeListener { _, _ ->
            }
    }

    /**
     * The binding must exist before initEvent and showSoftInput touch the input field.
     */
    private fun loadView() {
        _binding = PublicLivePasswordEditBinding.inflate(LayoutInflater.from(context), this, true)
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initEvent()
        showSoftInput()
        getClipboardData()
    }


    /**
     * The first indicator always takes the focus color, even when its slot is empty, while slots 1
     * to 3 fall back to the default color when empty.
     */
    private fun setCaptcha(@IntRange(from = 0, to = 3) index: Int, number: String) {
        when (index) {
            0 -> {
                binding.passwordText1.text = number
                binding.passwordIndicator1.setBackgroundColor(colorFocus)
            }
            1 -> {
                binding.passwordText2.text = number
                binding.passwordIndicator2.setBackgroundColor(if (TextUtils.isEmpty(number)) colorDefault else colorFocus)
            }
            2 -> {
                binding.passwordText3.text = number
                binding.passwordIndicator3.setBackgroundColor(if (TextUtils.isEmpty(number)) colorDefault else colorFocus)
            }
            3 -> {
                binding.passwordText4.text = number
                binding.passwordIndicator4.setBackgroundColor(if (TextUtils.isEmpty(number)) colorDefault else colorFocus)
            }
        }
    }

    /**
     * Redraws all four slots from the list, blanking slots past its end: with two characters held,
     * slots 2 and 3 are cleared.
     */
    private fun showCode() {
        for (i in 0..3) {
            val code = if (i >= codes.size) "" else codes[i]
            setCaptcha(i, code)
        }
        validateInput()
    }

    private fun validateInput() {
        when {
            codes.size == 4 -> {
                onInputListener?.onSuccess(getPhoneCode())
            }
            else -> {
                onInputListener?.onIncomplete(getPhoneCode())
            }
        }
    }

    /**
     * Also reports onIncomplete with an empty code, because showCode validates.
     */
    fun clearCode() {
        codes.clear()
        showCode()
    }

    fun getEditText(): EditText? {
        return _binding?.passwordInput
    }

    /**
     * Removes the watcher, key and focus listeners and the clipboard listener.
     */
    override fun onDetachedFromWindow() {
        binding.passwordInput.removeTextChangedListener(mTextWatcher)
        binding.passwordInput.setOnKeyListener(null)
        binding.passwordInput.onFocusChangeListener = null
        super.onDetachedFromWindow()
        cm?.removePrimaryClipChangedListener(listener)
    }

    /**
     * 解除监听剪切板
     */
    fun removePrimaryClipChangedListener() {
        if (cm != null && cm != null) {
            cm?.removePrimaryClipChangedListener(listener)
        }
    }

    fun setOnInputListener(onInputListener: OnInputListener) {
        this.onInputListener = onInputListener
    }

    fun setShowSoftInput(showSoftInput: Boolean) {
        showInputSoft = showSoftInput
    }

    /**
     * The 200 ms delay gives the view time to be laid out before it takes focus and opens the
     * keyboard.
     */
    fun showSoftInput() {
        if (imm != null && binding.passwordInput != null) {
            binding.passwordInput?.postDelayed({
                if (showInputSoft) {
                    binding.passwordInput?.requestFocus()
                    imm?.showSoftInput(binding.passwordInput, 0)
                }
            }, 200)
        }
    }

    /**
     * Called after every change: onSuccess with the four-character code, onIncomplete with the
     * partial code.
     */
    interface OnInputListener {
        fun onSuccess(code: String)
        fun onIncomplete(code: String)
    }
}
