package com.cydanix.guard

/** The same guard under the package some room screens import. */
typealias LoginGuard = com.cydanix.LoginGuard
