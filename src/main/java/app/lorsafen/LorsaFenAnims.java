package app.lorsafen;

import com.cydanix.R;

/**
 * The animations of the voice-match page: it comes in from the right and leaves the same way.
 */
public final class LorsaFenAnims {
    public static final int enterAnim = R.anim.enter_from_right;
    public static final int exitAnim = R.anim.exit_to_right;

    private LorsaFenAnims() {
    }
}
