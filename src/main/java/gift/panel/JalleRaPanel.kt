package gift.panel

import com.alrivio.business.gift.common.bean.JalleRaBean

interface JalleRaPanel {

    interface BannerListener {

        /**
         * The selected item may be null and can be any JalleRaBean subtype.
         */
        fun <T : JalleRaBean> onBannerSelected(data: T?)
    }

    fun <T : JalleRaBean> setData(list: List<T>?)

    fun setListener(listener: BannerListener?)

    fun hide()

    fun show()

    fun refresh()
}
