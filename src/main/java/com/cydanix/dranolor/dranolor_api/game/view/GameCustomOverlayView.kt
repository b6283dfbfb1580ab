/*
 * Builds a RelativeLayout overlay for use during a game that inflates its own binding and passes
 * GameOverlayApi calls on to the child views b, c, d, e and f. The flag mIsExpand is shared by the
 * click listener on e, show() and expandOrCollapseMsg. While the overlay is not VISIBLE,
 * expandOrCollapseMsg only records the flag, so show() must reapply it. Several notify methods
 * only log. Every child access goes through the nullable mBinding.
 */
package com.cydanix.dranolor.dranolor_api.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.gift3.DensityUtil
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveGameCustomOverlayBinding
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.match.view.GmLoadingProgressView
import app.log2.LogFacade

/**
 * 游戏中，直播浮层UI
 */
class GameCustomOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), GameOverlayApi {

    /**
     * Wanted state of the message area. It starts true and is kept while the overlay is hidden so
     * that show() can apply it later.
     */
    private var mIsExpand = true

    private val TAG = "GameCustomOverlayView"

    private var mBinding: PublicLiveGameCustomOverlayBinding? = null

    /**
     * attachToRoot is true, so the inflated layout is added to this view directly. The first
     * expandOrCollapseMsg call only stores the flag if this view is not VISIBLE yet.
     */
    init {
        mBinding = PublicLiveGameCustomOverlayBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        expandOrCollapseMsg(mIsExpand)
        // Each click on e that the listener accepts flips mIsExpand and applies the new state.
        mBinding?.e?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                mIsExpand = !mIsExpand
                expandOrCollapseMsg(mIsExpand)
            }
        })
    }

    /**
     * Has no effect in this overlay.
     */
    override fun checkShowShakePeople() {
    }

    override fun show() {
        ViewUtils.show(this)
        // This is reapplied after showing because expandOrCollapseMsg skips the icon and
        // visibility updates while this view is not VISIBLE.
        expandOrCollapseMsg(mIsExpand)
    }

    override fun hide() {
        ViewUtils.hide(this)
    }

    override fun isVisible(): Boolean {
        // Checks only this view's own visibility flag, not its ancestors.
        return visibility == VISIBLE
    }

    /**
     * This and the other notify methods below only write a log line.
     */
    override fun notifyLayoutChange(type: String?) {
        LogFacade.info(TAG, "notifyLayoutChange::${type} ")
    }

    fun notifyNetHeartBeats(success: Boolean, cost: Long) {
        LogFacade.info(TAG, "notifyNetHeartBeats:: success:$success,cost:$cost")
    }

    override fun notifyMuteStateChange() {
        LogFacade.info(TAG, "notifyMuteStateChange:: ")
    }

    override fun notifyMicStateChange() {
        LogFacade.info(TAG, "notifyMicStateChange:: ")
    }

    override fun bindGmLoadingView(bean: GmMatchingBean) {
        // d is shown before bindData is called. If mBinding is null, both steps do nothing.
        mBinding?.d?.run {
            ViewUtils.show(this)
        }
        mBinding?.d?.bindData(bean)
    }

    /**
     * Exposes d to callers outside GameOverlayApi.
     */
    val gmLoadingView: GmLoadingProgressView?
        get() = mBinding?.d

    override fun closeGmLoadingView() {
        mBinding?.d?.run {
            ViewUtils.hide(this)
        }
    }

    override fun bindPKProgressViewData() {
        mBinding?.f?.bindData()
    }

    override fun closePKProgressView() {
        mBinding?.f?.release()
    }

    override fun clearMessage() {
        mBinding?.b?.clearMessage()
    }

    override fun showMessage(msg: PublicLiveChatMsgBean?) {
        // A null message is dropped without touching b.
        msg ?: return
        mBinding?.b?.showMessage(msg, true)
    }

    override fun notifyTopInfo(roomInfo: DranoLorRoom?) {
        mBinding?.c?.initViewByData(roomInfo)
    }

    val gameMessageView: PublicLiveMessageView?
        get() = mBinding?.b

    override fun expandOrCollapseMsg(expand: Boolean) {
        // When hidden, only the flag is stored, and the icon on e and the visibility of b stay
        // stale until show().
        if (visibility != VISIBLE) {
            mIsExpand = expand
            return
        }
        mIsExpand = expand
        // Expanding sets the expand icon and shows b. Collapsing sets the collapse icon and sets b
        // to GONE, so it takes no layout space.
        if (expand) {
            mBinding?.e?.setImageResource(DrawableIds.ic_msg_expand)
            mBinding?.b?.visibility = View.VISIBLE
        } else {
            mBinding?.e?.setImageResource(DrawableIds.ic_msg_collapse)
            mBinding?.b?.visibility = View.GONE
        }
    }

    /**
     * With isShow true, b's top margin is 180dp and e's is 190dp. With false they are 100dp and
     * 110dp, so e stays 10dp lower than b in both cases. If the params are not MarginLayoutParams,
     * the safe cast leaves the margins unchanged.
     */
    fun setGameMessageViewMarginTopWhenSelfUnityGame(isShow: Boolean = true) {
        (mBinding?.b?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            DensityUtil.dpToPx(if (isShow) 180 else 100)
        (mBinding?.e?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            DensityUtil.dpToPx(if (isShow) 190 else 110)
        // Editing layoutParams in place does not trigger a relayout, so each view asks for one.
        mBinding?.b?.requestLayout()
        mBinding?.e?.requestLayout()
    }


}
