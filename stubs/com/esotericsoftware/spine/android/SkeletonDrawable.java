// Stand-in for spine-android (com.esotericsoftware.spine.android): it reads the atlas and skeleton
// files it is given and keeps the animation tracks the app queues, but renders nothing: there is no
// Spine runtime behind it. Member names are the ones the project's code calls.
package com.esotericsoftware.spine.android;

/** Atlas and skeleton text, already loaded. */
public class SkeletonDrawable {
    private final String atlas;
    private final String skeleton;

    public SkeletonDrawable(String atlas, String skeleton) {
        this.atlas = atlas;
        this.skeleton = skeleton;
    }

    public String getAtlas() {
        return atlas;
    }

    public String getSkeleton() {
        return skeleton;
    }
}
