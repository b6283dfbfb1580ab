// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player views inflate their layouts and
// keep their options, but no video decoder is bundled, so starting playback ends in the error state
// and the callback hears onPlayError.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** The player with the standard controls: a title, a back button and a thumbnail slot. */
public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected View mThumbImageView;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        if (mTitleTextView != null) mTitleTextView.setText(title);
        return set;
    }

    /** The cover view set with setThumbImageView; null until one is set. */
    public View getThumbImageView() {
        return mThumbImageView;
    }

    /** Shows view as the cover over the player (in place of the previous one). */
    public void setThumbImageView(View view) {
        if (mThumbImageView != null && mThumbImageView != view) removeView(mThumbImageView);
        mThumbImageView = view;
        if (view != null && view.getParent() == null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** The full-screen button of the player's layout; null when the layout has none. */
    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }
}
