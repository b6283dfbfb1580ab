/*
 * Horizontal banner view that inflates its own layout and fills in an icon and a localized title.
 * It also wires a recharge button. A click on the button calls the callback set through
 * setOnRechargeClickListener if one has been set. Otherwise it navigates to the first-recharge
 * route. Because the listener is read at click time, the setter can be called at any point after
 * construction.
 */
package com.cydanix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.widget.databinding.GarteViaBannerViewBinding
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import res.DrawableIds
import res.GiftTextIds

class GarteViaBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: GarteViaBannerViewBinding? = null
    private var listener:(() -> Unit)? = null

    init {
        // attachToParent is true, so the inflated layout is added as a child of this view.
        binding = GarteViaBannerViewBinding.inflate(LayoutInflater.from(context), this@GarteViaBannerView, true)

        binding?.let {
            it.ivIcon.setImageResource(DrawableIds.garteViaIcon)

            it.tvTitle.text = LocaleManager.getString2(GiftTextIds.garteViaText)

            // NoDoubleClickListener filters out repeated taps that come in quick succession.
            it.btnRecharge.setOnClickListener(object: NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    if (listener != null){
                        listener?.invoke()
                    } else {
                        Router.route("/page/first/recharge").navigate()
                    }
                }
            })
        }
    }

    /**
     * Replaces any earlier callback. There is no way to clear it back to null, so the default
     * route cannot be restored.
     */
    fun setOnRechargeClickListener(listener:(() -> Unit)){
        this.listener = listener
    }
}
