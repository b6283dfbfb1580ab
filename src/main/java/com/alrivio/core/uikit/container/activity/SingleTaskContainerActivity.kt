package com.alrivio.core.uikit.container.activity

/**
 * 实现容器。设置 launchMode 为 singleTask
 */
class SingleTaskContainerActivity : BaseContainerActivity()
