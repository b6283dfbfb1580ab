package com.alrivio.core.uikit.container.activity

/**
 * 实现容器。透明窗口
 */
class TranslucentContainerActivity : BaseContainerActivity()
