/*
 * Holds the fully qualified annotation name that ExcludePlatformDependent checks for.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

object PlatformDependentAnnotation {
    val PLATFORM_DEPENDENT_FQ_NAME: FqName = FqName("kotlin.internal.PlatformDependent")
}
