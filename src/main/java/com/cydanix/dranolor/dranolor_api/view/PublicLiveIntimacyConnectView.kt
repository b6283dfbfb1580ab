/*
 * Shows a relation badge for an intimacy relation item inside a ConstraintLayout that inflates its
 * own binding once at construction. A caller passes an item to bind, which stores it and switches
 * on its intimacy_relation code to set visibility, label text and an image on the bound views.
 * Codes 2, 3 and 4 share one pattern and differ only in the bundled drawable, while code 1 uses a
 * fixed label that stays hidden. The last bound item can be read back through intimacyData.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.DangerousFuncChecker
import com.cydanix.hide
import com.cydanix.invisible
import com.cydanix.setVisible
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewIntimacyConnectBinding
import com.alrivio.core.common.data.live.DranoLorMember
import review.isAdsReviewNotActive
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.text.isNullish

/**
 * JvmOverloads produces the one-, two- and three-argument constructors, so the view can be created
 * from code or inflated from XML with attributes.
 */
class PublicLiveIntimacyConnectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var mLeftMember : DranoLorMember? = null
    var mRightMember: DranoLorMember? = null

    /**
     * Nullable in type but assigned in init, so every later safe call on it finds a binding.
     */
    private var mBinding: PublicLiveViewIntimacyConnectBinding? = null

    /**
     * Holds the item from the most recent bind call, including a null one.
     */
    private var mData: PersonIntimacyRelationItem? = null

    init {
        // Passing true attaches the inflated layout directly as a child of this view, so no
        // separate addView is needed.
        mBinding = PublicLiveViewIntimacyConnectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only the views each branch names are changed. For code 0, or any unlisted code, c, d and e
     * keep whatever state an earlier bind left them in.
     */
    fun bind(intimacyRelation: PersonIntimacyRelationItem?) {
        mData = intimacyRelation
        // A null item makes this expression null, which falls to the else branch, so b is removed
        // the same way as for an unlisted code.
        when (intimacyRelation?.intimacy_relation) {
            0 -> {
                mBinding?.b?.setVisibility(View.GONE)
            }
            3 -> {
                // b is shown only when isAdsReviewNotActive returns false for the current config
                // from DangerousFuncChecker.
                mBinding?.b?.setVisible(!isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))
                mBinding?.e?.text = LocaleManager.getString2(StringRes2.intimacy_connect_label)
                // With no zalvonor image, a bundled drawable chosen by relation type goes into c
                // and d is hidden. With one, the image loads into d and c is made invisible.
                if (isNullish(intimacyRelation?.zalvonor_connect_img)) {
                    mBinding?.c?.setImageResource(DrawableIds.intimacy_connect_relation_3)
                    mBinding?.c?.show()
                    mBinding?.e?.show()
                    mBinding?.d?.hide()
                } else {
                    //网络图片
                    ImageLoader.loadUrlWithDefaults(mBinding?.d, intimacyRelation?.zalvonor_connect_img)
                    mBinding?.c?.invisible()
                    mBinding?.d?.show()
                    // The label is hidden only when only_for_cp is exactly true. False or null
                    // keeps it shown.
                    if (intimacyRelation?.only_for_cp == true) {
                        mBinding?.e?.hide()
                    } else {
                        mBinding?.e?.show()
                    }
                }
            }

            // Example: code 4 with a blank image gives c the relation_4 drawable and shows the
            // label. With a URL and only_for_cp true, the image loads into d and the label is
            // hidden.
            4 -> {
                mBinding?.b?.setVisible(!isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))
                mBinding?.e?.text = LocaleManager.getString2(StringRes2.intimacy_connect_label)
                if (isNullish(intimacyRelation?.zalvonor_connect_img)) {
                    mBinding?.c?.setImageResource(DrawableIds.intimacy_connect_relation_4)
                    mBinding?.c?.show()
                    mBinding?.e?.show()
                    mBinding?.d?.hide()
                } else {
                    //网络图片
                    ImageLoader.loadUrlWithDefaults(mBinding?.d, intimacyRelation?.zalvonor_connect_img)
                    mBinding?.c?.invisible()
                    mBinding?.d?.show()
                    if (intimacyRelation?.only_for_cp == true) {
                        mBinding?.e?.hide()
                    } else {
                        mBinding?.e?.show()
                    }
                }
            }
            2 -> {
                mBinding?.b?.setVisible(!isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))
                mBinding?.e?.text = LocaleManager.getString2(StringRes2.intimacy_connect_label)
                if (isNullish(intimacyRelation?.zalvonor_connect_img)) {
                    mBinding?.c?.setImageResource(DrawableIds.intimacy_connect_relation_2)
                    mBinding?.c?.show()
                    mBinding?.e?.show()
                    mBinding?.d?.hide()
                } else {
                    //网络图片
                    ImageLoader.loadUrlWithDefaults(mBinding?.d, intimacyRelation?.zalvonor_connect_img)
                    mBinding?.c?.invisible()
                    mBinding?.d?.show()
                    if (intimacyRelation?.only_for_cp == true) {
                        mBinding?.e?.hide()
                    } else {
                        mBinding?.e?.show()
                    }
                }
            }
            // The label text is a literal here, not a LocaleManager string, and e ends up hidden
            // on every path of this branch.
            1 -> { //Soulmate
                mBinding?.b?.setVisible(!isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))
                mBinding?.e?.text = "Soulmate"
                if (isNullish(intimacyRelation?.zalvonor_connect_img)) {
                    mBinding?.c?.setImageResource(DrawableIds.intimacy_connect_soulmate)
                    mBinding?.c?.show()
                    mBinding?.e?.hide()
                    mBinding?.d?.hide()
                } else {
                    //网络图片
                    ImageLoader.loadUrlWithDefaults(mBinding?.d, intimacyRelation?.zalvonor_connect_img)
                    mBinding?.c?.invisible()
                    mBinding?.d?.show()
                    if (intimacyRelation?.only_for_cp == true) {
                        mBinding?.e?.hide()
                    } else {
                        mBinding?.e?.hide()
                    }
                }
            }
            else -> {
                // GONE removes b from layout measurement as well as from view.
                mBinding?.b?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Returns the same item reference stored by the last bind, or null if bind was never called or
     * was called with null.
     */
    val intimacyData: PersonIntimacyRelationItem?
        get() = mData;

}
