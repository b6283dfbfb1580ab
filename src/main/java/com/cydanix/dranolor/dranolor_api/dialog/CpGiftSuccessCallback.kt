package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift

/**
 * CP礼物成功回调类
 * 
 * 处理CP礼物数据加载成功的回调
 * 
 * @param dialog 弹窗实例
 * @param callback 礼物回调
 */
class CpGiftSuccessCallback(
    private val dialog: ThreeLiveMemberDialog,
    private val callback: (Gift?) -> Unit
) : (ApiCall<ResponseBaseBean<Gift>>, Gift?) -> Unit {
    
    /**
     * 处理成功响应
     * 
     * @param call API调用对象
     * @param data 礼物数据
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<Gift>>, data: Gift?) {
        // 将礼物数据存储到Dialog实例
        dialog.mCpGift = data
        // 执行回调
        callback(data)
    }
}
