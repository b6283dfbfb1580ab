/*
 * Common base class that EventBusHelper checks posted events against.
 */
package app.event

open class EventBase
