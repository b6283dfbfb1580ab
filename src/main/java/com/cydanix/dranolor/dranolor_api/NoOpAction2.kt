/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.cydanix.dranolor.dranolor_api

val NoOpAction2: () -> Unit = { /* no-op */ }
