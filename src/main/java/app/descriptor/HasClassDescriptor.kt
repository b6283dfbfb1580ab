/*
 * Typed context that exposes its class key as a read-only property.
 */
package app.descriptor

import descriptors.ClassKey

/**
 * Class Type的只读视图
 */
interface HasClassDescriptor : TypedContext {
    val classDescriptor: ClassKey
}
