/*
 * Event that carries no data; its class alone identifies it.
 */
package app.event

class PlainEvent : EventBase()
