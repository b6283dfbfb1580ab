/*
 * Takes a flag and an optional value and does nothing; GameScoreObserver passes it where the
 * upload result is not used.
 */
package com.cydanix.dranolor.dranolor_api

val GameScoreNoOpCallback = { b: Boolean, obj: Any? -> Unit }
