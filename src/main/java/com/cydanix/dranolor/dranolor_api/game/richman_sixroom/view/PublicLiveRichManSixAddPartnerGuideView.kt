/*
 * Inflates its layout into this ConstraintLayout and, during construction, fills the money text
 * with the amount 5 formatted with its currency by MoneyUtil.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.MoneyUtil
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRichManSixAddPartnerGuideBinding

class PublicLiveRichManSixAddPartnerGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private var mBinding: PublicLiveRichManSixAddPartnerGuideBinding? =
            PublicLiveRichManSixAddPartnerGuideBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        showMoney()
    }

    private fun showMoney(){
        // The amount is fixed at 5, and nothing else in this class changes the text after init.
        val money = MoneyUtil.formatWithCurrency(5)
        mBinding?.tvMoney?.text = money
    }

}
