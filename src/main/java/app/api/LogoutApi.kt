package app.api

import com.cydanix.feature.member.delete.bean.AuditResult
import retrofit2.Call
import retrofit2.http.GET

/**
 * The account-deletion audit that /settings/auditStatus (LogoutHelper) asks before it opens the
 * phone-authentication page: code 0 lets the member go on, any other code comes with the reason in
 * error. The path is a judgement call, beside the members' logout_account call of api.HomeService.
 */
interface LogoutApi {

    @GET("/members/v6/members/logout_audit_status")
    fun getAuditResult(): Call<AuditResult>
}
