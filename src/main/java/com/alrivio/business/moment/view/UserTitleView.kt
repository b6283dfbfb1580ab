/*
 * Renders the header bar of a moment detail screen: the author's avatar, nickname and time, plus a
 * "more" button whose action depends on who wrote the moment. initUserTitle must be called before
 * any click does something, because it stores the moment, fills the views and installs the click
 * handlers, which read the stored moment at click time. The author gets an operation dialog, then
 * a confirmation dialog, then a delete request. Other viewers get a popup menu with report and
 * not-interested entries. A delete whose response comes back hidden is reported through
 * OnMomentHiddenListener, and an event-bus post follows each live success.
 */
package com.alrivio.business.moment.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import com.alrivio.business.moment.bean.PopupMenuEntry
import com.alrivio.business.moment.databinding.MomentDetailUserTitleBinding
import com.alrivio.business.moment.ui.adapter.PopupMenuListAdapter
import com.alrivio.business.moment.utils.PopupWindowUtil
import com.alrivio.business.moment.view.CustomDialogContentView.ActionType
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentMember
import com.alrivio.feature.moment.common.bean.MomentV3Configuration
import com.alrivio.feature.moment.common.utils.MomentConfigUtil
import app.errorhandling.ApiCallbacks
import app.util5.isContextAlive
import app.ids.group2.AnalyticsTags
import app.ids.group2.DrawableRes2
import app.ids.group2.StringRes2
import app.gift3.DensityUtil
import app.auth5.AuthManager
import app.client.NetworkManager
import app.model2.TextHolder
import app.event.EventBusHelper
import app.floatanim.MomentLiveHelper
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.common2.ToastUtils
import app.router2.Router
import api.MomentApi
import java.util.ArrayList

class UserTitleView : RelativeLayout {

    /**
     * The binding is inflated in the constructor and attached to this view. All access goes
     * through safe calls.
     */
    private var mBinding: MomentDetailUserTitleBinding? = null

    /**
     * Set by initUserTitle. The click handlers read it when clicked, so a later initUserTitle call
     * changes what they act on.
     */
    private var moment: Moment? = null
    /**
     * Created on the first author click and reused afterwards. Its content and listener are set
     * again on each show.
     */
    private var operationDialog: CustomDialog? = null
    private var v3Configuration: MomentV3Configuration? = null
    /**
     * Stays false while a delete request is in flight, so repeated confirmations send no duplicate
     * request. Every callback branch sets it back to true.
     */
    private var requestDeleteMomentEnd = true

    private var listener: OnMomentHiddenListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so each instance inflates its layout and reads the
     * V3 configuration exactly once.
     */
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mBinding =
            MomentDetailUserTitleBinding.inflate(LayoutInflater.from(context), this, true)
        v3Configuration = MomentConfigUtil.getV3Configuration()
    }

    //删除Moment
    private fun apiDeleteMoment() {
        val momentId = moment?.moment_id

        // An empty id returns before the flag changes, so a later attempt can still run.
        if (momentId.isNullOrEmpty()) {
            return
        }
        if (!requestDeleteMomentEnd) {
            return
        }
        // Cleared before enqueuing and restored in onSuccess, onError and onFailure.
        requestDeleteMomentEnd = false

        val api = NetworkManager.createService(MomentApi::class.java)
        val call = api.destroyMoment(momentId)
        call.enqueueResponse(true) {
            onSuccess { _, moment ->
                requestDeleteMomentEnd = true
                if (!context.isContextAlive()) {
                    return@onSuccess
                }
                // Only a response moment with HIDE status counts as deleted. The listener receives
                // the returned moment, not the stored one.
                if (moment != null && Moment.MomentStatus.HIDE.value == moment.status) {
                    // 删除自己的Moment，把用户界面显示的Moment数量减1
                    if (moment.isCurrMemberMoment(AuthManager.getUserId())) {
                        // The local member's moment_count drops by one only when the current user
                        // wrote the moment.
                        AuthManager.getMemberManager().saveMember {
                            moment_count--
                        }
                    }
                    listener?.onMomentHidden(moment)
                }
                // This is posted on every success while the context is alive, even when the status
                // is not HIDE.
                EventBusHelper.post2(TextHolder("deleteMoment"))
            }
            onError { _, _ ->
                requestDeleteMomentEnd = true
            }
            onFailure { _, _ ->
                requestDeleteMomentEnd = true
            }
        }
    }

    private fun deleteMoments() {
        // The confirmation appears only while the context is alive. A positive click runs
        // apiDeleteMoment, and a negative click does nothing here.
        if (context.isContextAlive()) {
            CustomTextHintDialog(context).apply {
                setTitleText(this@UserTitleView.context.getString(StringRes2.deleteMomentConfirm)).setOnClickListener(object :
                    CustomTextHintDialog.OnClickListener {
                    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                        apiDeleteMoment()
                    }

                    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                    }
                }).show()
            }
        }
    }

    private fun unlikeMoment(like: Boolean, momentIs: String?, callback: ApiCallbacks<ApiResult>.() -> Unit) {
        // like = true maps to "unset" and false maps to "set". The only caller passes false, so
        // marking a moment as not interested sends "set".
        val action = if (like) "unset" else "set"
        val api = NetworkManager.createService(MomentApi::class.java)
        val call = api.ignoreMoment(action, momentIs)
        // The caller's lambda supplies the success and error handlers for this call.
        call.enqueueResponse(true, callback)
    }

    /**
     * Returns true when the space below the view's bottom edge is smaller than dpValue converted
     * to pixels. Example: screen 2000 px, view top 1850, height 80 leaves 70 px, which is less
     * than 200 px, so the popup should open upward.
     */
    private fun isNeedShowUp(view: View?, dpValue: Float): Boolean {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val height1 = view?.height
        val screenHeight = context.resources.displayMetrics.heightPixels
        // Measuring with unspecified specs fills measuredHeight. setHeaderMoreButton reads that
        // value for its offsets right after this call.
        view?.measure(0, 0)
        val buttonHeight = DensityUtil.dpToPx(dpValue)
        // A null view gives false, so the popup drops down normally.
        return height1 != null && (screenHeight - location[1] - height1 < buttonHeight)
    }

    private fun setHeaderAvastImage() {
        // The route reads moment when clicked. If the member is missing, the id parameter is null.
        mBinding?.avatar?.setOnClickListener {
            AnalyticsTags.businessMomentTag.d(
                TAG,
                "setHeaderAvastImage:: 跳转个人详情"
            )

            //跳转用户详情
            Router.route("/member/info")
                .addParameter("id", moment?.member?.id)
                .addParameter("detail_from", "page_moment_detail")
                .addParameter("recommend_id", moment?.recomId)
                .addParameter("from_tag", "UserTitleView108")
                .build()
        }
    }

    private fun setHeaderMoreButton() {
        mBinding?.moreButton?.visibility = View.VISIBLE
        mBinding?.moreButton?.setOnClickListener {
            // Authorship decides the branch: the author gets the delete dialog, everyone else the
            // report menu.
            if (moment != null && moment!!.isCurrMemberMoment(AuthManager.getUserId())) {
                showOperationDialog(context)
            } else {
                val menuList = ArrayList<PopupMenuEntry>()
                val popupWindow: PopupWindow

                var text = context.resources.getString(StringRes2.report)
                // Ids 1 and 2 are what onItemClick matches. The order of adding sets the menu
                // order.
                menuList.add(PopupMenuEntry(1, text))

                text = context.resources.getString(StringRes2.notInterested)
                menuList.add(PopupMenuEntry(2, text))

                popupWindow = PopupWindowUtil.createPopupMenuWindow(
                    context,
                    menuList,
                    DensityUtil.dpToPx(100f),
                    object : PopupMenuListAdapter.ItemClickListener {
                        override fun onItemClick(position: Int, itemData: PopupMenuEntry?) {
                            // The report route passes the moment id as both report_source_id and
                            // report_meta_id.
                            if (itemData != null && itemData.itemId == 1) {
                                // 举报
                                Router.route("/feedback/report_center")
                                    .addParameter(
                                        "member_id", moment?.member?.id
                                    )
                                    .addParameter("report_source", "1")
                                    .addParameter(
                                        "is_cupid",
                                        moment?.member?.is_matchmaker
                                    )
                                    .addParameter(
                                        "report_source_id", moment?.moment_id
                                    )
                                    .addParameter(
                                        "report_content_category",
                                        "moment"
                                    )
                                    .addParameter(
                                        "report_meta_id", moment?.moment_id
                                    )
                                    .build()
                            } else if (itemData != null && itemData.itemId == 2) {
                                // 不感兴趣
                                unlikeMoment(false, moment?.moment_id) {
                                    // The success toast is skipped if the context has died. No
                                    // error handler is set.
                                    onSuccess { call, result ->
                                        if (!context.isContextAlive()) return@onSuccess
                                        ToastUtils.showResToast(StringRes2.notInterestedSuccess)
                                    }

                                }
                            }
                        }
                    })
                // When the popup closes, the window background alpha returns to 1f, but only if
                // the context is an Activity.
                popupWindow.setOnDismissListener {
                    if (context is Activity) {
                        PopupWindowUtil.setWindowBackgroundAlpha(context as Activity, 1f)
                    }
                }
                // When opening upward, the y offset is minus the button's measuredHeight from
                // isNeedShowUp. Example: measuredHeight 96 gives offsetY = -96. The 60 dp fallback
                // applies only if the binding or button is missing.
                val offsetY =
                    if (isNeedShowUp(mBinding?.moreButton, 100f)) -(if (mBinding != null && mBinding?.moreButton != null) mBinding?.moreButton!!.measuredHeight else DensityUtil.dpToPx(
                        60f
                    )) else 0
                // The x offset is also minus the button's measured height, with a 20 dp fallback.
                popupWindow.showAsDropDown(
                    mBinding?.moreButton,
                    -(if (mBinding != null && mBinding?.moreButton != null) mBinding?.moreButton!!.measuredHeight else DensityUtil.dpToPx(
                        20f
                    )), offsetY
                )
            }
        }
    }

    /**
     * 显示删除选项
     */
    private fun showOperationDialog(context: Context) {
        // The dialog is built once with the context of the first call. Later calls reuse it.
        if (null == operationDialog) {
            operationDialog = CustomDialog(context, CustomDialog.ButtonType.NO_BUTTON, null)
        }
        // The dialog is shown before its content is configured. The style, texts and listener are
        // applied on every call.
        operationDialog?.show()
        operationDialog?.viewContent?.setViewStyle(
            CustomDialogContentView.ContentType.ITEM_CONTENT,
            LocaleManager.getString2(StringRes2.operationDialogContent)
        )
        operationDialog?.viewContent?.secondItem?.text =
            (LocaleManager.getString2(StringRes2.delete))
        // Hiding the first item leaves a single visible entry, the second one, labeled delete.
        operationDialog?.viewContent?.firstItem?.visibility = View.GONE
        operationDialog?.viewContent?.setOnItemClickListener(object :
            CustomDialogContentView.ActionListener {
            override fun onAction(type: ActionType?) {
                // Any action dismisses the dialog. Only DELETE continues to the confirmation
                // dialog.
                operationDialog?.dismiss()
                when {
                    type === CustomDialogContentView.ActionType.DELETE -> deleteMoments()
                }
            }
        })
    }

    /**
     * 设置是否展示用户区域
     */
    fun showUserWrapper(isShow: Boolean) {
        // defaultWrapper and userWrapper are always shown exclusively of each other.
        if (isShow) {
            mBinding?.defaultWrapper?.visibility = GONE
            mBinding?.userWrapper?.visibility = VISIBLE
        } else {
            mBinding?.defaultWrapper?.visibility = VISIBLE
            mBinding?.userWrapper?.visibility = GONE
        }
    }

    fun initUserTitle(moment: Moment) {
        this.moment = moment
        val member: MomentMember? = moment.member
        // Without a member, the moment is still stored but the views are left alone. On a first
        // call, no click handler gets installed.
        if (member == null) {
            return
        }
        ImageLoader.loadUrlWithDefaults(
            mBinding?.avatar,
            member.avatar_url,
            DrawableRes2.defaultAvatar,
            true
        )
        mBinding?.nickname?.text = member.nickname
        // A null time description shows as empty text.
        mBinding?.timeText?.text = moment.formatTimeDesc() ?: ""
        MomentLiveHelper.hideSvgaView(mBinding?.svgaView)
        // The more button becomes visible here, and setHeaderMoreButton sets it visible again.
        mBinding?.moreButton?.visibility = View.VISIBLE
        // setHeaderMoreButton installs the listener that opens the menu or the delete dialog.
        setHeaderMoreButton()
        setHeaderAvastImage()

    }

    /**
     * Exposes the back button so the host screen can attach its own click behavior.
     */
    fun getBackBtn(): ImageView? {
        return mBinding?.backButton
    }

    fun setListener(listener: OnMomentHiddenListener?) {
        this.listener = listener
    }

    /**
     * Called on the main success path when the server confirms the moment is hidden.
     */
    interface OnMomentHiddenListener {
        fun onMomentHidden(moment: Moment)
    }

    companion object {
        /**
         * Used as the tag for the avatar-click analytics log.
         */
        private const val TAG = "UserTitleView"
    }
}
