/*
 * Same shape as the class context but keyed by a declaration key, passing the receiver type and
 * parent to BaseContext; toString prints only the key, not the type.
 */
package app.descriptor

import descriptors.DeclarationKey
import app.inlineclass.KotlinType
import context.OuterContext

class DeclarationContext(
    val declarationDescriptor: DeclarationKey, // 当前映射的声明描述符
    receiverType: KotlinType, // 当前上下文类型
    override val outerContext: OuterContext?, // 外部类上下文
    parent: TypedContext?
) : BaseContext(receiverType, parent),
    HasOuterContext {

    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }

}
