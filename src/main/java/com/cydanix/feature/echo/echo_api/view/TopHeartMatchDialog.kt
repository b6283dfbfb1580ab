/*
 * Shows a non-cancelable heart-match popup pinned to the top of the screen, and a dialog
 * controller decides when it appears. canShow blocks it on the live page, on the listed fragments
 * or in certain scenes, and doShow shows it and logs an exposure event. setData must be called
 * before the view is created, because initView reads heartMatchData only once to fill the texts,
 * the avatar and the SVGA effect. show schedules an automatic dismiss after 20 seconds on
 * mHandler, and onDestroyView cancels it, drops the binding and calls notifyDismiss.
 */
package com.cydanix.feature.echo.echo_api.view

import analytics.AnalyticsApi
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.ViewUtils
import com.cydanix.feature.echo.echo_api.databinding.EchoDialogTopHeartMatchBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import echo.DrawableIds
import app.image2.ImageLoader
import app.navigation2.NavigationManager
import options.Alignment
import app.dialog.DialogControllable
import app.router2.Router
import app.common2.SceneManager
import app.analytics3.AnalyticsSdk
import statistics.PopupClickEvent
import statistics.PopupExposeEvent
import app.text.isNullish

class TopHeartMatchDialog : BaseDialogFragment() , DialogControllable {

    private var _binding: EchoDialogTopHeartMatchBinding? = null
    /**
     * Handler() with no Looper binds to the creating thread's looper. It holds only the 20-second
     * dismiss posted in show, and onDestroyView clears it.
     */
    private var mHandler: Handler = Handler()

    /**
     * Stays null until setData is called. Every read uses safe calls, so a missing value leaves
     * the texts unset and the chat route skipped.
     */
    private var heartMatchData: HeartMatchData? = null


    override fun getUniqueName(): String {
        return TopHeartMatchDialog::class.java.name

    }

    override fun getPriority(): Int {
        return 3
    }

    override fun canShow(): Boolean {
        // navigate2 may return any type. Only a Boolean true counts as being on the live page and
        // blocks the popup.
        val contains = Router.navigate2("/in/live_page")
        if (contains is Boolean && contains) {
            return false
        }
        val topFragment = NavigationManager.getCurrentFragment()

        // Null when no fragment is on top, and then the list below cannot match.
        val currentFragment = if (null != topFragment) topFragment.javaClass.name else null
        // 当前处于以下页面时不展示
        val containFilterName = listOf(
            "com.cydanix.msg.msg_api.conversation.ConversationFragment",
            "com.cydanix.feature.member.avatar.upload.UploadAvatarFragment",
            "com.cydanix.feature.member.tags.MemberTagsFragment",
            "com.cydanix.feature.member.tags.MaleTagsFragment",
            "com.cydanix.feature.member.tags.MaleRecomListFragment",
            "com.cydanix.feature.member.tags.MaleRecomListFragment",
            "com.alrivio.business.moment.ui.dialog.LoginGuideStepPageFragment",
            "com.alrivio.business.moment.publish.ui.publish.TakeShotFragment",
            "com.alrivio.business.moment.publish.ui.publish.PublicTypeFragment",
            // 新的发布Moment页面
            "com.alrivio.business.moment.publish.ui.publish.NewPublishFragment",
            // 小组件引导性页面
            "com.alrivio.business.moment.publish.ui.publish.WidgetGuideFragment",
            "com.alrivio.business.moment.publish.ui.publish.PublishMomentFragment",
            // qrcode
            "com.alrivio.core.uikit.qrcode.ui.UikitQRCodeScanFragment",
            "com.cydanix.member.guide.ui.WidgetTeachingGuideFragment"
        ).contains(currentFragment)
        if (!currentFragment.isNullish() && containFilterName) {
            return false
        }
        // Any one of these active scenes is enough to block the popup.
        if (SceneManager.isAnyInScene("ECHO_SCENE_MODULE", "SCENE_MASK", "SEND_BARRAGE", "SCENE_PAY")) {
            return false
        }
        return true
    }

    override fun doDismiss() {
        this.dismissAllowingStateLoss()
    }

    override fun doShow() {
        // The exposure event is logged right after showDialog. If findPlugin returns null, nothing
        // is logged and no error is raised.
        NavigationManager.showDialog(this)
        //埋点
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
            PopupExposeEvent()
                .setPosition(Alignment.TOP)
                .setType("heart_beat_popup")
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = EchoDialogTopHeartMatchBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Removes the pending automatic dismiss so it cannot fire after the view is gone.
        // notifyDismiss runs on every teardown, whether a button, the timer or the controller
        // closed the popup.
        mHandler.removeCallbacksAndMessages(null)
        notifyDismiss()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each onStart, once the dialog's window exists. The theme is applied first, then
        // the size.
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    private fun initView() {
        // Back presses and outside taps do not close the popup, so only the buttons, the timer or
        // doDismiss do.
        setCancelable(false)
        ImageLoader.loadBackgroundWithDefaults(
            _binding?.f,
            DrawableIds.heart_match_bg,
            ViewUtils.dp2px(312),
            ViewUtils.dp2px(202)
        )
        _binding?.h?.text = heartMatchData?.textLine1
        _binding?.i?.text = heartMatchData?.textLine2
        _binding?.b?.setOnClickListener {
            //埋点
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
                PopupClickEvent()
                    .setButtonContent("chat")
                    .setType("heart_beat_popup")
            )
            // A chatId that isNullish or equals "0" still logs the click but neither routes nor
            // closes the popup. For example, chatId "0" is logged and nothing else happens.
            if (!heartMatchData?.chatId.isNullish() && "0" != heartMatchData?.chatId) {
                gotoConversation(heartMatchData?.chatId)
            }
        }
        _binding?.e?.setOnClickListener {
            //埋点
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
                PopupClickEvent()
                    .setButtonContent("close")
                    .setType("heart_beat_popup")
            )

            this.dismissAllowingStateLoss()
        }

        ImageLoader.loadUrlWithDefaults(
            _binding?.d, heartMatchData?.avatarUrl,
            DrawableIds.hw_img_default_avatar_48dp, true
        )
        // Plays the SVGA effect with avatarUrl passed for the img_31 key. When it has loaded, d is
        // hidden so the static avatar loaded above does not show alongside the effect.
        _binding?.g?.showEffectTo(
            "top_view_avatar_heart.svga", arrayOf(
                "img_31"
            ), arrayOf(heartMatchData?.avatarUrl ?: ""),true,object : UiKitSVGAImageView.Callback2{
                override fun onLoaded(view: UiKitSVGAImageView) {
                    _binding?.d?.setVisibility(View.INVISIBLE)
                }

                override fun onError() {
                }

            })
        // Set after showEffectTo. When the animation finishes, d is made visible again, so the
        // static avatar returns.
        _binding?.g?.callback = object : SVGACallback {
            override fun onFinished() {
                _binding?.d?.setVisibility(View.VISIBLE)
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }


        }

    }

    private fun setDialogWidthAndHeight() {
        val window: Window? = dialog?.window
        //设置窗口的属性
        val layoutParams = window?.attributes
        val metrics = context?.resources?.displayMetrics
        layoutParams?.width = metrics?.widthPixels ?: 0
        // Full screen width and one third of the screen height. For example, 1080x2400 pixels
        // gives 1080x800. Without a context, both values fall to 0.
        layoutParams?.height = (metrics?.heightPixels ?: 0) / 3

        window?.attributes = layoutParams

    }

    private fun gotoConversation(chatId: String?) {
        Router.route("/msg/conversation_detail")
            .addParameter("conversation_id", chatId)
            .addParameter("conversation_sync", true)
            .addParameter("from_page", "TopHeartMatchDialog")
            .build()
        // The popup closes right after the route is built, so it does not stay on screen over the
        // conversation.
        dismissAllowingStateLoss()
    }

    /**
     * Plain holder filled by the caller. Its fields are read only in initView, so changes made
     * after the view exists are not shown.
     */
    class HeartMatchData(
        var textLine1: String?, var textLine2: String?,
        var chatId: String?, var avatarUrl: String?,
    )

    fun setData(data: HeartMatchData?) {
        /**
         * Stores only the reference, and must run before onViewCreated for the data to appear.
         */
        heartMatchData = data
    }

    fun setDialogTheme() {
        // A transparent background lets the layout's own shape show, with the content behind
        // dimmed and the window pinned to the top.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setGravity(Gravity.TOP)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Dismisses the popup 20000 ms after show. dismissAllowingStateLoss avoids a state-loss
        // exception if the host has already saved its state.
        mHandler?.postDelayed({
            dismissAllowingStateLoss()
        }, 20000)

    }

}
