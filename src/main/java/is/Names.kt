// Short package name standing for kotlin-reflect's name types (kotlin.reflect.jvm.internal.impl.name).
package `is`

typealias b_2 = kotlin.reflect.jvm.internal.impl.name.ClassId
typealias c_2 = kotlin.reflect.jvm.internal.impl.name.FqName
typealias f_2 = kotlin.reflect.jvm.internal.impl.name.Name
