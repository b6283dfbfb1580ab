/*
 * Event that carries an integer tag on top of EventBase.
 */
package event2

import app.event.EventBase

class TaggedEvent(val tag : Int) : EventBase(){

}
