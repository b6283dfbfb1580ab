package meshgame;

import com.cydanix.R;

/**
 * Resource ids read by name (mesh game screen). Each field points at the resource of the same name in R.
 */
public final class MeshGameTexts {
    public static final int loadingProgressFormat = R.string.loadingProgressFormat;

    private MeshGameTexts() {
    }
}
