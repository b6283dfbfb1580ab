/*
 * Adds a footer to the SmartRefresh layout that loops an SVGA animation while the user pulls up to
 * load more and stops it when the layout goes back to idle. init builds the one image view in
 * code. onStateChanged is the only callback that acts: it calls startAnim on PullUpToLoad and
 * stopAnim on None. setResources can change which asset is played. Most other RefreshFooter
 * callbacks are left empty, and the footer reports no support for horizontal drag or the
 * no-more-data state.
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
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import app.uikit.StringResources
import app.uikit.UiKitModule
import app.gift3.DensityUtil

class UiKitClassicsRefreshFooter : LinearLayout, RefreshFooter {


    /**
     * Created in init and stays null in the layout editor, so every use goes through ?. and then
     * does nothing.
     */
    private var svgaImageView: UiKitSVGAImageView? = null

    private var headerText: TextView? = null
    /**
     * Asset name played on PullUpToLoad; if setResources sets it to null or an empty string, no
     * animation starts.
     */
    private var loadingResource: String? = "refresh_footer.svga"
    private var finishResource: String? = "refresh_finish.svga"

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
     * Only stores the names, with no checks; the new loading name is used the next time
     * PullUpToLoad is entered.
     */
    fun setResources(loadingRes: String?, finishRes: String?) {
        loadingResource = loadingRes
        finishResource = finishRes
    }

    override fun getView(): View {
        return this//真实的视图就是自己，不能返回null
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate//指定为平移，不能null
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Only two states act. PullUpToLoad starts the loop and None stops it, so the loop keeps
        // running through every state in between, such as loading and its finish.
        when (newState) {
            RefreshState.PullUpToLoad -> {

                loadingResource?.let {
                    if (it.isNotEmpty()){
                        startAnim(it)
                    }

                }

            }
            RefreshState.None -> {
                stopAnim()
            }
            else -> {

            }
        }

        // Logs each state change, including the ones the when ignores.
        UiKitModule.logger.i(
            TAG,
            " onStateChanged  ::  newState =  $newState "
        )

    }

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    /**
     * The return value is how many milliseconds the layout waits before closing the footer; 0
     * means it closes at once.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {

        return 0
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        //水平拖动
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false

    }

    /**
     * Returns false, telling the layout that this footer does not show a no-more-data state.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {

        return false
    }

    private fun init(context: Context) {
        // In the editor preview no child view is built, so svgaImageView stays null.
        if (isInEditMode) return
        gravity = Gravity.CENTER

        svgaImageView = UiKitSVGAImageView(context)

        //改变当前View尺寸的属性，可以调用setLayoutParams
        val layoutParams = LayoutParams(DensityUtil.dp2px(30F), DensityUtil.dp2px(30F))
        DensityUtil.dp2px(5f)
        // Centres the image inside this centred LinearLayout.
        layoutParams.gravity = Gravity.CENTER
        headerText = TextView(context)
        headerText!!.text = LocaleManager.getString2(StringResources.refreshFooterText)

        // The image view is the footer's only child, 30dp by 30dp.
        addView(svgaImageView, layoutParams)
    }

    companion object {
        private val TAG = UiKitClassicsRefreshFooter::class.java.simpleName
    }

    private fun  startAnim(assestName:String){
        // The loop count is set again before each showEffect call, so it is in place before the
        // asset loads.
        svgaImageView?.setmLoops(0)
        // Both callbacks only log, so a failed load leaves the footer empty and the loading state
        // carries on.
        svgaImageView?.showEffect(assestName, object : UiKitSVGAImageView.Callback2 {

            override fun onLoaded(view: UiKitSVGAImageView) {
                UiKitModule.logger.i(
                    TAG,
                    " startAnim  ::  onSuccess "
                )
            }

            override fun onError() {
                UiKitModule.logger.i(
                    TAG,
                    " startAnim ::   onError "
                )
            }

        })
    }

    private fun  stopAnim(){
        // Reached from the None state; does nothing when the image view was never created.
        svgaImageView?.stopEffect()
    }
}
