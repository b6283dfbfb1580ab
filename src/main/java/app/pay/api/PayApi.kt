package app.pay.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.core.pay.billing.bean.BillingPayResult
import com.core.pay.billing.bean.BillingProduct
import com.cydanix.pay.api.bean.ConsumeWrapper
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.bean.ReceiveGiftRecordList
import com.cydanix.pay.api.bean.SendGiftRecordList
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 充值接口
 */
interface PayApi {
    /**
     * 创建google支付订单
     * @param product_id 产品id
     * @param price 价格
     */
    @FormUrlEncoded
    @POST("pays/v6/google_pay")
    fun createGooglePay(
        @Field("product_id") product_id: String?,
        @Field("pay_price") price: String?,
        @Field("price_amount_micros") price_amount_micros: Long?,
        @Field("price_currency_code") price_currency_code:String?,
        @Field("scene") scene: String?,
        @Field("box_category_id") box_category_id:Int?,
        @Field("product_extra") extra: String?
    ): Call<ResponseBaseBean<BillingProduct>>

    /**
     * google支付结果
     * @param productId 产品id
     * @param payPrice 价格
     * @param orderNum 订单号
     * @param googleId GOOGLE订单号
     * @param skuId 商品id
     * @param retry 是否重新验证
     */
    @FormUrlEncoded
    @POST("pays/v6/google_pay_result")
    fun reportGooglePayResult(
        @Field("product_id") productId: String?,
        @Field("pay_price") payPrice: String?,
        @Field("out_trade_no") orderNum: String?,
        @Field("google_pay_id") googleId: String?,
        @Field("google_pay_token") skuToken: String?,
        @Field("google_pay_product_id") skuId: String?,
        @Field("retry") retry: Int?,
        @Field("pay_result_code") pay_result_code: Int?
    ): Call<ResponseBaseBean<BillingPayResult>>

    /**
     * google消耗订单
     *@param googleId 订单号
     */
    @FormUrlEncoded
    @POST("pays/v6/google_pay_consume")
    fun consumeGooglePay(
        @Field("google_pay_id") googleId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 产品列表
     */
    @GET("products/v6/list")
    fun getProducts(
        @Query("category") category: String?, @Query("sku_type") sku_type: String?
    ): Call<ResponseBaseBean<ProductWrapper>>

    /**
     * 获得消费记录
     * @param page 页码
     */
    @GET("/member-asset/v6/consume_asset_list")
    fun getConsumeAssetList(
        @Query("page") page: Int,
    ): Call<ResponseBaseBean<ConsumeWrapper>>

    /**
     * 获得充值记录
     * page 页码
     */
    @GET("/pays/v6/list")
    fun getPayRecordList(
        @Query("page") page: Int,

        ): Call<ResponseBaseBean<List<DealRecord>>>

    /**
     * 获取收取礼物记录
     * page 页码
     */
    @GET("/member-asset/v6/wallet/income_sharing_coin_list")
    fun getReceiveGiftRecordList(
        @Query("page") page: Int = 1,
        @Query("cost_type") costType: Int = 0,
        @Query("in_or_out") inOrOut: Int = 0,
        ): Call<ResponseBaseBean<ReceiveGiftRecordList>>

    /**
     * 获取发送礼物记录
     * page 页码
     */
    @GET("/member-asset/v6/wallet/income_sharing_coin_list")
    fun getSendGiftRecordList(
        @Query("page") page: Int = 1,
        @Query("cost_type") costType: Int = 0,
        @Query("in_or_out") inOrOut: Int = 1,
        ): Call<ResponseBaseBean<SendGiftRecordList>>


}
