/*
 * Describes the screen side of rose purchasing. Required members supply the sku name, activity,
 * visibility and feedback permission, and show the product list and loading state. Optional
 * callbacks default to doing nothing, and showCustomer navigates by route path.
 */
package com.cydanix.pay.api.ui.rose

import android.app.Activity
import app.pay.sku.SkuPopType
import app.router2.Router
import com.cydanix.pay.api.bean.ProductWrapper

interface BuyRoseView {

    fun getSkuName(): SkuPopType
    fun getActivity(): Activity?
    fun showProductList(data: ProductWrapper?)
    fun closeDialog() {}
    fun canShowFeedback(): Boolean

    fun hideLoading()
    /**
     * loadingText defaults to null when no text is given.
     */
    fun showLoading(loadingText:String?=null)
    /**
     * 玫瑰商品支付成功
     */
    fun onPayResultSuccess(){}

    /**
     * H5 发起支付成功
     */
    fun onH5RequestPaySuccess(){}
    fun showReload(){}
    fun refreshData(){}
    fun isPageVisible(): Boolean

    /**
     * Opens the customer-service conversation.
     */
    fun showCustomer() {
        Router.navigate("/msg/conversation/customer_server")
    }
}
