package com.cydanix.dranolor.dranolor_api.dialog

import io.reactivex.Observer
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import io.reactivex.disposables.Disposable
import java.util.ArrayList

/**
 * 密友观察者类
 * 
 * 处理API返回的密友列表数据
 * 
 * @param callback 回调函数，参数为密友列表
 */
class RalrirelFriendObserver(
    private val callback: (ArrayList<RalrirelFriendBean>?) -> Unit
) : Observer<ResponseBaseBean<ArrayList<RalrirelFriendBean>>> {
    
    /**
     * 处理API返回的数据
     * 
     * @param t API返回的响应数据
     */
    override fun onNext(t: ResponseBaseBean<ArrayList<RalrirelFriendBean>>) {
        // Successful responses reach the callback with t.data, which may still be null there.
        // Non-success responses and errors reach the callback with null; completion is
        // ignored.
        if (t.isSuccess) {
            // 回调密友列表数据
            callback(t.data)
        } else {
            callback(null)
        }
    }
    
    /**
     * 处理订阅事件
     * 
     * @param d Rx订阅对象
     */
    override fun onSubscribe(d: Disposable) {}
    
    /**
     * 处理错误事件
     * 
     * @param e 错误异常
     */
    override fun onError(e: Throwable) {
        callback(null)
    }
    
    /**
     * 处理完成事件
     */
    override fun onComplete() {}
}
