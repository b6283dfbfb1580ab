/*
 * Adds a pull-down refresh header that inflates a layout holding an SVGA image and a text view,
 * and changes them as the refresh state changes. onStateChanged hides the text, then picks an
 * action for the new state: it loops the loading asset while the user pulls, shows the release
 * text once the pull is deep enough, plays the finish asset when the refresh ends, and stops the
 * animation at idle. Each change is then passed to an optional outside callback. onFinish asks the
 * layout to hold the header open for one second, which leaves time for the finish asset to play.
 */
package com.alrivio.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.locale2.LocaleManager
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import app.uikit.LayoutIds
import app.uikit.StringResources
import app.uikit.UiKitLogs
import app.uikit.ViewIds

class UiKitClassicsRefreshHeader : LinearLayout, RefreshHeader {
    /**
     * Root of the inflated layout; the image and text views are looked up inside it.
     */
    private var headerView: View? =
        null

    private var svgaImageView: UiKitSVGAImageView? = null

    private var headerText: TextView? = null
    /**
     * Played on PullDownToRefresh; a null or empty value skips the animation.
     */
    private var loadingResource: String? = "refresh_header.svga"
    /**
     * Played on RefreshFinish; a null or empty value leaves whatever is running.
     */
    private var finishResource: String? = "refresh_finish.svga"

    /**
     * 外部状态监听
     */
    private var stateCallBack : ((oldState: RefreshState, newState: RefreshState) -> Unit)? = null
    constructor(context: Context) : super(context) {
        init(context)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Only stores the names; they are read the next time their state is entered.
     */
    fun setResources(loadingRes: String?, finishRes: String?) {
        loadingResource = loadingRes
        finishResource = finishRes
    }

    override fun getView(): View {
        return this

    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Hiding the text on every change means it shows only while in ReleaseToRefresh; for
        // example, ReleaseToRefresh → Refreshing hides it again.
        headerText?.visibility = GONE
        when (newState) {
            // Runs each time this state is entered; because startAnim stops first, the loading
            // asset starts over.
            RefreshState.PullDownToRefresh -> {
                loadingResource?.let {
                    if (it.isNotEmpty()){
                        startAnim(it)
                    }

                }
            }
            // The animation is not touched here, so the loading loop keeps running while the text
            // is shown.
            RefreshState.ReleaseToRefresh -> {
                headerText?.visibility = VISIBLE
                headerText?.text = LocaleManager.getString2(StringResources.releaseToRefreshText)
            }
            // startAnim stops the loading loop first, so the finish asset takes its place.
            RefreshState.RefreshFinish -> {
                finishResource?.let {
                    if (it.isNotEmpty()){
                        startAnim(it)
                    }
                }

            }
            // Idle: stops whichever asset is playing.
            RefreshState.None -> {

                stopAnim()

            }
            else -> {

            }
        }
        // Called after the view update for every state, including the ones the when ignores, with
        // both the old and the new state.
        stateCallBack?.invoke(oldState, newState)
        UiKitLogs.logger.i(
            TAG,
            " onStateChanged  ::  newState =  $newState "
        )
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        UiKitLogs.logger.i(
            TAG,
            "  onFinish "
        )
        // The layout keeps the header in its finished state for 1000 ms before closing it.
        return 1000

    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
        UiKitLogs.logger.i(
            TAG,
            "  onStartAnimator "
        )
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,


        ) {


    }

    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int,
    ) {


    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        //水平拖动
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false

    }

    private fun init(context: Context) {
        // In the editor preview nothing is inflated, so the three view fields stay null.
        if (isInEditMode) return
        gravity = Gravity.CENTER
        // Inflated with no parent; the MATCH_PARENT size is given when it is added below.
        headerView = inflate(context, LayoutIds.refreshHeaderLayout, null)
        svgaImageView = headerView?.findViewById(ViewIds.svgaImageView)
        headerText = headerView?.findViewById(ViewIds.headerText)
        addView(headerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    companion object {
        private val TAG = UiKitClassicsRefreshHeader::class.java.simpleName
    }

    private fun  startAnim(assestName:String){
        // Stops the current effect before loading the new one, so moving from the loading asset to
        // the finish asset starts cleanly.
        stopAnim()
        svgaImageView?.setmLoops(0)
        svgaImageView?.showEffect(assestName, object : UiKitSVGAImageView.Callback2 {

            override fun onLoaded(view: UiKitSVGAImageView) {
                UiKitLogs.logger.i(
                    TAG,
                    " startAnim  ::  onSuccess "
                )
            }

            override fun onError() {
                UiKitLogs.logger.i(
                    TAG,
                    " startAnim ::   onError "
                )
            }

        })
    }

    private fun  stopAnim(){
        svgaImageView?.stopEffect()
    }

    /**
     * 供外部来监听状态改变
     */
    fun setStateCallBack(cb : ((oldState: RefreshState, newState: RefreshState) -> Unit)?){
        // Passing null removes the listener.
        stateCallBack = cb
    }
}
