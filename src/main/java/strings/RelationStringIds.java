/*
 * Gives each intimacyRelation and role string resource a static int field holding its R.string id,
 * listed in text order of the names.
 */
package strings;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RelationStringIds {
    /**
     * The numbered intimacyRelation fields begin at 2; there is no intimacyRelation1 field here.
     */
    public static final int intimacyRelation2 = R.string.intimacyRelation2;
    public static final int intimacyRelation3 = R.string.intimacyRelation3;
    public static final int intimacyRelation4 = R.string.intimacyRelation4;
    public static final int roleFamilyHost = R.string.roleFamilyHost;
    /**
     * roleFamilyLeader and roleFamilyLeader2 read different resources, so their ids differ.
     */
    public static final int roleFamilyLeader = R.string.roleFamilyLeader;
    public static final int roleFamilyLeader2 = R.string.roleFamilyLeader2;
    public static final int roleFamilyLitterBrother = R.string.roleFamilyLitterBrother;
    public static final int roleFamilyLitterSister = R.string.roleFamilyLitterSister;
    public static final int roleFamilyReaderPlayer = R.string.roleFamilyReaderPlayer;
    public static final int roleLeagueLeader = R.string.roleLeagueLeader;
    public static final int roleNewStar = R.string.roleNewStar;
    public static final int roleNormalFemale = R.string.roleNormalFemale;
    public static final int roleNormalMale = R.string.roleNormalMale;

    /**
     * Private so the class is never instantiated.
     */
    private RelationStringIds() {
    }
}
