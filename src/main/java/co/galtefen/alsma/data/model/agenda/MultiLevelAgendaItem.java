/*
 * Overrides only getLevel, so all other agenda behaviour comes from TwoLevelsAgendaItem.
 */
package co.galtefen.alsma.data.model.agenda;

/**
 * An agenda item of a tree of any depth: the server gives its level, counted from 0; without one
 * it falls back to the two-level rule of its parent id, one level lower to count from 0 too.
 */
public class MultiLevelAgendaItem extends TwoLevelsAgendaItem {

    private Integer level;

    @Override
    public int getLevel() {
        // A stored level of 2 returns 2; with no stored level, an inherited level of 1 returns 0.
        return level != null ? level : super.getLevel() - 1;
    }
}
