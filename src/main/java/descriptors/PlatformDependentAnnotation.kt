package descriptors

import `is`.c_2

object PlatformDependentAnnotation {
    /**
     * ExcludePlatformDependent in MemberFilter matches against this name.
     */
    val PLATFORM_DEPENDENT_FQ_NAME: c_2 = c_2("kotlin.internal.PlatformDependent")
}
