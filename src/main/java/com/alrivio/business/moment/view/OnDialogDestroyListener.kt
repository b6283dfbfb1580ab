package com.alrivio.business.moment.view

/**
 * dialog销毁监听类
 */
interface OnDialogDestroyListener {
    /**
     * dialog销毁时回调
     */
    fun onDialogDestroy()
}
