/*
 * Mutable holder of member settings H5 strings and related texts; each starts as an empty string
 * until a caller assigns it.
 */
package config

data class MemberSetConstant(
    var inviteFriendH5: String = "",
    var getGoldH5: String = "",
    var walletH5: String = "",
    var signInH5: String = "",
    var helpH5: String = "",
    var helpFeedbackH5: String = "",
    var redPacketH5: String = "",
    var goldRule: String = "",
    var safeGuide: String = "",
    var bannerAntiFraud: String = "",
    var laborUnionManage: String = ""
) {
}
