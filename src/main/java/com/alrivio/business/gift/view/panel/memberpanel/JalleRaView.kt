/*
 * Custom RelativeLayout that shows a gift's banner image and opens the gift's jump_url on tap. The
 * layout is inflated into this view at construction. bindData hides the whole view when the banner
 * value is nullish; otherwise it shows the view, loads the image and sets the click handler.
 */
package com.alrivio.business.gift.view.panel.memberpanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.cydanix.ViewUtils
import com.alrivio.business.gift.view.panel.databinding.JalleRaViewBinding
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import image.loadUrlWithDefaults
import router2.DeepLinkRouter
import app.text.isNullish

class JalleRaView : RelativeLayout {

    /**
     * Property initializers run after the super constructor, so context is set here; attachToRoot
     * true adds the layout as a child of this view.
     */
    private var binding: JalleRaViewBinding? =
        JalleRaViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) :
            super(context, attributeSet)

    @SuppressLint("SetTextI18n")
    fun bindData(gift: Gift) {
        binding?.let {
            // The whole view is hidden, not just the image, so no empty space is left for a gift
            // without a banner.
            if (isNullish(gift.gift_banner)) {
                ViewUtils.hide(this)
            } else {
                ViewUtils.show(this)
                loadUrlWithDefaults(it.ivBanner, gift.gift_banner)
                // 跳转
                it.root.setOnNoDoubleClickListener {
                    DeepLinkRouter.open(gift.jump_url)
                }
            }
        }
    }

}
