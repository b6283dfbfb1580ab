/*
 * Holds the account data returned by a login: identifiers, profile fields, partition choices and a
 * session token. Every field except register_at is nullable, so a missing value reads as null and
 * callers must check before use.
 */
package com.alrivio.login.common.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.login.LoginPartition

class LoginBean : JsonBean() {

    var auth_id: String? = null

    var id: String? = null

    var member_id: String? = null

    var nickname: String? = null

    var male_default_name: String? = null

    var female_default_name: String? = null

    var sex: Int? = null

    var default_nickname: String? = null

    var avatar: String? = null

    var default_avatar: String? = null

    var birthday: String? = null

    var partition: LoginPartition? = null

    var all_partitions: List<LoginPartition>? = null

    var token: String? = null

    /**
     * Readable from anywhere but assignable only inside the class; it starts at 0.
     */
    var register_at: Long = 0L
        private set

    var action: String? = null

}
