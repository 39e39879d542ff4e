/*
 * Holds a list of explore-data entries as one form value and turns them into a single display
 * string. Each entry carries ids plus name and value lists of multilocale strings. getResultString
 * takes the first value of each entry, joins them with commas and caches the text. The language id
 * is always null.
 */
package co.galtefen.alsma.data.model.form.data.model;

import androidx.databinding.Observable;

import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer;

import java.util.Collections;
import java.util.List;

public class ExploreDataFormDataModelCollection implements IFormDataModel {

    private List<ExploreDataFormDataModel> models;
    /**
     * Cache for getResultString, where null means not built yet. Once set it is never cleared, so
     * later changes to the list do not appear in the string.
     */
    private String __result_text;

    public ExploreDataFormDataModelCollection(List<ExploreDataFormDataModel> elements){
        // The given list is stored by reference, not copied.
        models = elements;
    }

    public String getResultString() {

        if(__result_text == null){


            final StringBuilder builder = new StringBuilder();

            final int size = getModels().size();
            for (int idx = 0; idx < size; idx++) {
                ExploreDataFormDataModel model = getModels().get(idx);

                // An entry with no values adds nothing to the string. For example, entries whose
                // first values are A, B and C give "A, B, C".
                if(!model.getValues().isEmpty()) {
                    StringMultilocaleDataContainer cls = model.getValues().get(0);
                    builder.append(cls.getValue());
                    if(idx < size - 1){
                        builder.append(", ");
                    }
                }
            }

            __result_text = builder.toString();
        }

        return __result_text;
    }

    public List<ExploreDataFormDataModel> getModels() {
        // A null list reads as empty, so getResultString then returns an empty string.
        return models == null ? Collections.emptyList() : models ;
    }

    @Override
    public Long getLanguageId() {
        return null;
    }

    @Override
    public void setLanguageId(Long language_id) {

    }


    @Override
    public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {

    }

    @Override
    public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {

    }


    public static class ExploreDataFormDataModel {

        private String id;
        private String sp_object_id;
        private String on_click_view_id;
        private CLS cls_name;
        private CLS cls_value;

        public String getId() {
            return id;
        }

        public String getSpObjectId() {
            return sp_object_id;
        }

        public String getOnClickViewId() {
            return on_click_view_id;
        }

        public  List<StringMultilocaleDataContainer> getNames() {
            return cls_name.value;
        }

        public List<StringMultilocaleDataContainer> getValues() {
            // A missing value container yields an empty list, and getResultString relies on this
            // to skip the entry.
            return cls_value == null ? Collections.<StringMultilocaleDataContainer>emptyList() : cls_value.value;
        }
    }

    private static class CLS {
        private String tid;
        private List<StringMultilocaleDataContainer> value;
    }
}
