package com.alrivio.core.uikit.container.activity

/**
 * 实现容器。设置 launchMode 为 standard
 */
class StandardContainerActivity : BaseContainerActivity()
