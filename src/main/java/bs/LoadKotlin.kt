// Short package name standing for kotlin-reflect's kotlin.reflect.jvm.internal.impl.load.kotlin types.
package bs

typealias s_2 = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
