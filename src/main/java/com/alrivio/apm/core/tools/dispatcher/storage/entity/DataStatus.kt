/*
 * Integer codes for a stored record's state: deleted, pending or uploading.
 */
package com.alrivio.apm.core.tools.dispatcher.storage.entity

object DataStatus {

    const val DELETED = 0
    const val PENDING = 1
    const val UPLOADING = 2

}
