// Short package name standing for kotlin-reflect's kotlin.reflect.jvm.internal.impl.load.java types.
package Sr

typealias A_2 = kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
typealias B_2 = kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
