package com.velneto.ca.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * This declares no fields, so only what JsonBean itself defines is deserialized.
 */
class CAResultBean : JsonBean()
