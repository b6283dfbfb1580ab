package descriptors

import Jr.e_2
import `is`.b_2
import `is`.c_2
import `is`.f_2

interface ClassLookup {
    fun getClassesInPackage(fqName: c_2): Collection<e_2>
    /**
     * The result is nullable, so callers must handle a class id with no match.
     */
    fun findClassDescriptor(classId: b_2): e_2?
    fun hasClassNamed(fqName: c_2, name: f_2): Boolean
}
