// Stand-in for the Sud mini-game SDK and its wrapper (tech.sud.mgp): no game runtime is bundled and
// the game service is not reachable, so initSDK fails, loadMG gives no game, and the decorators
// only keep the app's listener and state.
package tech.sud.mgp.SudMGPWrapper.utils;

import com.google.gson.Gson;

public final class SudJsonUtils {
    private static final Gson GSON = new Gson();

    private SudJsonUtils() {
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
