/*
 * Captures LoginPartitionMsg as a reflective Type for JSON parsing and cache keys.
 */
package com.cydanix.manager

import com.google.gson.reflect.TypeToken
import com.alrivio.feature.config.bean.LoginPartitionMsg

class RegionPartitionTypeToken : TypeToken<LoginPartitionMsg>() {}
