/*
 * Holds one slow-query record built by AsmDBHelper. That code never sets stackInfo.
 */
package com.alrivio.apm.core.tools.monitor.jobs.db

import com.alrivio.apm.core.tools.monitor.base.BaseData

class DBData : BaseData() {

    //耗时
    var costTime = 0f

    //堆栈信息
    var stackInfo: String? = null

    //数据库名称
    var dbName: String? = null

    var version = 0

    var resultCount: Long = 0

    var sql: String? = null

    var parameters: String? = null

    var tableName: String? = null

}
