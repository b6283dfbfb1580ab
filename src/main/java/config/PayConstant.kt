/*
 * Mutable holder of payment-related H5 strings, all empty by default.
 */
package config

data class PayConstant(
    var consumeH5: String = "",
    var poundageH5: String = "",
    var signH5: String = "",
    var helpH5: String = "",
    var payAgreementH5: String = "",
    var customH5: String = ""
) {
}
