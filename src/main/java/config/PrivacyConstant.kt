/*
 * Mutable holder of agreement and description strings, such as the service, privacy and teen
 * agreements, all empty by default.
 */
package config

data class PrivacyConstant(
    var serviceAgreement: String = "",
    var privacyAgreement: String = "",
    var teenAgreement: String = "",
    var sdkDescription: String = "",
    var permissionDescription: String = "",
    var licenseAgreement: String = "",
    var communityGuidelines: String = "",
    var aboutUs: String = ""
) {
}
