// Stand-in for the drag-to-close preview widget's callback (package preview), which no registry
// serves; written from its one user, PhotoAlbumPreviewActivity.
package preview

/** What a [DragCloseLayout] tells the page it closes. */
interface PreviewListener {
    /** true while the content (a zoomed picture, a playing video) keeps the touches to itself. */
    fun contentViewNeedTouchEvent(): Boolean

    fun onCloseAnimationStart()

    fun onCloseAnimationEnd()

    fun onRollBackToNormalAnimationEnd()
}
