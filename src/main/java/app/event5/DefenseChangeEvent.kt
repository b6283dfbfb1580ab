/*
 * Event signalling a defense change, built from current and maximum defense values.
 */
package app.event5

import app.event.EventBase

class DefenseChangeEvent constructor(defenseValue: Int, defenseMaxValue: Int) : EventBase()
