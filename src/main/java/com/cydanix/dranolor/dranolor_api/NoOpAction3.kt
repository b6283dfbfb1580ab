/*
 * Empty no-argument callback; invoking it has no effect.
 */
package com.cydanix.dranolor.dranolor_api

val NoOpAction3: () -> Unit = { /* no-op */ }
