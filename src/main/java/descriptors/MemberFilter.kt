/*
 * Defines a predicate that decides whether a function of a class is kept. One implementation keeps
 * everything, and the other drops functions carrying the PlatformDependent annotation name.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface MemberFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean

    /**
     * Returns true for every pair, leaving the member set unchanged.
     */
    object AcceptAll : MemberFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean = true
    }

    /**
     * Accepts a function only when its annotations lack the PlatformDependent name;
     * classDescriptor is ignored.
     */
    object ExcludePlatformDependent : MemberFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean =
                !functionDescriptor.annotations.hasAnnotation(PlatformDependentAnnotation.PLATFORM_DEPENDENT_FQ_NAME)
    }
}
