package theme;

import com.cydanix.R;

/**
 * Artistic title backgrounds read by name: PRIMARY is the plate behind a dialog's art title (the
 * Monopoly match dialog).
 */
public final class ArtisticTheme {
    public static final int PRIMARY = R.drawable.artistic_title_primary_bg;

    private ArtisticTheme() {
    }
}
