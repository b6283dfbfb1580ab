/*
 * Payload-free event; receivers act on its type alone.
 */
package app.invite

import app.event.EventBase

class InviteRefreshEvent : EventBase()
