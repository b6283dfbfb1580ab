// Stand-in for the SVGAPlayer animation callback (com.opensource.svgaplayer.SVGACallback); members
// are the ones the project's code implements.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
