/*
 * Declares lookups of class descriptors: every class in a package, one class by ClassId with a
 * nullable result, and a name check within a package.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassLookup {
    fun getClassesInPackage(fqName: FqName): Collection<ClassDescriptor>
    fun findClassDescriptor(classId: ClassId): ClassDescriptor?
    fun hasClassNamed(fqName: FqName, name: Name): Boolean
}
