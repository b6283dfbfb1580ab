/*
 * Groups the FunctionInfo records of one class, in the order they were added.
 */
package com.alrivio.apm.core.tools.monitor.jobs.function

import java.io.Serializable
import java.util.LinkedList

class ClassInfo(clsName: String) : Serializable {
    var clsName = clsName
    var functionList = LinkedList<FunctionInfo>()

    fun add(functionInfo: FunctionInfo) {
        functionList.add(functionInfo)
    }
}
