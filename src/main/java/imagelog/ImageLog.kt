package imagelog

import app.log2.Logger
import app.media.ImageLoaderTags

/**
 * The image loader's logger ("base-media:imageloader"), for the image targets.
 */
val imageLogger: Logger
    get() = ImageLoaderTags.LOGGER
