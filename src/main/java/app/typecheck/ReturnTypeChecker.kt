/*
 * Checks that a function's return type equals one specific built-in type. Each nested object
 * supplies the type name for the description and a selector that takes the expected type from the
 * function's own BuiltIns before comparing with ==.
 */
package app.typecheck

import app.builtins.BuiltIns
import app.descriptors.FunctionDescriptor
import app.resolve.builtIns
import app.inlineclass.KotlinType

internal abstract class ReturnTypeChecker private constructor(
    val typeName: String,
    private val returnTypeSelector: (BuiltIns) -> KotlinType
) : TypeChecker {
    override val description: String = "must return $typeName"

    object BooleanChecker : ReturnTypeChecker("Boolean", BuiltIns::getBooleanType)
    object IntChecker : ReturnTypeChecker("Int", BuiltIns::getIntType)
    object UnitChecker : ReturnTypeChecker("Unit", BuiltIns::getUnitType)

    override fun checkError(functionDescriptor: FunctionDescriptor): String? = super.checkError(functionDescriptor)
    override fun isReturnTypeValid(functionDescriptor: FunctionDescriptor): Boolean =
        functionDescriptor.returnType == returnTypeSelector(functionDescriptor.builtIns)
}
