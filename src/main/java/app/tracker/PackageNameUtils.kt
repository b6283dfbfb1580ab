package app.tracker

/** Checks on the process/package names the crash reporter writes into its records. */
object PackageNameUtils {
    /** True when [name] gives nothing to name the process by (null or empty). */
    @JvmStatic
    fun isUnknown(name: String?): Boolean = name.isNullOrEmpty()
}
