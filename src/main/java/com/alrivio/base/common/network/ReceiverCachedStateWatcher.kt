package com.alrivio.base.common.network

import android.content.Context

// 网络变化监听器
class ReceiverCachedStateWatcher protected constructor(context: Context) :
    CachedNetworkStateWatcher(context) {

}
