package lorsafen;

import com.cydanix.R;

/**
 * Resources of the voice-match pop-ups: the default pop-up's top picture is the one the invite
 * pop-up shows (app.lorsafen.Styles.bgTopLorsaFen).
 */
public final class LorsaFenConstants {
    public static final int TOP_VIEW_IMAGE = R.drawable.bgTopLorsaFen;

    private LorsaFenConstants() {
    }
}
