package app.msgapi

/**
 * The message module (resources2.MsgApiModule) under the name its callers use.
 */
typealias MsgApiModule2 = resources2.MsgApiModule
