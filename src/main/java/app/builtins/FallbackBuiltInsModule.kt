/*
 * Provides a ready-made built-ins module, kept as one eagerly created instance, whose platform
 * declaration filter lets every member through.
 */
package app.builtins

import builtin.BuiltIns
import descriptors.MemberFilter
import storage.LockBasedStorageManager

public class FallbackBuiltInsModule : BuiltIns(LockBasedStorageManager("FallbackBuiltIns")) {

    init {
        initialize(shouldUse = true);
    }

    override fun getPlatformDependentDeclarationFilter(): MemberFilter.AcceptAll {
        return MemberFilter.AcceptAll.INSTANCE;
    }

    companion object {
        /**
         * Created once, when the companion is first loaded.
         */
        public val INSTANCE: BuiltIns = FallbackBuiltInsModule()
    }
}
