/*
 * Shows a family red-packet badge whose look follows an integer state set through updateByState,
 * and turns taps into actions. The state is kept in a field, so onResume and the window becoming
 * visible can apply it again. Taps in states 1 and 2 first pass checkFamilyAssets, which asks
 * RedPackageManager for the room's family assets and compares them with a configured limit. State
 * 3 goes straight to the detail web page, opened through the router's webview route with the room
 * id, member count and game flag in the query. Progress and time text are pushed in separately
 * through updateProgress and updateTime.
 */
package com.cydanix.dranolor.dranolor_api.family.redpackage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.common2.AppState
import app.common2.ToastUtils
import app.dranolor.state.DranoLorState
import app.gift6.GiftConstants
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.LayoutFamilyRedpackageBinding
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager

class FamilyRedPackageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 0: hide
    // 1: not open
    // 2: in progress
    // 3: awarding
    private var state = 0

    /**
     * Assigned in init with the inflated children attached to this FrameLayout; every later method
     * reaches the children only through it.
     */
    private var mBinding: LayoutFamilyRedpackageBinding? = null

    init {
        mBinding = LayoutFamilyRedpackageBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // The whole view is the tap target, and each accepted tap goes to onViewClick, which
        // decides what to do from the stored state.
        this.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                this@FamilyRedPackageView.onViewClick()
            }

        })
    }

    private fun checkFamilyAssets(cb: () -> Unit) {
        // The limit comes from the active config's family_red_packet_cfg; if the config, that
        // block or the field is missing, 10000 is used.
        val familyAssetsLimit = (ConfigManager.getActiveConfigPref()
            .get() as AppConfiguration?)?.family_red_packet_cfg?.family_assets_limit ?: 10000L
        RedPackageManager.fetchFamilyAssets {
            // The comparison is inclusive: with the default limit, assets of 10000 run cb, while
            // 9999 show the not-enough toast formatted with the limit.
            if (it >= familyAssetsLimit) {
                cb()
            } else {
                ToastUtils.showTextToast(LocaleManager.getFormattedString(StringRes2.familyAssetsNotEnoughTip, familyAssetsLimit))
            }
        }
    }

    private fun enterDetail() {

        val room = DranoLorState.currentRoom
        val roomId = room?.id
        // When isNullish reports the id as missing, a toast is shown and no page is opened, so the
        // URL always carries a room_id.
        if (roomId.isNullish()) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.roomIdEmptyTip))
            return
        }
        val memberSize = room?.member_list?.size ?: 0
        val isPlayingGame = room?.isPlayingGame() ?: false
        val urlBase =
            if (AppState.isTestEnv()) "https://h5-test.socialapp.example/webview/page/social/view/family/hongbao/index.html?room_id=${roomId}" else "https://h5.socialapp.example/webview/page/social/view/family/hongbao/index.html?room_id=${roomId}"
        // Example: room id 42, five members and no game give
        // index.html?room_id=42&num=5&is_playing_game=false; a null member list gives num=0.
        val urlFinal = "${urlBase + "&num=${memberSize}"}&is_playing_game=$isPlayingGame"
        Router.route("/webview")
            .addParameter("url", urlFinal)
            .addParameter("show_title_bar", false)
            .navigate()
    }

    private fun onViewClick() {
        // State 0 and any unknown value ignore taps; state 3 skips the asset check, so it opens
        // the detail page even when the assets are below the limit.
        when (state) {
            1 -> {
                checkFamilyAssets {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.redPackageNotStartedTip))
                }
            }
            2 -> {
                checkFamilyAssets {
                    enterDetail()
                }
            }
            3 -> {
                enterDetail()
            }
        }
    }

    fun onResume() {
        updateByState(state)
    }

    /**
     * Applies the stored state again each time the window becomes visible, which resets the images
     * and the matching animation.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            updateByState(state)
        }
    }

    private fun showAwardingSvga() {
        if (!AppState.isInBackground)
            return
        mBinding?.let {
            GiftConstants.featureLogger.i("SVGA_RPG_TEST", "showAwardingSvga")
            it.svgaPlayer?.stopEffect()
            it.svgaPlayer?.setmLoops(-1)
            it.svgaPlayer?.showEffect("family_red_packet_awarding.svga", null)
        }
    }

    private fun showInProgressSvga() {
        if (!AppState.isInBackground)
            return
        mBinding?.let {
            GiftConstants.featureLogger.i("SVGA_RPG_TEST", "showInProgressSvga")
            it.svgaPlayer?.stopEffect()
            it.svgaPlayer?.setmLoops(-1)
            it.svgaPlayer?.showEffect("family_red_packet_open.svga", null)
        }
    }

    private fun stopSvga() {
        mBinding?.let {
            it.svgaPlayer?.stopEffect()
        }
    }


    fun updateByState(state: Int) {
        // The state is stored before the show_type check, so a later onResume or visibility change
        // applies it again even while the view is forced hidden.
        this.state = state

        val room = DranoLorState.currentRoom
        // A room with show_type 12 hides the view, whatever state was passed.
        if (room?.show_type == 12) {
            visibility = View.GONE
            return
        }

        mBinding?.apply {
            when (state) {
                0 -> {
                    this@FamilyRedPackageView.visibility = View.GONE
                }
                // Not-open look: a static chest with the open icon, the progress bar kept in the
                // layout but invisible, and the animation hidden and stopped.
                1 -> {
                    this@FamilyRedPackageView.visibility = View.VISIBLE
                    prgRedProgress.visibility = View.INVISIBLE
                    ivRedChest.setImageResource(DrawableIds.redPackageNotOpenBg)
                    ivRedOpen.visibility = View.VISIBLE
                    ivRedOpen.setImageResource(DrawableIds.redPackageNotOpenIcon)

                    svgaPlayer.visibility = View.GONE
                    stopSvga()
                }
                // States 2 and 3 differ only in the chest image and in which SVGA file plays.
                2 -> {
                    this@FamilyRedPackageView.visibility = View.VISIBLE
                    prgRedProgress.visibility = View.VISIBLE
                    ivRedChest.setImageResource(DrawableIds.redPackageInProgressBg)
                    ivRedOpen.visibility = View.GONE

                    svgaPlayer.visibility = View.VISIBLE
                    showInProgressSvga()
                }
                3 -> {
                    this@FamilyRedPackageView.visibility = View.VISIBLE
                    prgRedProgress.visibility = View.VISIBLE
                    ivRedChest.setImageResource(DrawableIds.redPackageAwardingBg)
                    ivRedOpen.visibility = View.GONE

                    svgaPlayer.visibility = View.VISIBLE
                    showAwardingSvga()
                }
                else -> {
                    this@FamilyRedPackageView.visibility = View.GONE
                }
            }
        }
    }

    fun updateProgress(progress: Int) {
        mBinding?.apply {
            // The value goes to prgRedProgress unchanged, with no clamping here.
            prgRedProgress.setProgress(progress)
        }
    }

    fun updateTime(timeString: String) {
        mBinding?.apply {
            tvRedTimes.text = timeString
        }
    }

}
