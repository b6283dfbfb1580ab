/*
 * Holds string resource ids, not numeric error codes, each copied from the R.string field of the
 * same name when the class loads. The private constructor keeps the class from being instantiated.
 */
package gamematch;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GameErrorCode {
    public static final int MATCH_STOPPED = R.string.MATCH_STOPPED;
    /**
     * COUNTDOWN_FORMAT and countDownFormat are distinct fields pointing at distinct R.string
     * entries, so callers must pick the one they mean.
     */
    public static final int COUNTDOWN_FORMAT = R.string.COUNTDOWN_FORMAT;
    public static final int INVITE_TEXT = R.string.INVITE_TEXT;
    public static final int RECOMMEND_INVITE_TEXT = R.string.RECOMMEND_INVITE_TEXT;
    /**
     * The lowercase names follow the uppercase ones, sorted alphabetically.
     */
    public static final int alreadyInvited = R.string.alreadyInvited;
    public static final int avgWaitTimeFormat = R.string.avgWaitTimeFormat;
    public static final int cancelCountdownTip = R.string.cancelCountdownTip;
    public static final int countDownFormat = R.string.countDownFormat;
    public static final int emptyContentTip = R.string.emptyContentTip;
    public static final int exit_game_cost_tip = R.string.exit_game_cost_tip;
    public static final int game_playing_tip = R.string.game_playing_tip;
    public static final int inviteFromTip = R.string.inviteFromTip;
    public static final int inviteRejected = R.string.inviteRejected;
    public static final int inviteToTip = R.string.inviteToTip;
    public static final int notNowTip = R.string.notNowTip;
    public static final int rejectCountdownTip = R.string.rejectCountdownTip;

    /**
     * The constructor is private so the class serves only as a constant holder.
     */
    private GameErrorCode() {
    }
}
