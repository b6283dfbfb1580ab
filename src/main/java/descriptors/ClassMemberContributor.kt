package descriptors

import As.G_2
import Jr.a0_2
import Jr.d_2
import Jr.e_2
import `is`.f_2

/**
 * Adds members to a class descriptor; an empty collection means nothing is contributed.
 */
interface ClassMemberContributor {
    fun getContributedFunctions(name: f_2, classDescriptor: e_2): Collection<a0_2>
    fun getContributedConstructors(classDescriptor: e_2): Collection<G_2>
    fun getNestedClassNames(classDescriptor: e_2): Collection<f_2>
    fun getContributedClassifiers(classDescriptor: e_2): Collection<d_2>

    /**
     * Default that contributes nothing for any class, name or descriptor.
     */
    object EmptyClassMemberContributor : ClassMemberContributor {
        override fun getContributedFunctions(name: f_2, classDescriptor: e_2): Collection<a0_2> = emptyList()
        override fun getContributedConstructors(classDescriptor: e_2): Collection<G_2> = emptyList()
        override fun getNestedClassNames(classDescriptor: e_2): Collection<f_2> = emptyList()
        override fun getContributedClassifiers(classDescriptor: e_2): Collection<d_2> = emptyList()
    }
}
