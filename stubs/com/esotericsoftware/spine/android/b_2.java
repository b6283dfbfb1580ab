// Stand-in for spine-android (com.esotericsoftware.spine.android): it reads the atlas and skeleton
// files it is given and keeps the animation tracks the app queues, but renders nothing: there is no
// Spine runtime behind it. Member names are the ones the project's code calls.
package com.esotericsoftware.spine.android;

import java.util.ArrayList;
import java.util.List;

/** The controller of one loaded skeleton: e() gives its animation state, j() tells whether it plays. */
public class b_2 {
    public interface OnInitialized {
        void onInitialized(b_2 controller);
    }

    /** The animation tracks: m sets a track's animation, b queues one after a delay. */
    public static class State {
        public static class Entry {
            public final int track;
            public final String name;
            public final boolean loop;
            public final float delay;

            Entry(int track, String name, boolean loop, float delay) {
                this.track = track;
                this.name = name;
                this.loop = loop;
                this.delay = delay;
            }
        }

        private final List<Entry> entries = new ArrayList<>();

        public Entry m(int track, String name, boolean loop) {
            entries.removeIf(e -> e.track == track);
            Entry e = new Entry(track, name, loop, 0f);
            entries.add(e);
            return e;
        }

        public Entry b(int track, String name, boolean loop, float delay) {
            Entry e = new Entry(track, name, loop, delay);
            entries.add(e);
            return e;
        }

        public List<Entry> getEntries() {
            return entries;
        }
    }

    private final OnInitialized onInitialized;
    private final State state = new State();
    private SkeletonDrawable drawable;
    private boolean playing = true;

    public b_2(OnInitialized onInitialized) {
        this.onInitialized = onInitialized;
    }

    void init(SkeletonDrawable drawable) {
        this.drawable = drawable;
        if (onInitialized != null) onInitialized.onInitialized(this);
    }

    public boolean isInitialized() {
        return drawable != null;
    }

    public State e() {
        return state;
    }

    /** Whether the skeleton is loaded and not paused. */
    public boolean j() {
        return drawable != null && playing;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }
}
