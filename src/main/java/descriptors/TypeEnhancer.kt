package descriptors

import As.O_2
import `is`.b_2

/**
 * A fun interface, so a lambda can serve as an enhancer.
 */
fun interface TypeEnhancer {
    fun enhance(classId: b_2, computedType: O_2): O_2
    /**
     * Returns computedType unchanged for every classId.
     */
    object IdentityTypeEnhancer : TypeEnhancer {
        override fun enhance(classId: b_2, computedType: O_2): O_2 = computedType
    }
}
