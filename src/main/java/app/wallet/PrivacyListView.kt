/*
 * View receiving a success flag and a nullable list of UserPrivacyBean entries.
 */
package app.wallet

import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean

interface PrivacyListView {
    fun showPrivacyList(success: Boolean, list: List<UserPrivacyBean>?)
}
