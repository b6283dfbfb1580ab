/*
 * Shop entrance view that, on a tap filtered by setOnNoDoubleClickListener, reads the shop page
 * address from the active app configuration and routes to a web view dialog with it. showPayOff
 * separately toggles a pay-off badge image.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.ConfigManager
import app.router2.Router
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRichManSixShopEntranceBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration

class PublicLiveRichManSixShopEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private var mBinding: PublicLiveRichManSixShopEntranceBinding? =
            PublicLiveRichManSixShopEntranceBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        setOnNoDoubleClickListener {
            val config = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
            val url = config?.h5_common_cfg?.richman_shop_h5
            // A missing configuration, a missing section or an empty address all end the click
            // without routing.
            if (url.isNullOrEmpty()) return@setOnNoDoubleClickListener

            Router.route("/webview_dialog").addParameter("url", url).build()
        }
    }

    /**
     * Hides the badge when show is false and shows it otherwise. It does nothing if the binding is
     * null.
     */
    fun showPayOff(show: Boolean){
        mBinding?.let {
            if (!show) ViewUtils.hide(it.ivPayOff)
            else ViewUtils.show(it.ivPayOff)
        }
    }

}
