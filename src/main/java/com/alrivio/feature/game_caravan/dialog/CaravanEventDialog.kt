/*
 * Shows a caravan event as a dialog the user can dismiss: the adventure text, short or tall
 * artwork chosen by event type, and up to four stat changes. The caller passes a CaravanEventBean
 * to bindData before the view is created, since initView reads it only once and the cached binding
 * is never rebuilt. Each stat change goes through setEventValue, which shows or hides its icon and
 * label, then colors and signs the label.
 */
package com.alrivio.feature.game_caravan.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dp
import com.cydanix.gone
import com.cydanix.visible
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.game_caravan.bean.CaravanEventBean
import com.velneto.feature.game_caravan.databinding.DialogCaravanEventBinding
import res.DrawableRes

class CaravanEventDialog : BaseDialogFragment() {

    private var binding: DialogCaravanEventBinding? = null
    private var mData: CaravanEventBean? = null

    private fun initView() {
        binding?.apply {
            l.text = mData?.adventure ?: ""
            val event_type = mData?.event_type ?: 0
            // A zero, negative or missing event type gets the short artwork, a 107dp height and a
            // 16dp top margin. Any positive type gets the tall artwork, 153dp and 62dp.
            if (event_type <= 0) {
                g.setImageResource(DrawableRes.eventBgShort)
                h.setImageResource(DrawableRes.eventFrameShort)
                // This is set while onCreateView is still building the view, so the new height
                // applies at the first layout.
                i.layoutParams.height = 107.dp
                b.layoutParams = (b.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topMargin = 16.dp
                }
            } else {
                g.setImageResource(DrawableRes.eventBgTall)
                h.setImageResource(DrawableRes.eventFrameTall)
                i.layoutParams.height = 153.dp
                b.layoutParams = (b.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topMargin = 62.dp
                }
            }
            setEventValue(c, k, mData?.stat_change?.battle_power_change ?: 0)
            setEventValue(e, n, mData?.stat_change?.family_coin_change ?: 0)
            setEventValue(d, m, mData?.stat_change?.family_asset_change ?: 0)
            setEventValue(f, o, mData?.stat_change?.gold_change ?: 0)
        }
    }

    private fun setEventValue(iv: ImageView?, tv: TextView?, value: Int) {
        // A zero change hides both the icon and the label. A missing stat_change also arrives here
        // as zero.
        if (value == 0) {
            iv?.gone()
            tv?.gone()
        } else {
            iv?.visible()
            tv?.visible()
            // Gains get a "+" prefix and one color. Losses keep the minus sign from toString and
            // get another color, so 5 shows "+5" and -3 shows "-3".
            if (value > 0) {
                tv?.setTextColor(Color.parseColor("#FFBF43"))
                tv?.text = "+" + value
            } else {
                tv?.setTextColor(Color.parseColor("#FF5447"))
                tv?.text = value.toString()
            }
        }

    }

    fun bindData(data: CaravanEventBean?) {
        mData = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding ?: {
            binding = DialogCaravanEventBinding.inflate(inflater, container, false)
            initView()
        }()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The dialog window exists by onStart. Here it is set to the full screen width and to
            // the height of its content.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

}
