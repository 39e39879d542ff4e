package co.galtefen.alsma.data.model.agenda;

/**
 * An agenda item of a tree of any depth: the server gives its level; without one it falls back
 * to the two-level rule of its parent id.
 */
public class MultiLevelAgendaItem extends TwoLevelsAgendaItem {

    private Integer level;

    @Override
    public int getLevel() {
        return level != null ? level : super.getLevel();
    }
}
