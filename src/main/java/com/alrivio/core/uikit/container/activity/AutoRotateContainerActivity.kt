package com.alrivio.core.uikit.container.activity

/**
 * 实现容器。可以自动横竖屏旋转
 */
class AutoRotateContainerActivity : BaseContainerActivity()
