/*
 * Wraps a class key as a typed context whose type is the key's default type. root is the parent
 * given at construction, or this object when none is given; it is not looked up further. Equality
 * and hash use only the class key.
 */
package app.descriptor

import descriptors.ClassKey
import app.inlineclass.BuiltInType

open class ClassType(
    override val classDescriptor: ClassKey, // 类描述符
    parent: ClassType?
) : TypedContext , HasClassDescriptor {

    /** 根ClassType */
    val root: ClassType = parent ?: this

    /** 类描述符 */
    val descriptor: ClassKey = classDescriptor

    override val type: BuiltInType
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        return (classDescriptor == (other as? ClassType)?.classDescriptor)
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }

}
