package com.alrivio.core.uikit.container.activity

/**
 * 实现容器。设置 launchMode 为 singleTop
 */
class SingleTopContainerActivity : BaseContainerActivity()
