/*
 * Shows the region selection dialog in LOGIN mode whenever a partition message arrives with a
 * non-null partition list.
 */
package com.cydanix.manager

import cn.com.alrivio.login.api.mvp.dialog.RegionPartitionDialog
import com.alrivio.feature.config.bean.LoginPartitionMsg
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector
import app.navigation2.NavigationManager

object RegionPartitionCollector : FlowCollector<LoginPartitionMsg?> {

    override suspend fun emit(value: LoginPartitionMsg?) {
        StringBuilder().append("LoginPartitionMsg：").append(value)
        // 强弹登陆地区选择弹窗
        value?.all_partitions?.let {
            RegionPartitionDialog.newInstance(
                ArrayList(it),
                RegionPartitionDialog.Type.LOGIN
            ).let { dialog ->
                NavigationManager.showDialog(dialog)
            }
        }
    }

}
