/*
 * Holds four int constants for other code to refer to by name.
 */
package ids08;

public final class ResourceIds08 {
    /**
     * Callers inline these compile-time constants, so changed values need callers recompiled.
     */
    public static final int resourceId7f0800f0 = 2_131_230_960;
    public static final int resourceId7f0800f1 = 2_131_230_961;
    public static final int resourceId7f080a7b = 2_131_233_403;
    public static final int resourceId7f080a8a = 2_131_233_418;
}
