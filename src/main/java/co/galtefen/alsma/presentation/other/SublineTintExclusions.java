/*
 * Answers whether an icon symbolic name is on a fixed list of names that should not be tinted.
 */
package co.galtefen.alsma.presentation.other;

class SublineTintExclusions {

    private static final String[] EXCLUSIONS = {"base-points", "base-calendar-invited",
            "participation_status_dontgo", "participation_status_going", "participation_status_maybe"};

    /**
     * The match is exact and case-sensitive, and a null name returns false because equals(null) is
     * false.
     */
    static boolean isIconExcluded(String symbolicName) {
        for (String exclusion : EXCLUSIONS) {
            if (exclusion.equals(symbolicName)) {
                return true;
            }
        }
        return false;
    }
}
