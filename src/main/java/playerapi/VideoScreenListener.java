package playerapi;

/** Hears the screen state changes of a video controller: normal, full screen, tiny window. */
public interface VideoScreenListener {

    void onNormalScreen();

    void onFullScreen();

    void onTinyScreen();
}
