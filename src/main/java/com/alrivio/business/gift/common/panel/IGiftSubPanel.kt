/*
 * Defines what a gift sub-panel must offer: showing and hiding, taking a gift list for a mode,
 * tracking the selected gift and position, running an item animation and toggling a loading state
 * per mode. Click events flow out through Listener, and IAdapter gives RecyclerView adapters
 * matching setup and selection methods.
 */
package com.alrivio.business.gift.common.panel

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gift.select.GiftSelectInfo
import app.room.panel.GiftMode
import app.room.panel.PageName
import com.alrivio.core.common.data.gift.Gift

/**
 * 礼物面板子Fragment
 */
interface IGiftSubPanel {

    /**
     * 隐藏礼物面板
     */
    fun hide()

    fun show()

    fun setListener(listener: Listener?)

    var mOrientation: Orientation

    var mPanelType: PageName

    /**
     * The out projection lets an implementation return a list of any Gift subtype, but callers
     * cannot add items through it.
     */
    fun getData(): ArrayList<out Gift>

    var mEnableSelectMultiNum: Boolean

    fun<T: Gift> setData(
        list: List<T>?,
        curMode: GiftMode?,
        selectInfo: GiftSelectInfo?
    )

    fun getSelectItem(): Gift?

    fun getSelectPosition(): Int?

    fun setSelectItem(gift: Gift?, position: Int)

    fun startItemAnimal(position: Int, count: Int, duration: Long)

    fun showLoadingDialog(mode: GiftMode?)

    fun hiddenLoadingDialog(mode: GiftMode?)



    /**
     * 事件监听
     */
    interface Listener {

        fun onViewClick(view: View?)

        /**
         * 礼物点击回调
         */

        fun onItemClick(gift: Gift?, position: Int, pointInScreen: PointF?)

        // Unlike onItemClick, the gift parameter is generic, so a caller can pass a specific Gift
        // subtype.
        fun <T : Gift> onItemLongClick(gift: T?, position: Int, pointInScreen: PointF?)
    }

    enum class Orientation {
        HORIZONTAL, VERTICAL
    }


    abstract class IAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

        /**
         * Starts enabled for every adapter unless its owner turns it off.
         */
        var enableSelectMultiNum: Boolean = true


        abstract fun setup(context: Context?, gifts: List<Gift>?, type: PageName?, orientation: Orientation)


        abstract fun setListener2(listener: Listener?)
        /**
         * 设置选中项礼物
         */
        abstract fun setSelectGift(gift: Gift?)

        abstract fun getSelectItem2(): Gift?

        abstract fun setSelectItem2(gift: Gift?, position: Int)
        /**
         * 获取选中项
         * @return position
         */
        abstract fun getSelectPosition2(): Int?
    }
}
