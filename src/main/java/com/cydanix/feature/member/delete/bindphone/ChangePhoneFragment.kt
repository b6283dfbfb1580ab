/*
 * Lets a member bind a new phone number. A text watcher keeps the input grouped as "3 4 4" digits
 * and re-checks whether the captcha button may be enabled. The captcha button validates the
 * number, signs and encrypts the request, and after a successful response starts a 60-second
 * countdown that keeps the button disabled. The submit button validates the number and captcha,
 * sends the encrypted number with the captcha, and posts a ModerationEvent on success. mCounting
 * is shared between the countdown and checkState so that typing cannot re-enable the button during
 * a count.
 */
package com.cydanix.feature.member.delete.bindphone

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import app.client.NetworkManager
import com.cydanix.feature.member.delete.databinding.ActivityAccountPhoneChangeBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.api.enqueue
import com.alrivio.core.common.api.request
import com.alrivio.core.uikit.containers.BaseFragment
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.event4.ModerationEvent
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.netutil.NetworkChecker
import res.DrawableRes
import res.StringRes
import service.PhoneService
import app.util5.CipherKeys
import app.util5.Md5Utils
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

class ChangePhoneFragment : BaseFragment() {

    /**
     * Inflated only when null in onCreateView, then reused across view recreation.
     */
    private var mBinding: ActivityAccountPhoneChangeBinding? = null
    /**
     * True from the start of a countdown until its listener's onFinish; while it is true,
     * checkState keeps the captcha button disabled.
     */
    private var mCounting = false
    /**
     * initView runs on every onResume, so this flag stops a second watcher from being attached.
     */
    private var mPhoneWatcherAdded = false

    fun checkState() {
        // The formatted number must be exactly 13 characters (11 digits plus two spaces, e.g. "138
        // 1234 5678") and match the phone pattern.
        mBinding?.c?.text.toString().let {
            mBinding?.m?.isEnabled = it.length == 13 && verifyPhoneNumber(it) && !mCounting
        }
    }

    fun downTimer() {
        mBinding?.let {
            // The countdown runs 60 s with 1 s ticks on button m. This listener's tick text
            // replaces the label the timer itself just set.
            CaptchaCountDownTimer(
                it.m, 60 * 1000, 1000,
                object : CaptchaCountDownTimer.CountdownListener {
                    override fun onCountdownTick(million: Long) {
                        it.m.text =
                            LocaleManager.getString(StringRes.see_the_captcha) + "（" + million + "s）"
                    }

                    // Runs after the timer's own onFinish has re-enabled the button and restored
                    // its label; this clears the counting flag and restores the normal colour.
                    override fun onFinish() {
                        mCounting = false
                        it.m.setTextColor(Color.parseColor("#B241FF"))
                        it.m.setBackgroundResource(DrawableRes.widget_btn_purple_big_shape_bg)
                        it.m.isEnabled = true
                    }
                }).start()
            // Marks the count as running and dims the button until the listener's onFinish.
            mCounting = true
            it.m.isEnabled = false
            it.m.setTextColor(Color.parseColor("#8800BF8F"))
            it.m.setBackgroundResource(DrawableRes.widget_btn_purple_big_shape_bg)
        }
    }

    private fun formatPhoneInput(editText: EditText?, deleteView: ImageView?) {
        if (mPhoneWatcherAdded) return
        mPhoneWatcherAdded = true
        editText?.addTextChangedListener(object : TextWatcher {
            // Shows the clear icon only while there is text, then re-evaluates the captcha button.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    deleteView?.visibility = View.VISIBLE
                }
                else {
                    deleteView?.visibility = View.GONE
                }
                s.toString().replace(" ", "")
                checkState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Rebuilds the text so that spaces stand only at indexes 3 and 8, then moves the
            // cursor to account for any inserted or removed space.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var start = start
                if (s == null || s.isEmpty()) return
                val sb = StringBuilder()
                for (i in 0 until s.length) {
                    // Spaces anywhere except the two separator positions are dropped.
                    if (i != PHONE_INDEX_3 && i != PHONE_INDEX_8 && s[i] == ' ') {
                        continue
                    } else {
                        sb.append(s[i])
                        // When the builder reaches length 4 or 9 and the last char is not a space,
                        // a space goes in before it. For example, "1384" becomes "138 4".
                        if ((sb.length == PHONE_INDEX_4 || sb.length == PHONE_INDEX_9) && sb[sb.length - 1] != ' ') {
                            sb.insert(sb.length - 1, ' ')
                        }
                    }
                }
                // Rewriting only when the text differs stops the loop: setText re-enters this
                // watcher with already formatted text, which then matches.
                if (sb.toString() != s.toString()) {
                    // Trace for typing "4" after "138": start=3, sb="138 4", sb[3] is a space and
                    // before=0, so index becomes 5 and the cursor lands after "4". Deleting onto a
                    // space moves the cursor back one instead.
                    var index = start + 1
                    if (start < sb.length && sb[start] == ' ') {
                        if (before == 0) {
                            index++
                            start++
                        }
                        else {
                            index--
                        }
                    }
                    else {
                        if (before == 1) {
                            index--
                        }
                    }
                    editText.setText(sb.toString())
                    try {
                        // An index beyond the new text length throws; it is caught so that typing
                        // continues.
                        editText.setSelection(index)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun initView() {
        mBinding?.let {
            it.o.text = LocaleManager.getString(StringRes.binding_phone_number)
            // setOnClickListener replaces any listener from an earlier resume, so listeners do not
            // pile up.
            it.e.setOnClickListener {
                NavigationManager.popToRoot()
            }
            formatPhoneInput(it.c, it.f)
            it.m.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The spaced text is passed as shown; verifyPhoneNumber and encryption strip
                    // the spaces themselves.
                    sendCaptcha(it.c.text.toString())
                }
            })
            it.b.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    rebindPhone(it.c.text.toString(), it.d.text.toString())
                }
            })
            it.f.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    it.c.setText("")
                }
            })
        }

    }


    /**
     * Checks run in order: empty number, pattern, then empty captcha, each with its own toast.
     * Only the spaceless number is encrypted; the captcha is sent as typed.
     */
    private fun rebindPhone(phone: String, captcha: String) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.please_phone_number).toString())
            return
        }
        if (!verifyPhoneNumber(phone)) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.please_true_phone_number).toString())
            return
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.please_the_captcha).toString())
            return
        }
        val newPhone = CipherKeys.encrypt(phone.replace(" ", ""), CipherKeys.CodecMode.MEMBER)
        val call = NetworkManager.createService(PhoneService::class.java).rebindPhone(newPhone, captcha)
        call.request {
            onSuccess { _, _ ->
                ToastUtils.showTextToast(LocaleManager.getString(StringRes.bind_success).toString())
                // Other subscribers are notified of the new binding through the event bus.
                EventBusHelper.post(ModerationEvent())
            }
            onError { _, _ ->
            }
            onFailure { _, t ->
                ApiErrorHandler.showException(AppState.context, t)
            }

        }
    }


    /**
     * Fails fast on an invalid pattern or no network before building a request.
     */
    private fun sendCaptcha(phoneNumber: String) {
        if (!verifyPhoneNumber(phoneNumber)) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.please_true_phone_number).toString())
            return
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.please_phone_number).toString())
            return
        }

        if (!NetworkChecker.isNetworkConnected2(context)) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.network_not_connected).toString())
            return
        }
        // Server timestamp is in seconds, not milliseconds.
        val timestamp = (System.currentTimeMillis() / 1000).toString() + ""
        var md5Sign = ""
        try {
            md5Sign =
                Md5Utils.stringMd5(stringSort(phoneNumber + timestamp)) ?: ""
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        val params = hashMapOf<String, String?>()
        params["sign"] = md5Sign
        params["timestamp"] = timestamp
        val newPhone = CipherKeys.encrypt(phoneNumber.replace(" ", ""), CipherKeys.CodecMode.MEMBER)
        params["phone"] = newPhone
        params["action"] = "member_bind"
        val call = NetworkManager.createService(PhoneService::class.java).phoneCaptchaNewV3(params)
        // The countdown starts only on a successful HTTP response. Any unsuccessful response or
        // transport failure shows the same system_busy toast.
        call.enqueue(true) {
            onResponse { _, response ->
                if (response.isSuccessful) {
                    downTimer()
                }
                else {
                    ToastUtils
                        .showTextToast(LocaleManager.getString(StringRes.system_busy).toString())
                }
            }
            onFailure { _, _ ->
                ToastUtils
                    .showTextToast(LocaleManager.getString(StringRes.system_busy).toString())
            }

        }
    }

    /**
     * Sorts the characters by code and joins them. For example, "1381700" becomes "0011378".
     */
    private fun stringSort(str: String): String {
        val arr = str.toCharArray()
        // 对字符串中的字符排序
        arr.sort()
        var desStr = ""
        arr.forEach { c -> desStr += c }
        // 连接成字符串
        return desStr
    }

    /**
     * After removing spaces, the number must be "1" followed by exactly 10 digits; empty input
     * returns false.
     */
    private fun verifyPhoneNumber(phone: String): Boolean {
        val pat = "^1\\d{10}$"
        val mat = Pattern.compile(pat)
        val flag = mat.matcher(phone.replace(" ", "")).matches()
        return if (TextUtils.isEmpty(phone)) false else flag
    }


    companion object {
        /**
         * 3 and 8 are the indexes where separators may stay; 4 and 9 are the builder lengths at
         * which a space is inserted before the last char.
         */
        val PHONE_INDEX_3 = 3
        val PHONE_INDEX_8 = 8
        val PHONE_INDEX_4 = 4
        val PHONE_INDEX_9 = 9
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing the binding keeps the entered text and listeners when the view is recreated.
        if (mBinding == null) {
            mBinding = ActivityAccountPhoneChangeBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }


    override fun onResume() {
        super.onResume()
        // Runs on each resume, so it must tolerate being called repeatedly.
        initView()

    }
}
