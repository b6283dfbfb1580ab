/*
 * A bottom-anchored dialog shows one public barrage message and lets the user type and send a
 * reply to it. It displays an avatar, nickname, content, and an info line that joins the relative
 * online time with a coloured type label. onCreateView inflates the binding only once and runs
 * initView and iniData on that first inflate, but wires listeners every time. Send passes msg_id
 * and the typed text to the view model's reportUser while a loading view shows. Both LiveData
 * observers hide that loader, and result code 10001 shows a failure toast and closes the dialog.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.locale2.LocaleManager
import app.auth5.AuthManager
import app.errorhandling.ApiErrorHandler
import app.image2.ImageLoader
import app.router2.Router
import analytics2.AnalyticsTracker as EventTracker
import app.timeago.RelativeTimeFormatter
import com.cydanix.ViewUtils
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.feature.echo.echo_api.databinding.EchoFrgmentPublicBarrageItemBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.common2.SceneManager
import app.common2.ToastUtils
import app.util5.KeyboardUtils
import echo.DrawableIds
import echo.StringIds
import echo.youngmatch.YoungUserMatchViewModel

class PublicBarrageDialogUI(
    var msg_id: String? = null,
    var avatar_url: String? = null,
    var online: Long? = null,
    var content: String? = null,
    var typeName: Int? = null,
    var id: String? = null,
    var nickName: String? = null
) :
    BaseDialogFragment() {
    /**
     * Kept as a field so onDestroyView can remove the same watcher instance it added.
     */
    private var mTextWatcher: TextWatcher? = null
    /**
     * Survives view recreation, so a later onCreateView reuses the already inflated and populated
     * layout; null until the first onCreateView.
     */
    private var mBinding: EchoFrgmentPublicBarrageItemBinding? = null
    internal val service: YoungUserMatchViewModel = YoungUserMatchViewModel()

    /**
     * Hides the keyboard before dismissing so the input method does not stay open over the host
     * screen.
     */
    override fun dismissAllowingStateLoss() {
        hideInputMethod()
        super.dismissAllowingStateLoss()
    }

    fun hideInputMethod() {
        KeyboardUtils.hideKeyboard(requireActivity(), mBinding?.etInput)

    }

    /**
     * Window changes made before super.onStart: bottom gravity, no dim, no background, width -1
     * (match parent) and zero decor padding, so the content spans the full width.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes?.dimAmount = 0.0f
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = -1
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    fun iniData(){
        var time:String = ""
        if (online!=null){
            // online is in seconds, so it is multiplied by 1000 before formatting. The " · "
            // separator is added only when the formatted text is non-empty and typeName is 0..3,
            // because a label will follow; otherwise time gets the plain formatted text, since it
            // is still empty here.
            time = if (!TextUtils.isEmpty(RelativeTimeFormatter.formatRelative(1000L * online!!))&&typeName!=null&&typeName!! <=3&&typeName!! >=0){
                "${RelativeTimeFormatter.formatRelative(1000L * online!!) } \u00b7 "
            }else{
                time + RelativeTimeFormatter.formatRelative(1000L * online!!)
            }
        }
        // Any other typeName, including null, appends no label.
        when(typeName){
             0->time+="<font color=#FF769E>"+LocaleManager.getString2(StringIds.type_label_pink)+"</font>"
             1->time+="<font color=#FF9D02>"+LocaleManager.getString2(StringIds.type_label_orange)+"</font>"
             2->time+="<font color=#979DFF>"+LocaleManager.getString2(StringIds.type_label_purple)+"</font>"
             3->time+="<font color=#33DEDC>"+LocaleManager.getString2(StringIds.type_label_cyan)+"</font>"
        }

        // fromHtml interprets the font tags so each label shows in its colour.
        mBinding?.tvInfo?.text = Html.fromHtml(time)
        // With no online time and no matching type the string stays empty and the info row is
        // hidden.
        if (TextUtils.isEmpty(time)){
            mBinding?.tvInfo?.visibility = View.GONE
        }
        mBinding?.tvNickname?.text =nickName
        mBinding?.tvContent?.text = content
        ImageLoader.loadUrlWithDefaults(mBinding?.ivAvatar,avatar_url, isCircle = true)
    }

    fun initListener(){
        // Outside touches do not cancel the dialog; a tap on the root view dismisses it instead.
        dialog?.setCanceledOnTouchOutside(false)
        mBinding?.root?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.btnBack?.setOnClickListener {
            EventTracker.trackClick("back","bullet_reply")
            dismissAllowingStateLoss()
        }
        // Any API result hides the loader and is passed to ApiErrorHandler with the current
        // context.
        service.resultLiveData?.observe(viewLifecycleOwner) { returnValue ->
            mBinding?.loadingView?.hide()
            ApiErrorHandler.handleApiError(context, returnValue)
        }
        mBinding?.btnReport?.setOnClickListener {
            EventTracker.trackClick("report","bullet_reply")
            Router.route("/feedback/report_center")
                .addParameter("member_id", id)
                .addParameter("report_source", "4")
                .addParameter("report_content_category", "echo_message")
                .addParameter("report_meta_id", msg_id)
                .build()
        }
        // onTextChanged records the length and afterTextChanged applies it. With length 0 the send
        // button is unclickable, grey and uses the disabled background; otherwise it is clickable,
        // white and uses the enabled background.
        mTextWatcher = object : TextWatcher {
            var textLength = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textLength = mBinding?.etInput?.text?.length ?: 0
            }

            override fun afterTextChanged(s: Editable?) {
                if (textLength > 0) {
                    mBinding?.tvSend?.setClickable(true)
                    mBinding?.tvSend?.setTextColor(Color.WHITE)
                    mBinding?.tvSend?.setBackgroundResource(DrawableIds.send_button_enabled)
                } else {
                    mBinding?.tvSend?.setClickable(false)
                    mBinding?.tvSend?.setTextColor(Color.parseColor("#FF989898"))
                    mBinding?.tvSend?.setBackgroundResource(DrawableIds.send_button_disabled)
                }
            }
        }
        mBinding?.etInput?.addTextChangedListener(mTextWatcher)
        // Result code 10001 means the reply failed: show the tip and close; other codes only hide
        // the loader.
        service.resultCode.observe(viewLifecycleOwner) { integer ->
            mBinding?.loadingView?.hide()
            if (integer == 10001) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringIds.reply_failed_tip).toString())
                dismissAllowingStateLoss()
            }
        }
        mBinding?.tvSend?.setOnClickListener {
            EventTracker.trackClick("send","bullet_reply")
            val string = mBinding?.etInput?.text.toString()
            // Whitespace-only input is rejected with a toast, but the untrimmed text is what gets
            // sent.
            if (TextUtils.isEmpty(string.trim())) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringIds.echo_please_input_content).toString())
                return@setOnClickListener
            }
            // With a null msg_id nothing is sent and the loader is not shown.
            msg_id?.let { it1 ->
                mBinding?.loadingView?.show()
                service.reportUser(it1, string)
            }
        }
        // Opens the member profile only when id is known.
        mBinding?.ivAvatar?.setOnClickListener {
          if (id!=null){
              Router.route("/member/info").addParameter("id", id).addParameter("from_tag", "PublicBarrageDialogUI").build()
          }
        }
    }

    /**
     * 初始化操作
     */
    fun initView(){
        ImageLoader.loadBackgroundWithDefaults(mBinding?.ivBackground,DrawableIds.BARRAGE_BACKGROUND,ViewUtils.dpToPx(360) ,ViewUtils.dpToPx(350))
        // Focus and the soft keyboard are requested 100 ms later rather than during onCreateView.
        mBinding?.etInput?.postDelayed(Runnable {
            mBinding?.etInput?.apply {
                isFocusable = true
                isFocusableInTouchMode = true //触摸时获得焦点
                requestFocus() //请求焦点
            }
            val inputManager = (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            inputManager?.showSoftInput(mBinding?.etInput,0)

        }, 100)
        EventTracker.trackPage("bullet_reply",AuthManager.isLoggedIn())
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Data setup runs only on first inflate. initListener runs every time because its
        // observers are bound to the current viewLifecycleOwner.
        if (mBinding==null){
            mBinding = EchoFrgmentPublicBarrageItemBinding.inflate(inflater)
            initView()
            iniData()
        }
        initListener()
        // Resize mode lets the window shrink so the input stays above the keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return mBinding?.root
    }

    /**
     * Removes the watcher added in initListener, since the binding outlives the view.
     */
    override fun onDestroyView() {
        mBinding?.etInput?.removeTextChangedListener(mTextWatcher)
        super.onDestroyView()
        SceneManager.removeScene("ECHO_SCENE_MODULE")

    }

    /**
     * Marks the echo scene inactive and hides the keyboard while paused; onResume sets it active
     * again.
     */
    override fun onPause() {
        super.onPause()
        hideInputMethod()
        SceneManager.setSceneStatus("ECHO_SCENE_MODULE", false)
    }

    override fun onResume() {
        super.onResume()
        SceneManager.setSceneStatus("ECHO_SCENE_MODULE", true)
    }
}
