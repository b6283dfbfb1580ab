package com.alrivio.business.moment.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Full-screen video page of a moment. The preview page reads only its two video view types: which
 * player the moment's video is shown with (the shared list player or the page's own video view).
 */
class VideoFullScreenActivity : AppCompatActivity() {
    companion object {
        const val gsyVideoViewType = 0
        const val customVideoViewType = 1
    }
}
