package descriptors

import Jr.a0_2
import Jr.e_2

interface MemberFilter {
    fun accept(classDescriptor: e_2, functionDescriptor: a0_2): Boolean

    object AcceptAll : MemberFilter {
        override fun accept(classDescriptor: e_2, functionDescriptor: a0_2): Boolean = true
    }

    /**
     * Accepts a function only when its annotations lack the PlatformDependent name;
     * classDescriptor is ignored.
     */
    object ExcludePlatformDependent : MemberFilter {
        override fun accept(classDescriptor: e_2, functionDescriptor: a0_2): Boolean =
                !functionDescriptor.annotations.hasAnnotation(PlatformDependentAnnotation.PLATFORM_DEPENDENT_FQ_NAME)
    }
}
