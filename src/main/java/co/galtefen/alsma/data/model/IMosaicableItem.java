package co.galtefen.alsma.data.model;

public interface IMosaicableItem {

    /**
     * Sentinels: UNSPECIFIED (-1) means not set. MATCH_PARENT (Integer.MAX_VALUE) can only come
     * from getOccupiedColumns.
     */
    public int MATCH_PARENT = Integer.MAX_VALUE;

    public int UNSPECIFIED = -1;
    /**
     * @return -1 if not set;
     */
    public int getOccupiedRows();

    /**
     * @return -1 if not set; MATCH_PARENT if so
     */
    public int getOccupiedColumns();

    public int getVerticalProportion();

    public int getHorizontalProportion();

    /**
     * @return -1 if not set;
     */
    public int startRow();

    /**
     * @return -1 if not set;
     */
    public int startSpan();

    /**
     * Setters for default sizes. LinksItem overwrites its values even when they were read from
     * json.
     */
    void setDefaultOccupiedRows(int value);

    void setVerticalProportion(int value);

    void setHorizontalProportion(int value);

    void setDefaultOccupiedColumns(int value);
}
