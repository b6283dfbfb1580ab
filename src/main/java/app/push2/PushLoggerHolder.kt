package app.push2

import app.log2.LogFacade

/**
 * PushManager and PushDispatcher share this logger, so their entries all carry this name.
 */
val pushLogger =
    LogFacade.createLogger("base:push:push-play-store")
