/*
 * Action settings, carrying only the storage, upload, interval and count fields inherited from
 * BaseConfig.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep

@Keep
class ActionConfig : BaseConfig()
