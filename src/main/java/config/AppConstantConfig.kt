/*
 * Holds the privacy, member, member-settings and pay constant holders; initPrivacyConstant edits
 * the held PrivacyConstant in place and returns that same instance.
 */
package config

data class AppConstantConfig(
    var privacyConstant: PrivacyConstant = PrivacyConstant(),
    var memberConstant: MemberConstant = MemberConstant(),
    var memberSetConstant: MemberSetConstant = MemberSetConstant(),
    var payConstant: PayConstant = PayConstant()
) {

    fun initPrivacyConstant(init: PrivacyConstant.() -> Unit): PrivacyConstant {
        privacyConstant.apply(init)
        return privacyConstant
    }

}
