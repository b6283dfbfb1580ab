/*
 * Event carrying an integer code, posted through EventBusHelper or FlowEventBus.
 */
package app.event

class CodeEvent(val code: Int) : EventBase() {

    companion object
}
