/*
 * Holds the member delete H5 string, an empty string by default.
 */
package config

data class MemberConstant(var memberDeleteH5: String = "") {
}
