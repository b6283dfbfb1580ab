/*
 * Shows a centered confirmation popup that cannot be cancelled, displays a price and reports the
 * user's choice through a callback. newInstance puts the price in the fragment arguments and sets
 * the callback on the new instance. onCreate reads the price back, onCreateView inflates the
 * binding once, and onViewCreated fills the views and sends an analytics exposure. Each of the two
 * buttons dismisses the dialog and then passes ACTION_QUIT or ACTION_CONTINUE to the callback.
 */
package com.velneto.voice.match.dialog

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.lorsafen.PriceStrings
import app.lorsafen.Styles
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.voice.match.databinding.DialogPayForCpMatchBinding
import statistics.BaseEvent

class PayForFindCpDialog : BaseDialogFragment() {

    companion object {
        //可使用的gift
        public const val BUNDLE_KEY_GIFT = "gift"

        //匹配CP所消耗的价格
        public const val BUNDLE_KEY_CP_MATCH_PRICE = "cp_match_price"

        //标识匹配CP来源的类型
        public const val BUNDLE_KEY_SCENE_TYPE = "scene_type"

        public const val BUNDLE_KEY_IS_FREE = "isFree"

        /**
         * These codes go to mCallback: 0 from the quit button and 1 from the continue button.
         */
        public const val ACTION_QUIT = 0
        public const val ACTION_CONTINUE = 1

        /**
         * The price travels in the arguments Bundle so onCreate can read it, while the callback is
         * assigned straight to the instance field.
         */
        public fun newInstance(
            price: Long,
            callback: ((Int) -> Unit)?,
        ) =
            PayForFindCpDialog().apply {
                val bundle = Bundle()
                bundle.putLong(BUNDLE_KEY_CP_MATCH_PRICE, price)
                arguments = bundle

                mCallback = callback
            }
    }

    /**
     * Receives ACTION_QUIT or ACTION_CONTINUE after the dialog starts dismissing; when this is
     * null, a button tap only dismisses.
     */
    var mCallback: ((Int) -> Unit)? = null
    private var mPrice: Long? = 0
    private var mGift: Gift? = null
    private var mSceneType: String? = null

    private var mBinding: DialogPayForCpMatchBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The null check keeps a repeated onCreateView from inflating the layout again or sending
        // this exposure event a second time.
        if (mBinding == null) {
            mBinding = DialogPayForCpMatchBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // This call and eventExpose both send "common_popup_expose" with different titles, so
            // the first display sends two such events.
            sensorCommonExpose("TrystDouble", "free_double_gift")
        }

        return mBinding?.root
    }

    override fun onStart() {
        // These window attributes are set on every start: centered gravity, no background
        // drawable, full width and height, and zero decor padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)

        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        // Back presses and outside taps do not close the dialog, so the two buttons are the only
        // way to dismiss it.
        this.setCancelable(false)

        super.onStart()
    }
    /**
     * Nothing is sent when AnalyticsSdk finds no AnalyticsApi plugin, and the title defaults to an
     * empty string.
     */
    private fun sensorCommonExpose(title: String = "", popupType: String) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(BaseEvent("common_popup_expose").put("\$title", title).put("popup_type", popupType))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs mBinding, which onCreateView has already set by this point.
        initView()
        eventExpose()
    }

    private fun getRoomId(): Int? {
        // Any result that is not an Int, null included, becomes null, and the event builders then
        // send an empty attachment_id.
        return Router.navigate("/get/room_id") as? Int
    }

    private fun eventExpose() {
        val event =
            BaseEvent("common_popup_expose")
                .put("\$title", "ActivityTryst2CP")
                .put("popup_type", "friend_box_time")
                .put("attachment_id", getRoomId()?.toString() ?: "")
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    private fun eventClick(success: Boolean) {
        val event =
            BaseEvent("mutual_click_template")
                .put("\$title", "ActivityTryst2CP")
                .put("\$element_content", "friend_box_time")
                .put("attachment_id", getRoomId()?.toString() ?: "")
                .put("mutual_click_is_success", success)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing price key reads as 0.
        mPrice = arguments?.getLong(BUNDLE_KEY_CP_MATCH_PRICE, 0)
    }

    private fun initView() {
        ImageLoader.loadResourceWithDefaults(mBinding?.ivCpMatch, Styles.cpMatchImage)

        // Both handlers call dismissAllowingStateLoss, which does not throw after the state is
        // saved, and only then invoke the callback with their action code.
        mBinding?.btnQuit?.setOnClickListener(
            object : NoDoubleClickListener(2000) {
                override fun onNoDoubleClick(v: View?) {
                    this@PayForFindCpDialog.dismissAllowingStateLoss()

                    mCallback?.invoke(ACTION_QUIT)
                }
            },
        )

        mBinding?.btnContinue?.setOnClickListener(
            object : NoDoubleClickListener(2000) {
                override fun onNoDoubleClick(v: View?) {
                    this@PayForFindCpDialog.dismissAllowingStateLoss()

                    mCallback?.invoke(ACTION_CONTINUE)
                }
            },
        )

        // For a price of 30, the value 30 goes into the localized format for the tip, and tvPrice
        // shows the bare text "30".
        mBinding?.tvPriceTip?.text = LocaleManager.getFormattedString(PriceStrings.cpMatchPriceFormat, mPrice)
        mBinding?.tvPrice?.text = "$mPrice"
    }
}
