/*
 * Declares a hook that supplies extra functions, constructors, nested class names and classifiers
 * for a given class descriptor, with functions requested by name. The nested
 * EmptyClassMemberContributor answers every query with an empty list, so callers can use it
 * wherever nothing should be added.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassMemberContributor {
    fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>
    fun getContributedConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>
    fun getContributedClassifiers(classDescriptor: ClassDescriptor): Collection<ClassifierDescriptor>

    /**
     * Ignores its arguments, so its results never depend on which class is asked about.
     */
    object EmptyClassMemberContributor : ClassMemberContributor {
        override fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> = emptyList()
        override fun getContributedConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> = emptyList()
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
        override fun getContributedClassifiers(classDescriptor: ClassDescriptor): Collection<ClassifierDescriptor> = emptyList()
    }
}
