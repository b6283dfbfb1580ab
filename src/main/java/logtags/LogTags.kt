package logtags

/** Crashlytics log tags of the modules. */
object LogTags {
    const val uiKit = "uikit"
    const val DEFAULT = "default"
}
