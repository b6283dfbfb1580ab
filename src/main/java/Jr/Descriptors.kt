// Short package name standing for kotlin-reflect's descriptor types
// (kotlin.reflect.jvm.internal.impl.descriptors).
package Jr

typealias a0_2 = kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
typealias b0_2 = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
typealias d_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
typealias e_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias f_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
