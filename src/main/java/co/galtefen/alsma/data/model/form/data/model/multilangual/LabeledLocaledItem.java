/*
 * Implements the label half of a locale-labeled form item, leaving value handling to subclasses.
 * Labels live in a list of language-tagged containers, and setCurrentLocale selects or creates the
 * one for a language, which getLabel and setLabel then use. Label writes go into the container
 * held inside the list, so getLabels sees them, and each write notifies data binding.
 */
package co.galtefen.alsma.data.model.form.data.model.multilangual;

import co.galtefen.BR;
import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public abstract class LabeledLocaledItem extends BaseFormDataModel implements ILocaleLabeledFormDataItem {
    private String id;
    /**
     * Transient fields are left out by Java serialization and by Gson's default settings, so a
     * restored item has no current locale until setCurrentLocale runs again.
     */
    private transient int tempId;
    private List<MultiLocaleDataContainer<String>> label;
    private transient MultiLocaleDataContainer<String> currentLocale;
    private transient MultiLocaleDataContainer<String> hintLocale;
    private transient boolean isNoLabel;

    public LabeledLocaledItem() {

    }

    /**
     * Stores the given list itself, so later label edits also change the caller's list.
     */
    public LabeledLocaledItem(String id, List<MultiLocaleDataContainer<String>> label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int getTempId() {
        return tempId;
    }

    @Override
    public void setTempId(int id) {
        tempId = id;
    }

    @Override
    public List<MultiLocaleDataContainer<String>> getLabels() {
        return label;
    }

    @Override
    public void setLabels(List<MultiLocaleDataContainer<String>> label) {
        this.label = label;
    }

    @Override
    public void setCurrentLocale(long currentLangID, long hintLangID) {
        if (label == null) {
            label = new ArrayList<>();
        }
        // The null check comes first because a null Long would throw when unboxed for the ==
        // comparison against the primitive id.
        currentLocale = Stream.of(label)
                .filter(l -> l.getLangId() != null && l.getLangId() == currentLangID)
                .findFirst().orElse(null);
        // Example: with labels for languages 1 and 2, a call with 3 appends (3, "") to the list,
        // and getLabel then returns the empty string.
        if (currentLocale == null) {
            currentLocale = new MultiLocaleDataContainer<>(currentLangID, "");
            label.add(currentLocale);
        }
    }

    @Override
    public String getLabel() {
        checkCurrentLocale();
        return currentLocale.getValue();
    }

    /**
     * getLabel and setLabel throw this when setCurrentLocale has not run.
     */
    private void checkCurrentLocale() {
        if (currentLocale == null)
            throw new IllegalArgumentException("Current locale wasn't initialized");
    }

    @Override
    public void setLabel(String label) {
        checkCurrentLocale();
        currentLocale.setValue(label);
        notifyPropertyChanged(BR.label);
    }

    @Override
    public void setNoLabel(boolean noLabel) {
        isNoLabel = noLabel;
        notifyPropertyChanged(BR.noLabel);
    }

    @Override
    public boolean isNoLabel() {
        return isNoLabel;
    }
}
