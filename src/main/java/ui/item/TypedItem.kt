/*
 * An EventBase event carrying a mutable integer type.
 */
package ui.item

import app.event.EventBase

class TypedItem(var setType: Int): EventBase() {

    companion object {

    }

}
