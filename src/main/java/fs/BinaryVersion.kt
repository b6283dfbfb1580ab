// Short package name standing for kotlin-reflect's metadata.deserialization types.
package fs

typealias a_2 = kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
