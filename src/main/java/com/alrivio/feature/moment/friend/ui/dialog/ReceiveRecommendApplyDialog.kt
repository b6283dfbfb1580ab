/*
 * Shows two members from its Bundle as a pair of ringed avatars with a formatted tip, and offers
 * three actions. Cancel closes the dialog. Tapping the big avatar clears the dialog queue and
 * routes to that member's info page. The match button sends applyFriend, and
 * ApplyRecommendObserver handles the result. onViewCreated runs initView before bindData, because
 * bindData writes into the views that initView looks up. The queue overrides control how the
 * dialog is shown, dismissed and ranked.
 */
package com.alrivio.feature.moment.friend.ui.dialog

import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.client.NetworkManager
import app.friend.api.FriendApi
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.glide.GlideUtils
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.DialogController.DialogQueueManager
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.friend.ui.view.AvatarCircleView
import rx.schedule.IoMainTransformer

/**
 * A non-null extra is copied into the fragment arguments so that bindData can still read it after
 * the fragment is recreated without it.
 */
class ReceiveRecommendApplyDialog @JvmOverloads constructor(var extra: Bundle? = null) : BaseDialogFragment() {

    init {
        if (extra != null) arguments = extra
    }

    val TAG = ReceiveRecommendApplyDialog::class.java.simpleName
    private var mView: View? = null

    private var mCancelBtn: View? = null
    private var mMatchBtn: View? = null
    private var mBigAvatar: ImageView? = null
    private var mSmallAvatar: ImageView? = null
    private var mRecommendTipTv: TextView? = null

    /**
     * Read from "recomend_member". It fills the small avatar and the first name in the tip, and
     * its id is the third argument to applyFriend.
     */
    var mRecommendMember: Member? = null
    private var mFromPage: String? = null
    private var mSmallAvatarCircleView: AvatarCircleView? = null
    private var mBigAvatarCircleView: AvatarCircleView? = null

    /**
     * Read from "member_recommended". It fills the big avatar and the second name in the tip. Its
     * id is the applyFriend target and the id passed to the member info route.
     */
    var mMemberRecommended: Member? = null


    /**
     * Shows a new instance built from the same extra rather than this instance.
     */
    override fun doShow() {
        NavigationManager.showDialog(ReceiveRecommendApplyDialog(extra))
    }

    override fun doDismiss() {
        NavigationManager.popToRoot()
    }

    override fun canShow(): Boolean {
        return true
    }

    override fun getPriority() = 6

    /**
     * Every instance returns the same class name, so all of them share one unique name.
     */
    override fun getUniqueName(): String = ReceiveRecommendApplyDialog::class.java.name

    /**
     * Falls back to inflating the layout when the base class creates no view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = super.onCreateView(inflater, container, savedInstanceState)
        if (mView == null) {
            mView = inflater.inflate(LayoutIds.receiveRecommendApplyDialog, container, false)
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer close the dialog, so only the buttons or a
        // successful apply dismiss it.
        isCancelable = false
        initView()
        bindData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every path that destroys the fragment: cancel, avatar tap or the observer's
        // dismiss on success.
        notifyDismiss()
    }

    private fun bindData() {
        val arguments = arguments
        if (extra == null) extra = arguments
        StringBuilder().append( "bindData, arguments =").append(arguments)

        // Reads the constructor's extra, or the fragment arguments it was kept in when the system
        // recreated the dialog. With a null extra no avatar or text is set.
        extra?.run {

            // A missing value, or one that is not a Member, leaves the field null rather than
            // failing the cast.
            getSerializable("recomend_member").apply {
                this@ReceiveRecommendApplyDialog.mRecommendMember = if (this is Member) this else null
            }

            getSerializable("member_recommended").apply {
                this@ReceiveRecommendApplyDialog.mMemberRecommended = if (this is Member) this else null
            }
            this@ReceiveRecommendApplyDialog.mFromPage = getString("from_page")
            val memberRecommended = this@ReceiveRecommendApplyDialog.mRecommendMember
            val targetMember = this@ReceiveRecommendApplyDialog.mMemberRecommended
            val from = this@ReceiveRecommendApplyDialog.mFromPage

            StringBuilder().append("bindData, memberRecommended =").append(memberRecommended)
                    .append(",targetMember = ").append(targetMember)
                    .append(", mFromPage =").append(from)

            // Each avatar loads only if its view was found in initView. A null member passes a
            // null URL.
            GlideUtils.loadImageIntoView(context, mRecommendMember?.avatar_url, mSmallAvatar)
            GlideUtils.loadImageIntoView(context, mMemberRecommended?.avatar_url, mBigAvatar)

            // Both rings use the same color, with a width of 8 for the small ring and 10 for the
            // big one.
            mSmallAvatarCircleView?.setColor(Color.parseColor("#CCE7FF"))?.setWidth(8f)?.refresh()
            mBigAvatarCircleView?.setColor(Color.parseColor("#CCE7FF"))?.setWidth(10f)?.refresh()

            // The recommended member's nickname fills the first placeholder and the target's
            // nickname the second.
            mRecommendTipTv?.text = LocaleManager.getFormattedString(StringIds.recommendApplyTip, mRecommendMember?.nickname, mMemberRecommended?.nickname)
        }
    }

    private fun initView() {
        mView?.run {


            this@ReceiveRecommendApplyDialog.mCancelBtn = findViewById(ViewIds.cancelButton)
            this@ReceiveRecommendApplyDialog.mBigAvatar = findViewById(ViewIds.bigAvatar)
            this@ReceiveRecommendApplyDialog.mSmallAvatar = findViewById(ViewIds.smallAvatar)
            this@ReceiveRecommendApplyDialog.mSmallAvatarCircleView = findViewById(ViewIds.smallAvatarCircle)
            this@ReceiveRecommendApplyDialog.mBigAvatarCircleView = findViewById(ViewIds.bigAvatarCircle)
            this@ReceiveRecommendApplyDialog.mRecommendTipTv = findViewById(ViewIds.recommendTip)
            this@ReceiveRecommendApplyDialog.mMatchBtn = findViewById(ViewIds.matchButton)


            // Clears queued dialogs, then dismisses this one and opens the info page of the member
            // shown in the big avatar. The page is also passed the source page and this dialog's
            // tag.
            mBigAvatar?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    DialogQueueManager.clearQueue()
                    dismiss()
                    StringBuilder().append( "onReceiveIMSecondRecommendEvent, dialog from = $mFromPage")
                    Router.route("/member/info")
                            .addParameter("id", mMemberRecommended?.id)
                            .addParameter("from", mFromPage)
                            .addParameter("from_tag", "ReceiveRecommendApplyDialog")
                            .build()
                }
            })

            // A plain click listener, so repeated taps are not filtered here, unlike on the other
            // two buttons.
            mCancelBtn?.setOnClickListener {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Nothing is dismissed here: the dialog stays open until the observer sees a
            // successful response. A repeat tap while the request is pending sends another
            // request.
            mMatchBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NetworkManager.createService(FriendApi::class.java)
                            .applyFriend(mMemberRecommended?.id, "1", mRecommendMember?.id)
                            .compose(IoMainTransformer())
                            .subscribe(ApplyRecommendObserver(this@ReceiveRecommendApplyDialog))
                }
            })


        }
    }

}
