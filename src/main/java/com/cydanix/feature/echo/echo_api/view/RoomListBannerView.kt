/*
 * A FrameLayout wrapping a banner and its dot indicator, which both constructors configure through
 * initView. The banner turns every 8000 ms, the selected dot is black and the others translucent
 * black, and RoomListBannerCreator builds each page. bindData then either hides the view or sets
 * the ads as pages and shows it.
 */
package com.cydanix.feature.echo.echo_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.gone
import com.cydanix.show
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.echo.echo_api.adapter.RoomListBannerCreator
import com.cydanix.feature.echo.echo_api.databinding.RoomListBannerViewBinding

class RoomListBannerView:FrameLayout {
    private var binding:RoomListBannerViewBinding = RoomListBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * While true, bindData hides the view whatever ads it is given.
     */
    private var hasClose = false
    /**
     * This constructor also runs initView, so the banner gets its holder creator, indicator and turning
     * time.
     */
    constructor(context: Context):super(context){
        initView()
    }
    constructor(context: Context,attributeSet: AttributeSet):super(context,attributeSet){
        initView()
    }

    private fun initView(){
        binding.apply {
            this.banner.setAutoTurningTime(8000)
            indicator.setPointSelectColor(Color.parseColor("#000000"))
            indicator.setPointColor(Color.parseColor("#80000000"))
            this.banner.setIndicator(indicator,false)
            this.banner.setHolderCreator(RoomListBannerCreator())
        }
    }

    fun bindData(ads:List<AdInfo>?){
        // A null list counts as size 0, so both null and emptyList() take this branch and call
        // gone().
        if (hasClose||(ads?.size?:0)<=0){
            gone()
            return
        }
        binding.apply {
            ads?.let { banner.setPages(it) }
        }
        show()
    }
}
