package com.alrivio.core.common.data.login

import com.alrivio.core.common.bean.JsonBean

/**
 * Data class, so equality and hashing compare both partition and name.
 */
data class LoginPartition(val partition: String,
                          val name: String): JsonBean()
