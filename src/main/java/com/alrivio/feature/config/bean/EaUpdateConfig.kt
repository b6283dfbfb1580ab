package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * The channel's update-package config (ChannelSetting.ea_update_pkg_cfg); the app reads none of its
 * fields yet.
 */
class EaUpdateConfig : JsonBean()
