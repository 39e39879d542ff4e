/*
 * Decides whether a set of form values spans more than one language, and builds a LangsEntity with
 * a true flag from an original entity for the toolbar to use in that case.
 */
package co.galtefen.alsma.presentation.fragment.universal.form.utils;

import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer;
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;

import com.annimon.stream.Optional;

import java.util.Collection;

public class MixedLanguagesToolbarHandler {
    /**
     * The reference language is the given one. If that is absent, it is the language of the first
     * non-null value, or for a text-locale value without its own language, the language of its
     * first entry. Every later value is mixed if its own language differs, or if it is a
     * text-locale value with entries none of which is language-less or in the reference language.
     * Example: with reference 1, entries [2, 3] give true, while [2, null] give false.
     */
    public static boolean isMixedLanguage(Collection<? extends IFormDataModel> values, Optional<LangsEntity> language) {
        if (values == null) return false;

        Long defaultLanguageId = null;
        if (language.isPresent()) {
            defaultLanguageId = language.get().getId();
        }

        for (IFormDataModel formDataModel : values) {
            if (formDataModel == null) continue;

            // If this value yields no language, the reference stays null and the next value is
            // tried as the reference instead.
            if (defaultLanguageId == null) {
                defaultLanguageId = formDataModel.getLanguageId();
                if (formDataModel.getLanguageId() == null && formDataModel instanceof TextLocaleFormDataModel) {
                    TextLocaleFormDataModel multiLanguageModel = (TextLocaleFormDataModel)formDataModel;
                    if (!multiLanguageModel.getValue().isEmpty() && multiLanguageModel.getValue().get(0) != null) {
                        defaultLanguageId = multiLanguageModel.getValue().get(0).getLangId();
                    }
                }
            } else {
                // A value with no language of its own counts as mixed only through the text-locale
                // entry check below.
                if (formDataModel.getLanguageId() != null && !formDataModel.getLanguageId().equals(defaultLanguageId)) {
                    return true;
                } else {
                    if (formDataModel instanceof TextLocaleFormDataModel) {
                        TextLocaleFormDataModel textLocaleMultilingualModel = (TextLocaleFormDataModel) formDataModel;
                        // mixed only if no value is in the default language (or language-less)
                        boolean mixed = textLocaleMultilingualModel.getValue().size() > 0;
                        for (StringMultilocaleDataContainer stringMultilocaleDataContainer : textLocaleMultilingualModel.getValue()) {
                            if (stringMultilocaleDataContainer.getLangId() == null || stringMultilocaleDataContainer.getLangId().equals(defaultLanguageId)) {
                                mixed = false;
                                break;
                            }
                        }
                        if (mixed) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Null input gives null; otherwise a new entity is built from the original with the flag
     * argument set to true.
     */
    public static LangsEntity createMixedEntity(LangsEntity originalEntity) {
        if (originalEntity == null) return null;
        return new LangsEntity(originalEntity, true);
    }
}
