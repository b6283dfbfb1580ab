/*
 * Event type with no members of its own; all behaviour comes from EventBase.
 */
package app.preheat.view

import app.event.EventBase

class PreHeatBannerItem : EventBase()
