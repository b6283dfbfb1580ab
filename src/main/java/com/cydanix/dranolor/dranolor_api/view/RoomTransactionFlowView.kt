/*
 * Shows a room's transaction total and up to three top-ranked avatars, fetched through a router
 * request that returns a callback slot. startQueryTransactionFlowTask stores the room, requests
 * the data and reschedules itself on a main-thread handler every ten minutes, and onDestroy
 * cancels that loop. Each response either fills the view through bindViewData or, when the bean is
 * null, hides the whole view. Tapping the rank entry builds a ranking page URL carrying the room
 * id, routes it, and triggers another data request for the stored room.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.callback.CallbackSlot
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.fennevik.rank_list.bean.RankItemRoomTransactionBean
import com.fennevik.rank_list.bean.RankListRoomTransactionBean
import com.cydanix.dranolor.dranolor_api.databinding.RoomTransactionFlowViewBinding
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import app.common2.AppState
import app.config2.ConfigManager
import app.util5.NumberFormatter
import app.image2.ImageLoader
import app.router2.Router

internal class RoomTransactionFlowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): RelativeLayout(context, attrs, defStyle) {

    /**
     * Main-looper handler that owns the refresh loop; all pending posts are cleared both before
     * rescheduling and in onDestroy, so only one refresh is queued at a time.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var mBinding: RoomTransactionFlowViewBinding? = RoomTransactionFlowViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Room from the latest startQueryTransactionFlowTask call; the click handler reads its id, and
     * after onDestroy it is null, which leaves room_id empty in the page URL.
     */
    private var mRoomInfo: DranoLorRoom? = null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding?.let { binding ->

            binding.rankEntry.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Uses the configured ranking URL when present, and a null or empty value
                    // falls back to a built-in page chosen by the test-environment flag; the room
                    // id is then appended with & if the URL already has a query and with ?
                    // otherwise, so a URL ending in index.html with room 42 becomes
                    // index.html?room_id=42, and one ending in ?a=1 becomes ?a=1&room_id=42.
                    val h5Url = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.rank_cfg?.roomFlowRankH5Url.let {
                        if (it.isNullOrEmpty()) {
                            if (AppState.isTestEnv()) {
                                "https://h5-test.sample-app.example/webview/page/social/view/ranking/cost/index.html"
                            } else {
                                "https://h5.sample-app.example/webview/page/social/view/ranking/cost/index.html"
                            }
                        } else {
                            it
                        }
                    }.let {
                        "${it}${if (it.contains("?")) "&" else "?"}room_id=${mRoomInfo?.id ?: ""}"
                    }

                    // The finished URL is passed as the url parameter of the webview dialog route.
                    Router.route("/webview_dialog")
                        .addParameter("url", h5Url)
                        .build()

                    (Router.route("/request/room/transaction/flow")
                        .addParameter("room_id", mRoomInfo?.id)
                        .build() as? CallbackSlot<RankListRoomTransactionBean>)?.callback { bean ->
                        bean?.let {
                            // A click also refreshes the data for the stored room, with the same
                            // rule as requestData: a bean is bound, null hides the view.
                            bindViewData(it)
                        } ?: this@RoomTransactionFlowView.hide()
                    }
                }
            })
        }
    }

    /**
     * Nothing is requested once mBinding is null; the route result is used only if it casts to a
     * CallbackSlot, then a non-null bean is bound and a null bean hides this view.
     */
    private fun requestData(roomInfo: DranoLorRoom?) {
        mBinding?.let {
            (Router.route("/request/room/transaction/flow")
                    .addParameter("room_id", roomInfo?.id)
                    .build() as? CallbackSlot<RankListRoomTransactionBean>)?.callback { bean ->
                bean?.let {
                    bindViewData(it)
                } ?: this@RoomTransactionFlowView.hide()
            }
        }
    }


    /**
     * Writes the truncated total and shows the view, then, only for a positive total, sets the
     * three avatar slots from list positions 0 to 2; a total of zero or less returns before any
     * avatar or badge is touched. A null or short list counts as missing ranks: with two entries,
     * slots one and two are loaded and shown and slot three is hidden.
     */
    private fun  bindViewData(data: RankListRoomTransactionBean) {
        mBinding?.let { binding ->
            binding.tvTotalScore.text = NumberFormatter.formatTruncated(data.totalScore)
            show()
            if (data.totalScore <= 0L) return
            val rank1: RankItemRoomTransactionBean? = data.list?.getOrNull(0)
            val rank2: RankItemRoomTransactionBean? = data.list?.getOrNull(1)
            val rank3: RankItemRoomTransactionBean? = data.list?.getOrNull(2)
            if (rank1 != null) {
                ImageLoader.loadUrlWithDefaults(binding.ivAvatar1, rank1.avatar, isCircle = true)
                binding.ivAvatar1.show()
                binding.ivRoomTransactionNo1.show()
            }
            if (rank2 != null) {
                ImageLoader.loadUrlWithDefaults(binding.ivAvatar2, rank2.avatar, isCircle = true)
                binding.ivAvatar2.show()
                binding.ivRoomTransactionNo2.show()
            }
            if (rank3 != null){
                ImageLoader.loadUrlWithDefaults(binding.ivAvatar3, rank3.avatar, isCircle = true)
                binding.ivAvatar3.show()
                binding.ivRoomTransactionNo3.show()
            }
            // A missing rank hides both its avatar and its number badge. A present rank shows
            // them again.
            if (rank3 == null) {
                binding.ivAvatar3.hide()
                binding.ivRoomTransactionNo3.hide()
            }
            if (rank2 == null) {
                binding.ivAvatar2.hide()
                binding.ivRoomTransactionNo2.hide()
            }
            if (rank1 == null) {
                binding.ivAvatar1.hide()
                binding.ivRoomTransactionNo1.hide()
            }
        }
    }


    /**
     * Each call restarts the cycle, so calling again with a new room cancels the previous timer;
     * the delay is 10 * 60 * 1000 = 600000 ms, and each firing re-enters this method with the same
     * room.
     */
    fun startQueryTransactionFlowTask(roomInfo: DranoLorRoom?) {
        this.mRoomInfo = roomInfo
        requestData(roomInfo)
        handler.removeCallbacksAndMessages(null)
        // 每 10 分钟重新拉取一次流水数据
        handler.postDelayed({
            startQueryTransactionFlowTask(roomInfo)
        }, 10 * 60 * 1000L)
    }

    /**
     * Stops the refresh loop and forgets the room; nothing here cancels a request that was already
     * made.
     */
    fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        this.mRoomInfo = null
    }
}
