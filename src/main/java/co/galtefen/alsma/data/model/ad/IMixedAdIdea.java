package co.galtefen.alsma.data.model.ad;

import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.form.style.IStyle;

import java.util.List;

/**
 * SingleMediaAdIdea и SingleItemAdIdea имеют общий набор полей.
 * Данный интерфейс позволяет собрать и использовать их как некоторый единый элемент.
 */
public interface IMixedAdIdea extends IImaginable,
                                      IClickable {

    /**
     * Subject text shared by SingleMediaAdIdea and SingleItemAdIdea.
     */
    String getSubject();

    List<IStyle> getStyles();
}
