package app.media

import app.log2.LogFacade
import app.log2.Logger

/** The log of the media tasks (image and video compression), module "base-media:compress". */
val logger: Logger = LogFacade.createLogger("base-media:compress")
