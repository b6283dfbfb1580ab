/*
 * Typed context that exposes a receiver type as a read-only property.
 */
package app.descriptor

import app.inlineclass.KotlinType

/**
 * Type的只读视图
 */
interface HasReceiverType : TypedContext {
    val receiverType: KotlinType
}
