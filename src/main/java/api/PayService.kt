package api

import app.annotation.RuntimeMethodMarker
import com.velneto.pay.base.bean.CoinProductList
import com.velneto.pay.huawei.bean.HuaWeiPayOrderBean
import com.velneto.pay.huawei.bean.HuaWeiPayResultBean
import com.velneto.pay.huawei.bean.ParamCreateOrder
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The server side of Huawei in-app payment (pay.huawei.HuaWeiPay): the coin products, the order
 * the purchase is made for, and the server's check of a finished purchase. RuntimeMethodMarker has
 * the converter unwrap the answers' data; a failed call throws.
 */
interface PayService {

    /** The coin products of [category] for the store's [skuType], as the Google pay page reads them. */
    @GET("products/v6/list")
    @RuntimeMethodMarker
    suspend fun getProductList(
        @Query("category") category: String?,
        @Query("sku_type") skuType: String?
    ): CoinProductList?

    @POST("pays/v6/huawei_pay")
    @RuntimeMethodMarker
    suspend fun createOrder(@Body param: ParamCreateOrder): HuaWeiPayOrderBean?

    @FormUrlEncoded
    @POST("pays/v6/huawei_pay_result")
    @RuntimeMethodMarker
    suspend fun checkTradeStatus(
        @Field("in_app_purchase_data") inAppPurchaseData: String,
        @Field("in_app_purchase_data_signature") inAppPurchaseDataSignature: String
    ): HuaWeiPayResultBean?
}
