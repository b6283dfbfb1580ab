/*
 * Each method returns an unstarted Retrofit Call whose answer comes wrapped in ResponseBaseBean.
 * Null arguments are dropped from the query or form body.
 */
package api

import com.alrivio.core.common.api.ResponseBaseBean
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBeanList
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The wallet endpoints that member.wallet.net.WalletRepository calls: income and withdrawal records,
 * the bill, diamond exchange, transfers, withdrawal and the payout account. Reads are GETs, changes
 * are form POSTs, all under the member-asset wallet path.
 */
interface WalletApi {

    /**
     * onlyExchange is sent as the text true or false, and page selects one page of the list.
     */
    @GET("/member-asset/v6/wallet/income_list")
    fun getIncomeList(
        @Query("page") page: Int,
        @Query("cost_type") costType: Int,
        @Query("only_exchange") onlyExchange: Boolean
    ): Call<ResponseBaseBean<IncomeBeanList>>

    /**
     * Answers the same list type as getIncomeList, but for the member given; a null memberId sends
     * no member_id.
     */
    @GET("/member-asset/v6/wallet/member_income")
    fun getMemberIncome(
        @Query("page") page: Int,
        @Query("member_id") memberId: String?,
        @Query("only_exchange") onlyExchange: Boolean
    ): Call<ResponseBaseBean<IncomeBeanList>>

    /**
     * money is an Int here, while the withdrawal calls take a Long; a null value is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/wallet/transfer")
    fun transferMoney(
        @Field("member_id") memberId: String?,
        @Field("money") money: Int?
    ): Call<ResponseBaseBean<ExchangeResultBean>>

    @GET("/member-asset/v6/wallet/user_privacy")
    fun getUserPrivacy(): Call<ResponseBaseBean<List<UserPrivacyBean>>>

    /**
     * score is a Long, and exchangeTo is sent as a plain int code.
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/wallet/exchange")
    fun exchangeScore(
        @Field("score") score: Long,
        @Field("exchange_to") exchangeTo: Int
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/member-asset/v6/wallet/bind_account")
    fun bindBankCard(
        @Field("account_type") accountType: Int,
        @Field("account") account: String,
        @Field("phone_number") phoneNumber: String
    ): Call<ResponseBaseBean<Any>>

    @GET("/member-asset/v6/wallet/cash_records")
    fun getCrashRecords(@Query("page") page: Int): Call<ResponseBaseBean<CrashRecordBeanList>>

    @GET("/member-asset/v6/wallet/withdraw_preview")
    fun getWithDrawPreview(@Query("money") money: Long): Call<ResponseBaseBean<WithDrawPreviewBean>>

    /**
     * A null cashType sends no cash_type field, so only money reaches the server.
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/wallet/withdraw")
    fun withDraw(
        @Field("money") money: Long,
        @Field("cash_type") cashType: Int?
    ): Call<ResponseBaseBean<Any>>

    /**
     * A null memberId sends no member_id query parameter.
     */
    @GET("/member-asset/v6/wallet/bill")
    fun getBill(@Query("member_id") memberId: String?): Call<ResponseBaseBean<BillBean>>
}
