/*
 * Names the launch modes a FragmentNavBuilder can request; the default is STANDARD.
 */
package app.navigation2

enum class LaunchMode {
    STANDARD,
    SINGLE_INSTANCE
}
