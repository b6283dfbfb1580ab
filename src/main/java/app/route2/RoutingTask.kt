/*
 * Tracks one routing step: the route it works on, a volatile state that starts as PENDING and is
 * changed from outside only by markExecution and markCleanup, and an error code with its message.
 */
package app.route2

import app.route.Route2
import task.TaskState

class RoutingTask<T>{
    val TAG: String = this.javaClass.simpleName
    var route: Route2?=null
    @Volatile
    var state: TaskState= TaskState.PENDING
    private set
    /**
     * Stays -1 until setError stores a code or resetCode sets it to 0.
     */
    var code:Int = -1
    var errorMessage:String?=null
        private set
    fun setError(code:Int,errorMessage:String?){
        this.code=code
        this.errorMessage=errorMessage
    }
    fun markCleanup(){
        this.state= TaskState.CLEANUP
    }
    fun markExecution(){
        this.state= TaskState.EXECUTION
    }
    /**
     * Throws with the current state in the message when no route has been set, as after the
     * no-argument constructor.
     */
    fun requireRoute(): Route2 {
        return route ?: throw RuntimeException("route should not be null in current stage[$state]")
    }
    companion object {
        fun <T> create(route: Route2): RoutingTask<T> = RoutingTask<T>().apply {
            this.route=route
        }
    }
    fun resetCode() {
        this.code = 0
    }
}
