/*
 * A single form field whose value the user can type freely or pick through an arrow action, with
 * the text kept per language in a LocaleEntityDataModel that is also returned as submit data.
 * Values come in three ways: the form entity's data-set listener, setAutocompleteData or
 * setUnlocalizedValue, and the text watcher for typing. Each writes into the container whose
 * language id matches the current one. invalidateView runs from onFinishUpdate and reads that
 * container back into both text views. setState switches between read-only text in VIEW and an
 * editable field with an arrow in ADD and EDIT.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.ExploreItemField;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.EntityFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.LocaleEntityDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.MultiLocaleDataContainer;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsEditText;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypablePickerTextFormView extends FormView
        implements FormView.SingleView,
        FormView.HasSubmitData,
        FormView.FillFormView,
        FormView.MultiLanguageView {

    private static final String TAG = TypablePickerTextFormView.class.getSimpleName();
    private OnFillFormViewListener onFillFormViewListener;
    private View mView;
    private TextView mTitleText;
    private View mMandatoryView;
    private AbsEditText mEditText;
    private TextView mText;
    /**
     * Assigned once in the constructor; visibility is managed by invalidateDeleteView.
     */
    private final View mDeleteView;
    private ImageView mArrowButton;
    private View mArrowButtonAreaView;
    private View mDividerVertSecond;
    /**
     * Keys are the model's depends_on ids; each value records whether that dependency is currently
     * unlocked.
     */
    private HashMap<Long, Boolean> mDependencies;
    /**
     * Holds the entity id plus one name container per language; clear() replaces it with a new
     * instance.
     */
    private LocaleEntityDataModel mEntityDataModel = new LocaleEntityDataModel();
    /**
     * Stays false until the first afterTextChanged call, so that first call never asks for
     * autocomplete.
     */
    private boolean didFilled;
    /**
     * Set by setAutocompleteData and setUnlocalizedValue, reset by clear; while true, incoming
     * form data leaves the stored id and names alone.
     */
    private boolean hasNewValue = false;
    private View mBottomSeparator;
    private boolean isLast;

    public TypablePickerTextFormView(FormEntity formEntity) {
        super(formEntity);
        formEntity.setOnDataSetListener(model -> {
            EntityFormDataModel data = (EntityFormDataModel) model;
            // A null model is ignored, so the form entity flags below stay unchanged in that case.
            if(data == null) {
                return;
            }
            Long langId = getCurrentLanguageId().orElse(null);
            // In VIEW, clear() also resets hasNewValue, so incoming data always replaces the shown
            // value there.
            if(getState() == ViewState.VIEW) {
                clear();
            }
            if(!hasNewValue) {
                mEntityDataModel.setId(data.getId());
                if(mEntityDataModel.getName() == null) {
                    mEntityDataModel.setName(new ArrayList<>());
                }
                // VIEW keeps exactly one container under the current language. Other states update
                // the current-language container if present, else append one tagged with the
                // data's own language id, or the current one when the data has none.
                if(getState() == ViewState.VIEW) {
                    mEntityDataModel.getName().clear();
                    mEntityDataModel.getName().add(new MultiLocaleDataContainer<>(langId, data.getName()));
                } else {
                    Stream.of(mEntityDataModel.getName())
                            .filter(cont -> cont.getLangId() != null && cont.getLangId().equals(langId))
                            .findFirst()
                            .executeIfAbsent(() -> {
                                MultiLocaleDataContainer<String> cont = new MultiLocaleDataContainer<>(data.getLanguageId() != null ? data.getLanguageId() : langId, data.getName());
                                mEntityDataModel.getName().add(cont);
                            }).ifPresent(cont -> cont.setValue(data.getName()));
                }

            }
            // Both source flags are reset after every non-null data set, whether or not the value
            // was applied.
            getFormEntity().setDataFromExplore(false);
            getFormEntity().setDataFromAutocomlete(false);
        });
        // Built before the layout so setUnlockDependency can be called at any point after
        // construction.
        initDependencies();
        LayoutInflater inflater = (LayoutInflater) AbsContext.getInstance().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; getView hands back this same view each time.
        mView = inflater.inflate(R.layout.typable_picker_form_view_text, null);
        mTitleText = (TextView) mView.findViewById(R.id.title);
        mTitleText.setText(getModel().getName());
        mMandatoryView = mView.findViewById(R.id.title_mandatory);
        // INVISIBLE rather than GONE keeps the title's layout space stable when the marker is
        // hidden.
        mMandatoryView.setVisibility(getState() != ViewState.VIEW && getModel().isMandatory() ? View.VISIBLE : View.INVISIBLE);
        mEditText = (AbsEditText) mView.findViewById(R.id.edit_text);
        mEditText.setHintCompat(SR.type_here);
        mEditText.addTextChangedListener(mTextWatcher);
        mText = (TextView) mView.findViewById(R.id.text);
        mDeleteView = mView.findViewById(R.id.image_remove);
        mArrowButton = (ImageView) mView.findViewById(R.id.arrow_button);
        mArrowButtonAreaView = mView.findViewById(R.id.arrow_button_area);
        mDividerVertSecond = mView.findViewById(R.id.divider_vert_second);
        // Clearing then reporting through onFill lets the form react to the field becoming empty.
        mDeleteView.setOnClickListener(v -> {
            clear();

            if (onFillFormViewListener != null) {
                onFillFormViewListener.onFill(TypablePickerTextFormView.this);
            }
        });
        mArrowButtonAreaView.setOnClickListener(v -> {
            // The arrow action is ignored in VIEW and when no listener is set.
            if ((getState() == ViewState.ADD || getState() == ViewState.EDIT) && onFillFormViewListener != null) {
                onFillFormViewListener.onActionClick(this);
            }
        });
        mBottomSeparator = mView.findViewById(R.id.bottom_separator);
    }

    @Override
    public void setCurrentLangsEntity(Optional<LangsEntity> currentLangsEntity) {
        super.setCurrentLangsEntity(currentLangsEntity);
    }

    @Override
    public void onFinishUpdate() {
        super.onFinishUpdate();
        invalidateView();
    }

    private void invalidateView() {
        if (mView != null) {
            Context context = mView.getContext();
            Long langId = getCurrentLanguageId().orElse(null);
            if(mEntityDataModel.getName() == null) {
                mEntityDataModel.setName(new ArrayList<>());
            }
            LangsEntity langsEntity = getCurrentLangsEntity().orElse(null);
            // Shows the current-language value only when there is no data, the data has no
            // language, its language matches the current langs entity, or that entity is
            // mixed-language; otherwise the text becomes null.
            String text = Stream.of(mEntityDataModel.getName())
                    .filter(cont -> cont.getLangId() != null && cont.getLangId().equals(langId))
                    .filter(cont -> {
                        if(getData() == null) {
                            return true;
                        }
                        if(getData().getLanguageId() == null) {
                            return true;
                        }
                        if(langsEntity != null && langsEntity.getId() == getData().getLanguageId()) {
                            return true;
                        }
                        return langsEntity != null && langsEntity.isMixedLanguage();

                    })
                    .findFirst()
                    .map(MultiLocaleDataContainer::getValue)
                    .orElse(null);
            // In editable states the hint shows the current-language value, falling back to the
            // type_here string when no container or value exists.
            if (getState() != ViewState.VIEW) {
                String hint = Stream.of(mEntityDataModel.getName())
                        .filter(cont -> cont.getLangId() != null && cont.getLangId().equals(langId))
                        .findFirst()
                        .map(MultiLocaleDataContainer::getValue)
                        .map(String::valueOf)
                        .orElse(App.getString(context, SR.type_here).toString());
                mEditText.setHint(hint);
            }

            // setText bypasses the watcher, so refreshing the display neither writes back into the
            // model nor triggers autocomplete.
            setText(text);
            invalidateDeleteView();
            updateView();
        }
    }

    private void lockArrowButtonIfNeed() {
        if (!mDependencies.isEmpty()) {
            setActionButtonEnabled(false);
        }
    }

    /**
     * Every dependency starts locked (false); a repeated id collapses into a single key.
     */
    private void initDependencies() {
        mDependencies = new HashMap<>();
        for (long id : getModel().getDepends_on()) {
            mDependencies.put(id, false);
        }
    }

    @Override
    public void onSaveData() {
    }

    /**
     * Both the icon and its touch area are toggled because the click listener sits on the area
     * view.
     */
    public void setActionButtonEnabled(boolean enabled) {
        mArrowButton.setEnabled(enabled);
        mArrowButtonAreaView.setEnabled(enabled);
    }

    @Override
    public void setOnFillFormViewListener(OnFillFormViewListener listener) {
        onFillFormViewListener = listener;
    }

    @Override
    public View getView(ViewGroup parent) {
        return mView;
    }

    @Override
    public IFormDataModel getSubmitData() {
        return mEntityDataModel;
    }

    /**
     * With no current language, stores a single container with a null language holding the entry's
     * plain name. Otherwise it copies every localized name from the entry and shows the one for
     * the current language. hasNewValue protects this choice from later data sets.
     */
    public void setAutocompleteData(final ExploreItemField.LocationEntry object) {
        hasNewValue = true;
        Long langId = getCurrentLanguageId().orElse(null);
        mEntityDataModel.setId(object.getId());
        if(langId == null) {
            List<MultiLocaleDataContainer<String>> list = new ArrayList<>();
            list.add(new MultiLocaleDataContainer<>(null, object.getName()));
            mEntityDataModel.setName(list);
            setText(object.getName());
        } else {
            mEntityDataModel.setName(Stream.of(object.getNames())
                    .map(loc -> new MultiLocaleDataContainer<>(loc.getLanguageId(), loc.getName()))
                    .collect(ArrayList::new, List::add));
            setText(object.getName(langId));
        }
    }

    /**
     * Stores free text with no backing entity: id "0" and one container under the current language
     * id, which may be null.
     */
    public void setUnlocalizedValue(final String value) {
        hasNewValue = true;
        Long langId = getCurrentLanguageId().orElse(null);
        mEntityDataModel.setId("0");
        List<MultiLocaleDataContainer<String>> list = new ArrayList<>();
        list.add(new MultiLocaleDataContainer<>(langId, value));
        mEntityDataModel.setName(list);
        setText(value);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Autocomplete is requested only after the first callback, when data exists, the text is
        // non-empty and a listener is set. The typed text is then mirrored into the
        // current-language container. With no current language, the typing is not stored.
        @Override
        public void afterTextChanged(Editable s) {
            if (didFilled) {
                if (getData() != null && s.length() > 0 && onFillFormViewListener != null) {
                    onFillFormViewListener.invokeAutocomplete(s.toString(), TypablePickerTextFormView.this);
                }
            }
            didFilled = true;
            invalidateDeleteView();
            Long langId = getCurrentLanguageId().orElse(null);
            if(langId != null) {
                if(mEntityDataModel.getName() == null) {
                    mEntityDataModel.setName(new ArrayList<>());
                }
                Stream.of(mEntityDataModel.getName())
                        .filter(cont -> cont.getLangId() != null && cont.getLangId().equals(langId))
                        .findFirst()
                        .executeIfAbsent(() -> {
                            MultiLocaleDataContainer<String> cont = new MultiLocaleDataContainer<>(langId, s.toString());
                            mEntityDataModel.getName().add(cont);
                        }).ifPresent(cont -> cont.setValue(s.toString()));
            }

        }
    };


    @Override
    protected EntityFormDataModel getData() {
        return (EntityFormDataModel) super.getData();
    }

    /**
     * Detaching the watcher stops programmatic text from being treated as user input; both the
     * editable and read-only views receive the same text.
     */
    private void setText(CharSequence text) {
        mEditText.removeTextChangedListener(mTextWatcher);
        mEditText.setText(text);
        mText.setText(text);
        mEditText.addTextChangedListener(mTextWatcher);
        invalidateDeleteView();
    }

    @Override
    public void setState(ViewState state) {
        super.setState(state);
        // VIEW hides every editing control and shows the read-only text. ADD and EDIT do the
        // reverse, but leave the delete icon to invalidateDeleteView. The bottom separator is
        // hidden only for the last field.
        switch (state) {
            case VIEW:
                mMandatoryView.setVisibility(View.INVISIBLE);
                mArrowButton.setVisibility(View.GONE);
                mDividerVertSecond.setVisibility(View.GONE);
                mEditText.setVisibility(View.GONE);
                mText.setVisibility(View.VISIBLE);
                mDeleteView.setVisibility(View.GONE);
                mBottomSeparator.setVisibility(isLast ? View.GONE : View.VISIBLE);
                break;
            case ADD:
            case EDIT:
                mArrowButton.setVisibility(View.VISIBLE);
                mDividerVertSecond.setVisibility(View.VISIBLE);
                mEditText.setVisibility(View.VISIBLE);
                mText.setVisibility(View.GONE);
                mBottomSeparator.setVisibility(isLast ? View.GONE : View.VISIBLE);
                mMandatoryView.setVisibility(getModel().isMandatory() ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }


    @Override
    protected void checkVisibility() {
        // In VIEW an empty value hides the whole field; otherwise the field is shown and the base
        // class check applies.
        if (getState() == ViewState.VIEW && TextUtils.isEmpty(mText.getText())) {
            mView.setVisibility(View.GONE);
        } else {
            mView.setVisibility(View.VISIBLE);
            super.checkVisibility();
        }
    }

    @Override
    public void setUnlockDependency(long dependencyId, boolean unlock) {
        // An id outside depends_on is added as a new key and from then on takes part in the check.
        mDependencies.put(dependencyId, unlock);

        // Logical AND over all entries, stopping at the first locked one. For example, with {5:
        // true, 7: false}, unlocking 7 makes every entry true and enables the arrow.
        boolean allUnlocked = true;
        for (long id : mDependencies.keySet()) {
            allUnlocked &= mDependencies.get(id);
            if (!allUnlocked) {
                break;
            }
        }
        setActionButtonEnabled(allUnlocked);
    }

    @Override
    public void clear() {
        // Resets to an empty model with id "0", drops hasNewValue, and empties both views without
        // firing the watcher.
        mEntityDataModel = new LocaleEntityDataModel();
        mEntityDataModel.setId("0");
        hasNewValue = false;
        setText(null);
        mEditText.setHintCompat(SR.type_here);
    }

    public LocaleEntityDataModel getLocaleEntityDataModel() {
        return mEntityDataModel;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void lockEditMode() {
        // Disables typing only; the arrow's enabled state stays under setActionButtonEnabled.
        mEditText.setEnabled(false);
    }

    public View getAnchorForAutocomplete() {
        // The edit field serves as the anchor view for showing autocomplete results.
        return mEditText;
    }

    private void invalidateDeleteView() {
        // The delete icon appears only in editable states and only while the edit field holds
        // text.
        mDeleteView.setVisibility(getState() != ViewState.VIEW && mEditText.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }


}
