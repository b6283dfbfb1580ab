package msgapi

/**
 * The message module (resources2.MsgApiModule) under the name its callers use.
 */
typealias MsgApiModule = resources2.MsgApiModule
