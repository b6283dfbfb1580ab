package com.cydanix.dranolor.dranolor_api

/**
 * Shared do-nothing callback for APIs that require a listener.
 */
val NoOpAction: () -> Unit = { /* no-op */ }
