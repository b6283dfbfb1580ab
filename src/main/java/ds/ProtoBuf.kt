// Short package name standing for kotlin-reflect's metadata ProtoBuf messages.
package ds

typealias i_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function
typealias m = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment
