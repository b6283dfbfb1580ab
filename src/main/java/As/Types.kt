// Short package name standing for kotlin-reflect's descriptor/type classes used with class parts:
// G_2 is ClassConstructorDescriptor, O_2 is SimpleType.
package As

typealias G_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
typealias O_2 = kotlin.reflect.jvm.internal.impl.types.SimpleType
