/*
 * A list entry carrying either a year, set through year(), or a header text, set through header().
 * The other field stays at its default.
 */
package co.galtefen.alsma.presentation.model;

public class Title<T extends Base> extends Base<T> {

    public String title;

    public boolean isSelected;

    public static Title year(int year) {
        Title<?> t = new Title<>();
        t.id = year;
        return t;
    }

    public static Title header(String header) {
        Title t = new Title<>();
        t.title = header;
        return t;
    }
}
