/*
 * Marks UserActiveness as an event that carries an activeness value.
 */
package app.activeness

import app.event.EventBase

class UserActiveness constructor(val activeness: Int) : EventBase()
