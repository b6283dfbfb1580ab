/*
 * Preview data for a withdrawal: bank details, the money and real_money amounts, and the list of
 * WithdrawAccountBean accounts.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.alrivio.core.common.bean.JsonBean

class WithDrawPreviewBean : JsonBean() {
    var bank_type: String? = null
    var bank_account: String? = null
    var bank_phone: String? = null
    var real_name: String? = null
    var money: Long? = 0
    var real_money: Long? = 0
    var account_list: List<WithdrawAccountBean>? = null

    /**
     * 已绑定的微信或者支付宝账号个数
     */
    var used_account_num = 0
}
