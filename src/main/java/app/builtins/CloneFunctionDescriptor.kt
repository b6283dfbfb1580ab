/*
 * Supplies a class's member scope with one synthesized function named clone, built on demand
 * rather than read from source.
 */
package app.builtins

import annotations.Annotations
import descriptor.CallableMemberDescriptor
import descriptor.ClassKey
import descriptor.FunctionDescriptor
import descriptor.Modality
import descriptor.SourceElement
import descriptor.Visibility
import descriptorimpl.SimpleFunctionDescriptorImpl
import descriptorutil.DescriptorLookup
import names.Name
import scopes.ClassFunctionsScope
import storage.StorageManager

public class CloneFunctionDescriptor(storageManager: StorageManager, containingClass: ClassKey) : ClassFunctionsScope(storageManager, containingClass) {

    /**
     * Builds the function with no annotations and no source element, then initializes it with the
     * class's default type, three empty lists and the any type from the class's built-ins, marked
     * open and public; the list always holds just this function.
     */
    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        val f = SimpleFunctionDescriptorImpl.create(
            getContainingClass(),
            Annotations.EMPTY,
            CLONE_NAME,
            CallableMemberDescriptor.Kind.DECLARATION,
            SourceElement.NO_SOURCE
        )

        f.initialize(
            null,
            getContainingClass().defaultType,
            emptyList(),
            emptyList(),
            emptyList(),
            DescriptorLookup.builtInsOf(getContainingClass()).anyType(),
            Modality.OPEN,
            Visibility.PUBLIC
        )

        return listOf(f)
    }

    companion object {
        public val CLONE_NAME: Name = Name.identifier("clone")
    }
}
