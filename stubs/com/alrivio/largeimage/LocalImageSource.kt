// Stand-in for the large-picture viewer's image source (package com.alrivio.largeimage), which no
// registry serves; written from its one user, PaPreviewAdapter.
package com.alrivio.largeimage

/** A picture file on the device, shown by [LargeImageView]. */
class LocalImageSource(val path: String)
