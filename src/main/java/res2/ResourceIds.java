/*
 * Holds four consecutive int constants, each one above the previous.
 */
package res2;

public final class ResourceIds {
    public final static int firstId = 2131362338;
    public final static int secondId = 2131362339;
    public final static int thirdId = 2131362340;
    public final static int fourthId = 2131362341;
}
