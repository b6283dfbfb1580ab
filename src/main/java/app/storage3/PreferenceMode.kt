/*
 * Names the two preference backends, NATIVE and MMKV, that StorageConfig can select.
 */
package app.storage3

enum class PreferenceMode { NATIVE, MMKV }
