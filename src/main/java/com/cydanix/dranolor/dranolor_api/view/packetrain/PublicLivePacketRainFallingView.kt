/*
 * Plays a packet-rain animation: items stored by bindData fall through the falling view, tapped
 * items are collected, and the selection is reported when the countdown ends. startFalling works
 * out how long to run from the rain's ending timestamp, capped by a configured total. It then
 * builds a PacketRainFallingAdapter and starts the fall and the countdown. The countdown's finish
 * calls release and then passes the collected items to the SelectListener. Call bindData before
 * startFalling, because the adapter reads the item list when it is built.
 */
package com.cydanix.dranolor.dranolor_api.view.packetrain

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.AppState
import app.config2.ConfigManager
import app.dranolor.state.DranoLorState
import app.log2.LogFacade
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePacketRainFallingViewBinding
import com.cydanix.dranolor.dranolor_api.view.packetrain.fallingview.FallingView
import com.cydanix.dranolor.dranolor_api.view.packetrain.fallingview.PacketRainFallingAdapter
import com.cydanix.dranolor.dranolor_api.view.packetrain.fallingview.PacketRainFallingCountDownView
import com.alrivio.feature.config.bean.AppConfiguration
import live.packetrain.PacketRainItem

/**
 * 红包雨下落View
 */
class PublicLivePacketRainFallingView : ConstraintLayout {
    private val TAG: String = PublicLivePacketRainFallingView::class.java.simpleName
    private var mBinding: PublicLivePacketRainFallingViewBinding? = null

    /**
     * 所有数据
     */
    private val mDatas = ArrayList<PacketRainItem>()

    /**
     * 选中的红包item
     */
    private val mSelectDatas = ArrayList<PacketRainItem>()

    /**
     * 动画总时间 单位：秒
     */
    private var mAllDurationSeconds = 20

    /**
     * 动画单次下落时间 单位：秒
     */
    private var mAnimSpeedDurationSeconds = 3

    /**
     * Called once per run when the countdown finishes, with every item tapped during that run.
     */
    private var mListener: SelectListener? = null

    /**
     * 动画总时间, 支持自定义
     */
    private var _allDurationSeconds = 0

    /**
     * Inflates the binding into this layout and calls hideMicContainer on itself. startFalling
     * calls showMicContainer only when showRain is true.
     */
    constructor(context: Context) : super(context) {
        mBinding = PublicLivePacketRainFallingViewBinding.inflate(LayoutInflater.from(context), this, true)
        ViewUtils.hideMicContainer(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mBinding = PublicLivePacketRainFallingViewBinding.inflate(LayoutInflater.from(context), this, true)
        ViewUtils.hideMicContainer(this)
    }

    interface SelectListener {
        fun onSelected(selectDatas: List<PacketRainItem>)
    }

    /**
     * A custom duration above 0 wins; otherwise the configured value is used, otherwise 20. For
     * example, customDuration 0 with no config gives 20 seconds.
     */
    private fun getMAllDurationSeconds() = _allDurationSeconds.takeIf { it > 0 } ?: (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.red_packet_rain_cfg?.packet_rain_falling_all_duration_sec ?: 20

    /**
     * Seconds for one item to fall, from config or 3 by default; startFalling multiplies it by
     * 1000 for the adapter.
     */
    private fun getMAnimSpeedDurationSeconds() = (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.red_packet_rain_cfg?.packet_rain_falling_anim_speed_duration_sec ?: 3

    /**
     * 点击效果
     */
    private fun showClickEffect(item: PacketRainItem?, holder: FallingView.ViewHolder?) {
        mBinding?.clickEffect?.let {
            // Places the effect at the tapped item's x and y, or at 0,0 when there is no holder.
            it.x = holder?.itemView?.x ?: 0f
            it.y = holder?.itemView?.y ?: 0f
            val text = item?.name + "x" + item?.value
            val svgaRes = item?.clickEffectSvgaRes ?: "public_live_packet_rain_item_click_effect_coin.svga"
            // The last argument is true for any item whose type is not 0.
            it.show(text, svgaRes, item?.type != 0)
            LogFacade.info(TAG, "showClickEffect::x = ${it.x}, y = ${it.y}")
        }

    }

    /**
     * 绑定数据
     */
    fun bindData(datas: List<PacketRainItem>?) {
        // A null list keeps the previous items; a non-null list replaces them.
        datas?.let {
            mDatas.clear()
            mDatas.addAll(datas)
        }
    }

    fun onDestroy() {

    }

    /**
     * 释放
     */
    fun release() {
        // Stops the countdown and the fall, then hides this view. It runs both when no time is
        // left and when the countdown finishes.
        mBinding?.countDown?.release()
        mBinding?.fallingView?.stopFalling()
        ViewUtils.hideMicContainer(this)
    }

    /**
     * 设置选中响应
     */
    fun setListener(listener: SelectListener?) {
        mListener = listener
    }

    /**
     * 开始动画
     * @param customDuration    动画总时间, 单位秒
     */
    fun startFalling(showRain: Boolean?, forceFall: Boolean = false , customDuration : Int? = 0) {
        // A null customDuration resets to 0, so the configured total applies again.
        _allDurationSeconds = customDuration ?: 0
        if (showRain == true) {
            ViewUtils.showMicContainer(this)
        }
        // Clears the previous run's selections so each report covers only this run.
        mSelectDatas.clear()
        //结束时间 时间戳
        var endingTimeSeconds: Long =
            DranoLorState.packetRainMember?.rain_data?.ending_timestamp
                ?: (System.currentTimeMillis() / 1000)

        //剩余时间 时间戳
        var remainSeconds = (endingTimeSeconds - System.currentTimeMillis() / 1000).toInt()

        //剩余时间小于等于0, 说明不需要显示动画. 或强制显示
        if (remainSeconds <= 0 && !forceFall) {
            // No time remains and the run is not forced, so the view stops without calling the
            // listener.
            release()
            return
        }

        //剩余时间大于动画总时间, 则使用动画总时间展示
        if (remainSeconds > getMAllDurationSeconds() || forceFall) {
            // Caps the run at the total duration. For example, with the end 45 s away and a total
            // of 20, it runs 20 s; forceFall with -5 s remaining also gives 20.
            remainSeconds = getMAllDurationSeconds()
        }
        // Builds the adapter and starts the fall inside a posted task on the falling view, not
        // immediately.
        mBinding?.fallingView?.post {
            val adapter = PacketRainFallingAdapter(AppState.getContext())
            adapter.setData(mDatas)
            adapter.setDuration(getMAnimSpeedDurationSeconds() * 1000L)
            adapter.setAllDuration(remainSeconds * 1000L)
            adapter.listener = object : PacketRainFallingAdapter.ItemClickListener {
                // A tap stops that item's animation, hides it, shows the effect and records the
                // item.
                override fun onItemClick(item: PacketRainItem?, holder: FallingView.ViewHolder?) {
                    holder?.itemView?.clearAnimation()
                    holder?.itemView?.let { it1 -> ViewUtils.hideMicContainer(it1) }
                    showClickEffect(item, holder)
                    item?.let {
                        mSelectDatas.add(it)
                    }
                }
            }
            // The adapter is set before startFalling so the view has items to drop.
            mBinding?.fallingView?.setAdapter(adapter)
            mBinding?.fallingView?.startFalling()
            mBinding?.fallingView?.setOnFallingListener(object : FallingView.FallingStateListener {
                override fun onStart() {
                }

                override fun onStop() {
                    //这里使用倒计时来停止动画
                }
            })
            //开始倒计时
            mBinding?.countDown?.startCountDown(remainSeconds, getMAllDurationSeconds(), showRain ?: true)
            // The finish listener is set after the countdown starts; it releases first, then
            // reports the selections.
            mBinding?.countDown?.setListener(object : PacketRainFallingCountDownView.FinishListener {
                override fun onFinish() {
                    release()
                    mListener?.onSelected(mSelectDatas)
                }
            })
        }
    }
}
