/*
 * Describes one agenda row as lists and data binding see it: content getters from the extended
 * interfaces plus a hierarchy level, a relative level and four position flags. Each @Bindable
 * getter has a matching setter; AgendaGroupItem notifies the BR property of the same name from
 * each one.
 */
package co.galtefen.alsma.data.model.agenda;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.ICoordinatable;
import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.ISchedulable;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;

import java.util.List;

public interface IItemAgendaItem extends
        Observable,
        IClickable,
        ISchedulable,
        ICoordinatable,
        IImaginable {

    List<AlsmaActivity> getActivities();

    String getBrief();

    int getLevel();

    @Bindable
    int getLevelRelative();

    void setLevelRelative(int level);

    @Bindable
    boolean isFirstInSection();

    void setFirstInSection(boolean b);

    @Bindable
    boolean isFirstInRoot();

    void setFirstInRoot(boolean b);

    @Bindable
    boolean isFirstInLevel();

    void setFirstInLevel(boolean b);

    @Bindable
    boolean isLastInLevel();

    void setLastInLevel(boolean b);


    String getDescription();
    String getParentId();

    String getSlogan();

    Float getRate();

    List<StructuredListItem> getSpeakers();

    /**
     * AgendaGroupItem answers false, true and true to these three, which marks a grouped row that
     * sits under a parent.
     */
    boolean hasChildren();

    boolean isGroupChildren();

    boolean hasParent();

    boolean isThreadRoot();
}
