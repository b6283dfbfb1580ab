/*
 * Follows an inline class type down to the type it finally wraps, recursing through nested inline
 * classes. It returns null when a type constructor repeats or when a level has no underlying type.
 * Each level takes its parameter from getInlineClassParameter when one exists, otherwise from
 * unsubstitutedUnderlyingType, and then adjusts nullability.
 */
package app.inlineclass

import app.types.KotlinType
import app.types.SimpleType
import app.types.TypeConstructor
import java.util.HashSet

/**
 * Each call gets its own visited set, so separate lookups never share state.
 */
public fun <C : TypeContext> C.findUnderlyingType(inlineClassType: KotlinType): KotlinType? {
    return resolveUnderlyingType(inlineClassType, HashSet())
}

fun <C : TypeContext> C.resolveUnderlyingType(
    type: KotlinType,
    visited: HashSet<TypeConstructor>
): KotlinType? {
    val typeConstructor = type.typeConstructor()
    if (!visited.add(typeConstructor)) { // stop when a type constructor is visited again
        return null
    }

    getInlineClassParameter(typeConstructor)?.let {
        val nextType = resolveUnderlyingType(it.getParameterType(), visited) ?: return null
        val nextTypeLarge = it.getParameterType().let { typeExpended ->
            typeExpended.typeConstructor().isInlineClass() || (typeExpended as? SimpleType)?.isNullableSimpleType() == true
        }
        // A nullable wrapper over a nullable or inline-class parameter returns that parameter type
        // made nullable, not the deeper resolved type.
        if (nextType is SimpleType && nextType.isNullableSimpleType() && type.isNullable() && nextTypeLarge) {
            return it.getParameterType().makeNullable()
        }

        return when {
            !nextType.isNullable() && type.isNullableAllowed() -> nextType.makeNullable()
            else -> nextType
        }
    } ?: run {
        if (!typeConstructor.isInlineClass()) {
            return type
        }

        val nextType = type.unsubstitutedUnderlyingType() ?: return null
        val nextTypeExpended = resolveUnderlyingType(nextType, visited) ?: return null
        return when {
            // A nullable wrapper whose resolved type is already nullable keeps the wrapper type
            // itself.
            !type.isNullable() -> nextTypeExpended
            nextTypeExpended.isNullable() -> type
            nextTypeExpended is SimpleType && nextTypeExpended.isNullableSimpleType() -> type
            else -> nextTypeExpended.makeNullable()
        }
    }
}
