/*
 * Context for one class key that keeps an optional outer context and hands the receiver type and
 * optional parent to BaseContext; toString prints the inherited type and the key.
 */
package app.descriptor

import descriptors.ClassKey
import app.inlineclass.KotlinType
import context.OuterContext

class ClassContext(
    val classDescriptor: ClassKey, // 当前映射的类描述符
    receiverType: KotlinType, // 当前上下文类型
    override val outerContext: OuterContext?, // 外部类上下文
    parent: TypedContext? // 父级上下文
) : BaseContext(receiverType, parent),
    HasOuterContext {

    override fun toString(): String {
        return "${type}: Ctx { $classDescriptor }"
    }

}
