/*
 * Feature gate whose isEnabled getter returns false on every call.
 */
package config

internal object FeatureGate {
    val isEnabled get(): Boolean = false
}
