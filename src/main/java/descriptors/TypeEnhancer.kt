/*
 * Defines a single-method hook that may replace a computed type for a class; the identity version
 * returns that type unchanged.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType

fun interface TypeEnhancer {
    fun enhance(classId: ClassId, computedType: SimpleType): SimpleType
    object IdentityTypeEnhancer : TypeEnhancer {
        override fun enhance(classId: ClassId, computedType: SimpleType): SimpleType = computedType
    }
}
