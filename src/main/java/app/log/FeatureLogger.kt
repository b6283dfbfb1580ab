package app.log

import app.log2.LogFacade
import app.log2.Logger

/** The log of the feature screens (gift panel, effects ...), module "feature". */
val featureLogger: Logger = LogFacade.createLogger("feature")
