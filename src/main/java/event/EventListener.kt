package event

import app.wss.EventCallback

/**
 * A socket frame listener written as a class (callers subclass it with `object : EventListener<T>()`);
 * it is an EventCallback, so WssClient can hold it among its observers.
 */
abstract class EventListener<T> : EventCallback<T>
