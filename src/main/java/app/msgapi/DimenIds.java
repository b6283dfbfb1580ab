package app.msgapi;

public final class DimenIds {

    /**
     * These two are consecutive values, 2131165654 and 2131165655, but each is a separate literal.
     */
    public static final int firstDimenId = 2131165654;

    public static final int secondDimenId = 2131165655;
}
