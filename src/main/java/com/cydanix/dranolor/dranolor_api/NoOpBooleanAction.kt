/*
 * Boolean callback that ignores its argument and does nothing.
 */
package com.cydanix.dranolor.dranolor_api

val NoOpBooleanAction: (Boolean) -> Unit = { /* no-op */ }
