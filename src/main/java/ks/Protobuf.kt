// Short package name standing for kotlin-reflect's shaded protobuf runtime.
package ks

typealias g_2 = kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
