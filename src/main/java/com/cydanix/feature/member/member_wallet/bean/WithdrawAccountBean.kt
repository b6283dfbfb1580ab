/*
 * One withdrawal account: the organizations, raw and display account strings, account type, phone
 * and full name.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.alrivio.core.common.bean.JsonBean

class WithdrawAccountBean : JsonBean() {
    var target_org: String? = null
    var bank_org: String? = null
        /**
         * The setter is private, so code outside this class can read bank_org but cannot assign
         * it.
         */
        private set
    var bank_account: String? = null
    var display_account: String? = null
    var account_type = 0
    var bank_phone: String? = null
    var full_name: String? = null
}
