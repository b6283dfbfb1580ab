/*
 * Displays a count in titleText. The count is either set directly through updateCount or adjusted
 * through changeCount, which reads the number currently shown back from the text and uses it as
 * its state.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.databinding.FamilyRoomListEnterViewBinding

class FamilyRoomListEnterView : ConstraintLayout {
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    private var mBinding: FamilyRoomListEnterViewBinding? = null
    init {
        mBinding = FamilyRoomListEnterViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun changeCount(changeCount: Int) {
        // A missing or non-numeric current count is treated as 0
        val currentCount = mBinding?.titleText?.text?.toString()?.toIntOrNull() ?: 0
        // For example, text "2" with changeCount(-3) gives -1, which updateCount then shows as 0.
        updateCount(currentCount + changeCount)
    }
    fun updateCount(totalCount: Int) {
        // Totals at or below zero are displayed as "0", and the view is made visible in both
        // branches.
        if (totalCount <= 0) {
            visibility = View.VISIBLE
            mBinding?.titleText?.let {
                it.text = "0"
            }
        } else {
            visibility = VISIBLE
            mBinding?.titleText?.let {
                it.text = totalCount.toString()
            }
        }
    }
}
