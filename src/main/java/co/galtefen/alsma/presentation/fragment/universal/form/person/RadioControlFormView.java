package co.galtefen.alsma.presentation.fragment.universal.form.person;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import co.galtefen.R;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModelProxy;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.general.ForcedEditableStyle;
import co.galtefen.alsma.data.model.form.style.general.SurveyStyle;
import co.galtefen.alsma.data.model.form.style.inversion.IContentStyleable;
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;
import co.galtefen.alsma.data.model.form.style.label.ILabelStyle;
import co.galtefen.alsma.data.model.form.style.label.LabelTextColor;
import co.galtefen.alsma.data.model.form.style.radio.AutoDropdown;
import co.galtefen.alsma.data.model.form.style.radio.RadioButtonHeightStyle;
import co.galtefen.alsma.data.model.form.style.radio.RadioButtonsActiveColorStyle;
import co.galtefen.alsma.data.model.form.style.radio.RadioButtonsActiveFillStyle;
import co.galtefen.alsma.data.model.form.style.radio.RadioButtonsBrickStyle;
import co.galtefen.alsma.data.model.form.style.radio.RadioButtonsDisabledFadeStyle;
import co.galtefen.alsma.data.model.form.style.radio.RadioButtonsFillStyle;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.presentation.dialog.action_sheet.CustomDataSinglePickSheetDialog;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider;
import co.galtefen.alsma.presentation.fragment.universal.form.FormView;
import co.galtefen.alsma.presentation.fragment.universal.form.IFormContainer;
import co.galtefen.alsma.presentation.fragment.universal.form.ILoadableView;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.StyleableLinearLayout;
import co.galtefen.alsma.presentation.view.drawable.DrawablePlaceholder;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.FontsHelper;
import co.galtefen.alsma.presentation.view.text.LabelTextView;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.StateListDrawableBuilder;
import co.galtefen.databinding.FormViewRadioControlBinding;
import co.galtefen.databinding.ItemRadioBrickBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class RadioControlFormView extends FormView
        implements FormView.SingleView, FormView.HasMultipleSubmitData, ILoadableView, IFormContainer, FormView.ComplexFilterHandler {

    /**
     * Sentinel threshold: because no map size can exceed Integer.MAX_VALUE, the dropdown never
     * appears unless an AutoDropdown style supplies a max.
     */
    private static final int NO_DROP_DOWN = Integer.MAX_VALUE;

    /**
     * Options per row. getLastLinearLayout uses the span both as each row's weight sum and as its
     * capacity, so with span 3 every option, at weight 1, takes a third of the width.
     */
    private static final int DEFAULT_COL_SPAN = 3;
    /**
     * Survey rows hold one option each, so every check row spans the full width.
     */
    private static final int SURVEY_COL_SPAN = 1;
    private static final int BRICK_COL_SPAN = 2;

    public FormViewRadioControlBinding mBinding;
    /**
     * Sub-form containers keyed by the option model's id, created only for SINGLE_LINE_TEXT
     * options in addChild. Its size, not the total option count, is what checkChildren and
     * checkVisibility compare against mMaxTillDropDown.
     */
    private HashMap<Long, LinearLayout> mItemLayouts = new HashMap<>();
    /**
     * Sub-form views under the same keys as mItemLayouts. getChildren flattens them, and
     * getSubmitData reads the list for the selected option.
     */
    private HashMap<Long, List<FormView>> mItemForms = new HashMap<>();

    private View mDropDownContainer;
    private RadioChangesListener mChangesListener;

    /**
     * The one selected option, or null for none. It is read by getSubmitData, by the pick sheet as
     * the preselection and by checkChildren for the selected label.
     */
    private FormFieldModel mCurrentSelectedFormField;
    private Parameters mParameters;
    private IViewType mParentViewType;
    private final ToolbarLayoutManager.ToolbarStyle mToolbarStyle;
    private final FormViewProvider mFormViewProvider;
    /**
     * Set by option clicks and by restoring a selection while options are added. Once it is true,
     * the entity's data-set listener stops reapplying incoming data. Nothing in this class sets it
     * back to false.
     */
    private boolean isSelectedByUser;
    private int mCurrentColSpan = DEFAULT_COL_SPAN;
    /**
     * Largest number of sub-form layouts still shown as buttons. A larger count switches to the
     * dropdown.
     */
    private int mMaxTillDropDown = NO_DROP_DOWN;
    private boolean mIsForceEditable;
    private boolean mIsSurveyStyle;
    private boolean mIsBrick;
    /**
     * Copy of the last filter list. It limits the dropdown's options text and the pick sheet's
     * items, and getView reapplies it after building.
     */
    private ArrayList<StructuredListItem> mLastFilters;
    /**
     * Turned on when addBrick or setStylesForRadio finds any radio colour style. From then on,
     * option states are shown through selected and checked flags instead of swapped background
     * resources.
     */
    private boolean mIsCustomDesign = false;

    /**
     * Brick bindings keyed by option data name, so that filter items and data values can reach a
     * brick directly.
     */
    private Map<String, ItemRadioBrickBinding> mBrickViewsMap = new HashMap<>();

    /**
     * The listener may be null. Every notification below checks it first.
     */
    public RadioControlFormView(FormEntity formEntity,
                                ToolbarLayoutManager.ToolbarStyle toolbarStyle,
                                FormViewProvider formViewProvider,
                                RadioChangesListener changesListener) {
        super(formEntity);
        mChangesListener = changesListener;
        mToolbarStyle = toolbarStyle;
        mFormViewProvider = formViewProvider;
    }

    @Override
    public View getView(final ViewGroup viewGroup) {
        // The view is built only once, and later calls return the same root. The option builders
        // rely on this, because they call getView(null) just to obtain a Context.
        if (mBinding == null) {
            mBinding = FormViewRadioControlBinding.inflate(
                    LayoutInflater.from(viewGroup.getContext()),
                    viewGroup,
                    false
            );
            mDropDownContainer = mBinding.dropDownContainer;
            // The dropdown stays hidden until checkChildren finds more sub-form layouts than
            // mMaxTillDropDown.
            mDropDownContainer.setVisibility(View.GONE);

            mBinding.setHasTitle(hasTitle());
            mBinding.setToolbarStyle(mToolbarStyle);

            // Opens a single-pick sheet with the field name, the last filters and the current data
            // name as the preselection. The picked item's id is matched against each child's data
            // name.
            mBinding.selectorContainer.setOnClickListener(v -> CustomDataSinglePickSheetDialog
                    .Companion
                    .show(
                            viewGroup.getContext(),
                            getModel().getName(),
                            mLastFilters,
                            mCurrentSelectedFormField == null ? null : mCurrentSelectedFormField.getDataName(),
                            item -> {
                                Stream.of(getFormEntity().getChildFormEntities())
                                        .filter(entity -> entity.getModel()
                                                .getDataName().equals(item
                                                        .getId()
                                                ))
                                        .findFirst()
                                        .executeIfPresent(entity -> {
                                            mCurrentSelectedFormField = entity
                                                    .getModel()
                                                    .getRealModel();
                                            // Only the dropdown's selected label is refreshed
                                            // here. The option buttons are not re-marked.
                                            checkChildren();

                                            // Listeners are notified only in VIEW state, as in the
                                            // other click paths.
                                            if (mChangesListener != null &&
                                                    getState() == ViewState.VIEW) {
                                                mChangesListener.onChanged();
                                            }
                                        });
                                // The callback is a Kotlin function, so it has to return Unit.
                                return Unit.INSTANCE;
                            }
                    ));

            // Clears the selection and hides the selected label. Option buttons and sub-form
            // layouts keep their current look.
            mBinding.cancelButton.setOnClickListener(v -> {
                mCurrentSelectedFormField = null;
                mBinding.selectedContainer.setVisibility(View.GONE);

                if (mChangesListener != null &&
                        getState() == ViewState.VIEW) {
                    mChangesListener.onChanged();
                }
            });

            this.mBinding.setTitle(getModel().getName());
            this.mBinding.setTitleLeftImage(ImageData.ofImaginable(getModel()));
            this.mBinding.setTitleImagePlaceholder(new DrawablePlaceholder());

            // Every time data is set, the styles are re-read. The incoming value is applied only
            // while the user has not made a choice, so a click is not overwritten by later data.
            getFormEntity().setOnDataSetListener(model -> {
                checkStyles();
                if (!isSelectedByUser) {
                    onItemDataSet(false, model);
                }
            });
            // Must run before any option is added, because mIsSurveyStyle, mIsBrick and
            // mCurrentColSpan decide which builder runs and how many options go in a row.
            checkStyles();
            // Survey and filterable titles may wrap to ten lines in their own case, with a 16dp
            // end margin. Other titles are a single capitalised line without that margin.
            if (mIsSurveyStyle || getModel().isFilterable()) {
                mBinding.toolbar.setMaxLines(10);
                mBinding.toolbar.setAllCaps(false);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.toolbar.getLayoutParams();
                params.setMarginEnd(getAsDp(16f));
                mBinding.toolbar.setLayoutParams(params);
            } else {
                mBinding.toolbar.setMaxLines(1);
                mBinding.toolbar.setAllCaps(true);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.toolbar.getLayoutParams();
                params.setMarginEnd(0);
                mBinding.toolbar.setLayoutParams(params);
            }

            // One option per child entity, in list order. addChild then adds a hidden-by-selection
            // sub-form layout for text-typed children only.
            for (FormEntity formEntity : getFormEntity().getChildFormEntities()) {
                if (mIsSurveyStyle) {
                    addRadioButton(formEntity);
                } else if (mIsBrick) {
                    addBrick(formEntity);
                } else {
                    addControlButton(formEntity);
                }
                addChild(formEntity);
            }

            // checkVisibility comes last, because outside VIEW state it may select the first
            // option, and that needs the buttons to exist.
            checkChildren();
            mBinding.executePendingBindings();
            checkVisibility();
            // setCurrentActiveFilters returns early while mBinding is null, so filters received
            // before the view existed are applied here.
            if (mLastFilters != null) {
                setCurrentActiveFilters(mLastFilters);
            }
        }
        return mBinding.getRoot();
    }

    @Override
    public void setCurrentActiveFilters(List<StructuredListItem> list) {
        // The list is copied before the binding check, so filters arriving early are still
        // remembered for getView.
        mLastFilters = new ArrayList<>(list); //Making copy
        if (mBinding == null)
            return;
        // Everything is disabled first. After that, only options named in the list are re-enabled.
        // For example, with options a, b and c and filters [a, c], b stays disabled.
        disableAll();
        if (list == null)
            return;

        // Refreshes the dropdown's options text so that it names only the filtered options.
        checkChildren();
        for (int i = 0; i < list.size(); i++) {
            StructuredListItem item = list.get(i);
            // Only bricks are keyed by data name. In non-brick styles the option is found by its
            // tag, which holds the data name.
            ItemRadioBrickBinding binding = mBrickViewsMap.get(item.getId());
            if (binding != null) {
                binding.getRoot().setEnabled(true);
                // A brick is re-checked only when it matches the current selection. Every other
                // brick stays unchecked from disableAll.
                if (mCurrentSelectedFormField != null) {
                    binding.setIsChecked(mCurrentSelectedFormField.getDataName().equals(item.getId()));
                }
            } else {
                View option = mBinding.controlButtonsLayout.findViewWithTag(item.getId());
                if (option != null) {
                    option.setEnabled(true);
                }
            }
        }
    }

    /**
     * Puts every option into its filtered-out look. Bricks are disabled and unchecked. Survey and
     * custom-colour options are unselected, unchecked and disabled. Plain buttons get their normal
     * background and text colour back.
     */
    private void disableAll() {
        if (mIsBrick) {
            Stream.of(mBrickViewsMap)
                    .map(Map.Entry::getValue)
                    .forEach(binding -> {
                        binding.getRoot().setEnabled(false);
                        binding.setIsChecked(false);
                    });
        } else {
            int holdersCount = mBinding.controlButtonsLayout.getChildCount();
            for (int i = 0; i < holdersCount; i++) {
                // Every child of controlButtonsLayout is a row LinearLayout created by
                // getLastLinearLayout, so this cast holds.
                LinearLayout childButtonsHolder = (LinearLayout) mBinding.controlButtonsLayout.getChildAt(i);
                int buttonsCount = childButtonsHolder.getChildCount();
                for (int b = 0; b < buttonsCount; b++) {
                    View tmpView = childButtonsHolder.getChildAt(b);
                    if (mIsSurveyStyle) {
                        if (tmpView instanceof AbsTextView) {
                            tmpView.setSelected(false);
                            ((AbsTextView) tmpView).setChecked(false);
                            tmpView.setEnabled(false);
                        }
                    } else if (mIsCustomDesign) {
                        if (tmpView instanceof AbsTextView) {
                            tmpView.setEnabled(false);
                            tmpView.setSelected(false);
                            ((AbsTextView) tmpView).setChecked(false);
                        }
                    } else {
                        tmpView.setBackgroundResource(R.drawable.form_view_radio_control_rounded_button_normal);
                        ((AbsTextView) tmpView).setTextColor(tmpView.getResources().getColor(R.color.form_fields_text_color));
                    }
                }
            }
        }
    }

    /**
     * Acts only above the threshold. For example, with an AutoDropdown max of 2 and three
     * text-typed options, 3 > 2 hides the buttons and shows the dropdown.
     */
    private void checkChildren() {
        if (mItemLayouts.size() > mMaxTillDropDown) {
            mDropDownContainer.setVisibility(View.VISIBLE);
            mBinding.controlButtonsLayout.setVisibility(View.GONE);

            // Joins the names of the options that pass the filters with ", ", for example "A, B".
            // When no name survives, reduce is empty and the options text keeps its previous
            // value.
            Stream.of(getFormEntity().getChildFormEntities())
                    .filter(f -> mLastFilters == null || Stream.of(mLastFilters)
                            .filter(lF -> lF.getId().equals(f.getModel().getDataName()))
                            .findFirst().isPresent())
                    .map(FormEntity::getModel)
                    .map(FormFieldModelProxy::getName)
                    .reduce((s, s2) -> s + ", " + s2)
                    .executeIfPresent(mBinding::setOptionsText);

            // The selected label is shown only when something is selected. It is not hidden here
            // when the selection is null.
            if (mCurrentSelectedFormField != null) {
                mBinding.setSelectedText(mCurrentSelectedFormField.getName());
                mBinding.selectedContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Recomputes the mode flags on every call, including on each data set. The column span is
     * changed only when a survey or brick style is present.
     */
    private void checkStyles() {
        Optional<ForcedEditableStyle> isForceEditable = getModel().getStyle(ForcedEditableStyle.class);
        mIsForceEditable = isForceEditable.isPresent() && isForceEditable.get().isEnabled();
        Optional<SurveyStyle> isSurveyStyle = getModel().getStyle(SurveyStyle.class);
        mIsSurveyStyle = isSurveyStyle.isPresent() && isSurveyStyle.get().isEnabled();
        if (mIsSurveyStyle) {
            mCurrentColSpan = SURVEY_COL_SPAN;
        }

        // Brick is checked after survey, so a field with both styles ends up with a span of 2.
        mIsBrick = getModel().getStyle(RadioButtonsBrickStyle.class).isPresent();
        if (mIsBrick) {
            mCurrentColSpan = BRICK_COL_SPAN;
        }

        // An AutoDropdown style without a max leaves the previous threshold in place.
        getModel().getStyle(AutoDropdown.class).executeIfPresent(s -> {
            if (s.getMax() != null) {
                mMaxTillDropDown = s.getMax();
            }
        });

        // Routes each applier style to its target. Label styles that the toolbar supports go to
        // the toolbar. Content styles go to the button layout and the dropdown container when each
        // supports them. Any other applier goes to the root view.
        getModel()
                .getStyles(IStyle.class)
                .forEach(s -> {
                    if (!(s instanceof IStyleApplyHelper))
                        return;
                    if (s instanceof ILabelStyle && ((IStyleApplyHelper) s)
                            .isSupported(mBinding.toolbar)
                    ) {
                        ((IStyleApplyHelper) s).applyStyle(mBinding.toolbar);
                    } else if (s instanceof IContentStyleable) {
                        IStyleApplyHelper sApplyHelper = (IStyleApplyHelper) s;
                        if (sApplyHelper.isSupported(mBinding.controlButtonsLayout)) {
                            sApplyHelper.applyStyle(mBinding.controlButtonsLayout);
                        }

                        if (sApplyHelper.isSupported(mBinding.dropDownContainer)) {
                            sApplyHelper.applyStyle(mBinding.dropDownContainer);
                        }
                    } else {
                        IStyleApplyHelper sApplyHelper = (IStyleApplyHelper) s;
                        if (sApplyHelper.isSupported(mBinding.getRoot())) {
                            // This branch casts the root to IModularStyles, so it relies on the
                            // layout's root view implementing it.
                            sApplyHelper.applyStyle((IModularStyles) mBinding.getRoot());
                        }
                    }

                });
    }

    @Override
    public void setCurrentLangsEntity(Optional<LangsEntity> currentLangsEntity) {
        super.setCurrentLangsEntity(currentLangsEntity);
        // Sub-forms must follow the parent's language, so the change is pushed to each of them.
        Stream.of(getChildren())
                .forEach(f -> f.setCurrentLangsEntity(currentLangsEntity));
    }

    @Override
    public List<FormView> getChildren() {
        // Flattens every sub-form list into one list. The order follows HashMap iteration, not the
        // order of the options.
        final Collection<List<FormView>> values = mItemForms.values();
        return values.isEmpty() ? Collections.emptyList() :
                Stream.of(values)
                        .flatMap(Stream::of)
                        .collect(ArrayList::new, List::add);
    }

    @Override
    protected void checkVisibility() {
        if (mBinding == null) return;

        // In VIEW state, the buttons and title show only for survey, filterable or at-view fields.
        // Any other state always shows them and selects the first child when none is selected.
        switch (getState()) {
            case VIEW:
                if (mIsSurveyStyle || getModel().isFilterable() || getModel().getRealModel().isAtView()) {
                    // The same threshold test as in checkChildren: above it, checkChildren shows
                    // the dropdown instead of the buttons.
                    if (mItemLayouts != null && mItemLayouts.size() > mMaxTillDropDown) {
                        mBinding.controlButtonsLayout.setVisibility(View.GONE);
                    } else {
                        mBinding.controlButtonsLayout.setVisibility(View.VISIBLE);
                    }
                    mBinding.toolbar.setVisibility(View.VISIBLE);
                } else {
                    mBinding.controlButtonsLayout.setVisibility(View.GONE);
                    mBinding.toolbar.setVisibility(View.GONE);
                }
                break;
            default:
                mBinding.controlButtonsLayout.setVisibility(View.VISIBLE);
                mBinding.toolbar.setVisibility(View.VISIBLE);
                // Outside VIEW state the first child becomes the selection while none is selected,
                // so a record's value is kept. This does not notify the listener, because
                // isChangeByUser is false.
                if (mCurrentSelectedFormField == null) selectFirst();
                break;
        }
    }

    /**
     * Selects the first option without notifying the listener. Because selectRadioButton only
     * matches while getData() is non-null, with no data this merely clears the options and hides
     * the sub-forms.
     */
    private void selectFirst() {
        List<FormEntity> list = getFormEntity().getChildFormEntities();
        if (list == null || list.isEmpty()) return;
        selectRadioButton(false, list.get(0).getModel().getDataName());
    }

    @Override
    public void setState(ViewState viewState) {
        // mBinding is dereferenced without a check, so this must be called after getView.
        super.setState(viewState);
        // The binding uses this flag for its layout, which differs between VIEW and the other
        // states.
        mBinding.setIsNotAtView(viewState != ViewState.VIEW);
        if (mItemForms == null) {
            return;
        }
        // Sub-forms follow the parent's state so that they become editable or read-only with it.
        for (List<FormView> formViews : mItemForms.values()) {
            for (FormView formView : formViews) {
                formView.setState(viewState);
            }
        }
    }

    @Override
    public void setParentParameters(Parameters parameters, IViewType parentViewType) {
        // Only stored. addChild passes these to loadable sub-forms as it creates them, so they
        // have to be set before getView to reach those sub-forms.
        this.mParameters = parameters;
        this.mParentViewType = parentViewType;
    }

    private void addControlButton(FormEntity formEntity) {
        // getView(null) only supplies a Context here. It is safe to call because getView has
        // already set mBinding, so the inflate branch with its null parent is skipped.
        Context context = getView(null).getContext();
        LabelTextView button = new LabelTextView(context);

        // The button is 26.9dp high. A width of 0 with weight 1 lets the row's weight sum share
        // the width evenly among its buttons.
        int height = getAsDp(26.9f);
        int width = getAsDp(109f);
        width = 0;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width,
                height,
                1f
        );
        // These margins are raw pixel values, not dp conversions like the height.
        layoutParams.rightMargin = 8;
        layoutParams.leftMargin = 8;
        layoutParams.topMargin = 8;
        layoutParams.bottomMargin = 8;
        layoutParams.gravity = Gravity.CENTER;
        button.setLayoutParams(layoutParams);

        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.5f);
        button.setTextColor(context.getResources().getColor(R.color.login_btn_text_color));
        button.setTypeface(FontsHelper.getTypeFace(context, context.getString(R.string.medium)));
        button.setBackground(context.getResources().getDrawable(R.drawable.form_view_radio_control_rounded_button_selector));
        button.setText(formEntity.getModel().getName());
        button.setTag(formEntity.getModel().getDataName());
        // A click toggles the option. Clicking the current selection clears every option and sets
        // the selection to null. Any other click selects this option and reveals its sub-forms.
        button.setOnClickListener(v -> {
            isSelectedByUser = true;
            if (mCurrentSelectedFormField != null &&
                    mCurrentSelectedFormField.getId() == formEntity.getModel().getRealModel().getId()) {
                deselectAll();
                mCurrentSelectedFormField = null;
            } else {
                mCurrentSelectedFormField = formEntity.getModel().getRealModel();
                // The option model's id is passed, because that is the key of mItemLayouts and
                // mItemForms.
                selectRadioButtonBy((AbsTextView) v, formEntity.getModel().getId());
            }
            if (mChangesListener != null && getState() == ViewState.VIEW) {
                mChangesListener.onChanged();
            }
        });

        LinearLayout linearLayout = getLastLinearLayout();

        // Styles are applied before addView because setStylesForRadio may change
        // layoutParams.height.
        List<IStyle> list = getModel().getStyles(IStyle.class).collect(ArrayList::new, List::add);
        setStylesForRadio(list, button, layoutParams);

        linearLayout.addView(button, layoutParams);
        // If the selection was already set, for example through setCurrentSelectedFormField before
        // the view was built, its button is marked as soon as it is added.
        if (mCurrentSelectedFormField != null && formEntity.getModel().getRealModel().getId() == mCurrentSelectedFormField.getId()) {
            isSelectedByUser = true;
            selectRadioButtonBy(button, formEntity.getModel().getId());
        }
    }

    /**
     * Inflates a brick for one option. Its colours start at built-in defaults, and any radio
     * colour style replaces them.
     */
    private void addBrick(FormEntity formEntity) {
        Context context = getView(null).getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemRadioBrickBinding binding = ItemRadioBrickBinding.inflate(inflater);
        List<IStyle> list = getModel().getStyles(IStyle.class).collect(ArrayList::new, List::add);
        int fill = Color.parseColor("#ccd2d4");
        int activeColor = Color.parseColor("#3F51B5");
        int activeFillColor = Color.parseColor("#3F51B5");
        int disabledFade = 0;
        boolean isCustom = false;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            IStyle style = list.get(i);
            if (style instanceof RadioButtonHeightStyle) {
                // The brick takes getPixels as it is, whereas setStylesForRadio converts the same
                // value from dp.
                binding.setHeight(((RadioButtonHeightStyle) style).getPixels());
            } else if (style instanceof RadioButtonsActiveColorStyle) {
                activeColor = ((RadioButtonsActiveColorStyle) style).getColor();
                isCustom = true;
            } else if (style instanceof RadioButtonsDisabledFadeStyle) {
                disabledFade = ((RadioButtonsDisabledFadeStyle) style).getColor();
                isCustom = true;
            } else if (style instanceof RadioButtonsActiveFillStyle) {
                activeFillColor = ((RadioButtonsActiveFillStyle) style).getColor();
                isCustom = true;
            } else if (style instanceof RadioButtonsFillStyle) {
                fill = ((RadioButtonsFillStyle) style).getColor();
                isCustom = true;
            }else if (style instanceof LabelTextColor) {
                ((ILabelStyle) style).apply(binding.label);
            }
        }

        // With any colour style present, the brick gets a state selector with a 1dp active-colour
        // stroke and a corner radius of 3. The states are added in the order selected, not
        // enabled, then default.
        if (isCustom) {
            mIsCustomDesign = true;
            GradientDrawable mSelectedGradientDrawable = new GradientDrawable();
            mSelectedGradientDrawable.setStroke(DeviceUtils.convertDpToPixel(1, mBinding.getRoot().getContext()), activeColor);
            mSelectedGradientDrawable.setColor(activeFillColor);//#3F51B5
            GradientDrawable mFillGD = new GradientDrawable();
            mFillGD.setColor(fill);//#ccd2d4
            GradientDrawable mFillDisabledGD = new GradientDrawable();
            mFillDisabledGD.setColor(disabledFade);
            mSelectedGradientDrawable.setCornerRadius(3);
            mFillDisabledGD.setCornerRadius(3);
            mFillGD.setCornerRadius(3);

            StateListDrawable mCustomSelector = StateListDrawableBuilder.newBuilder()
                    .addState(new int[]{android.R.attr.state_selected}, mSelectedGradientDrawable)
                    .addState(new int[]{-android.R.attr.state_enabled}, mFillDisabledGD)
                    .addDefaultState(mFillGD)
                    .build();

            binding.getRoot().setBackground(mCustomSelector);
        }

        // Bricks wrap their height and share the row's width by weight, with 12px margins.
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int width = 0;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width,
                height,
                1f
        );
        layoutParams.rightMargin = 12;
        layoutParams.leftMargin = 12;
        layoutParams.topMargin = 12;
        layoutParams.bottomMargin = 12;
        layoutParams.gravity = Gravity.CENTER;

        binding.getRoot().setLayoutParams(layoutParams);
        binding.setEntity(formEntity);
        // A new brick always starts unchecked. A selection is restored just below, after the brick
        // is in the map.
        binding.setIsChecked(false);
        binding.getRoot().setOnClickListener(v -> {
            isSelectedByUser = true;
            // The same toggle as the plain button: clicking the selected brick clears the
            // selection.
            if (mCurrentSelectedFormField != null && mCurrentSelectedFormField.getId() == formEntity.getModel().getRealModel().getId()) {
                deselectAll();
                mCurrentSelectedFormField = null;
            } else {
                mCurrentSelectedFormField = formEntity.getModel().getRealModel();
                selectRadioButtonBy(v, formEntity.getModel().getId());
            }
            if (mChangesListener != null && getState() == ViewState.VIEW) {
                mChangesListener.onChanged();
            }
        });


        LinearLayout linearLayout = getLastLinearLayout();
        linearLayout.addView(binding.getRoot(), layoutParams);
        // Keyed by data name so that setCurrentActiveFilters and selectRadioButton can find the
        // brick from a filter id or a data value.
        mBrickViewsMap.put(formEntity.getModel().getDataName(), binding);
        if (mCurrentSelectedFormField != null && formEntity.getModel().getRealModel().getId() == mCurrentSelectedFormField.getId()) {
            isSelectedByUser = true;
            selectRadioButtonBy(binding.getRoot(), formEntity.getModel().getId());
        }
    }

    /**
     * Builds a survey check row: left-aligned 15sp text with a check-mark drawable before it.
     */
    private void addRadioButton(FormEntity formEntity) {
        Context context = getView(null).getContext();
        AbsTextView button = new AbsTextView(context);

        int height = getAsDp(26.9f);
        int width = getAsDp(109f);
        width = 0;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width,
                height,
                1f
        );
        //title left padding + title image size
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.forms_title_left_padding)
                + context.getResources().getDimensionPixelSize(R.dimen.form_item_title_image_size);
        // The left margin is the title's left padding plus its image size, so options are indented
        // by that amount. The other margins are 8dp.
        int topMargin = getAsDp(8);
        layoutParams.rightMargin = topMargin;
        layoutParams.leftMargin = iconSize;
        layoutParams.topMargin = topMargin;
        layoutParams.bottomMargin = topMargin;
        layoutParams.gravity = Gravity.START;
        button.setLayoutParams(layoutParams);

        button.setGravity(Gravity.START);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        button.setTextColor(context.getResources().getColor(R.color.form_fields_text_color));
        button.setTypeface(FontsHelper.getTypeFace(context, context.getString(R.string.regular)));
        button.setCompoundDrawablePadding(getAsDp(16));
        // The check mark is a selector drawable, so it follows the selected and checked states set
        // in selectRadioButtonBy.
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_mark_selector, 0, 0, 0);
        button.setText(formEntity.getModel().getName());
        button.setTag(formEntity.getModel().getDataName());
        // Survey rows only select, never toggle off, and only when the field is force-editable or
        // filterable. These clicks do not notify the listener.
        button.setOnClickListener(v -> {
            isSelectedByUser = true;
            if (mIsForceEditable || getModel().isFilterable()) {
                mCurrentSelectedFormField = formEntity.getModel().getRealModel();
                selectRadioButtonBy((AbsTextView) v, formEntity.getModel().getId());
            }
        });

        LinearLayout linearLayout = getLastLinearLayout();
        linearLayout.addView(button, layoutParams);
    }

    /**
     * Applies the field's styles to one plain button and returns the same button. It may also
     * change the height on the passed layout params.
     */
    private LabelTextView setStylesForRadio(List<IStyle> list, LabelTextView button, ViewGroup.LayoutParams layoutParams) {
        boolean isCustom = false;
        boolean isLabelColorApplied = false;
        int fill = Color.parseColor("#ccd2d4");
        int activeColor = Color.parseColor("#3F51B5");
        int activeFillColor = Color.parseColor("#3F51B5");
        int disabledFade = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            IStyle style = list.get(i);
            if (style instanceof RadioButtonHeightStyle) {
                int height = ((RadioButtonHeightStyle) style).getPixels();
                // The style value is treated as dp. For example, 40 at a density of 2 becomes 80
                // pixels.
                layoutParams.height = DeviceUtils.convertDpToPixel(height, mBinding.getRoot().getContext());
            } else if (style instanceof RadioButtonsBrickStyle) {
                // With a brick style, the text turns black unless a label colour has already been
                // applied. If the label colour comes later in the list, it overrides the black, so
                // the label colour wins in either order.
                if (!isLabelColorApplied) {
                    button.setTextColor(Color.BLACK);
                }
            } else if (style instanceof RadioButtonsActiveColorStyle) {
                activeColor = ((RadioButtonsActiveColorStyle) style).getColor();
                isCustom = true;
            } else if (style instanceof RadioButtonsDisabledFadeStyle) {
                disabledFade = ((RadioButtonsDisabledFadeStyle) style).getColor();
                isCustom = true;
            } else if (style instanceof RadioButtonsActiveFillStyle) {
                activeFillColor = ((RadioButtonsActiveFillStyle) style).getColor();
                isCustom = true;
            } else if (style instanceof RadioButtonsFillStyle) {
                fill = ((RadioButtonsFillStyle) style).getColor();
                isCustom = true;
            } else if (style instanceof LabelTextColor) {
                ((ILabelStyle) style).apply(button);
                isLabelColorApplied = true;
            }
        }

        // Works like the brick selector, but uses plain ColorDrawables for the fill and disabled
        // states, so only the selected state gets a stroke.
        if (isCustom) {
            mIsCustomDesign = true;
            GradientDrawable mSelectedGradientDrawable = new GradientDrawable();
            mSelectedGradientDrawable.setStroke(DeviceUtils.convertDpToPixel(1, mBinding.getRoot().getContext()), activeColor);
            mSelectedGradientDrawable.setColor(activeFillColor);//#3F51B5
            ColorDrawable mFillDrawable = new ColorDrawable(fill);//#ccd2d4
            ColorDrawable mFillDisabledDrawable = new ColorDrawable(disabledFade);

            StateListDrawable mCustomSelector = StateListDrawableBuilder.newBuilder()
                    .addState(new int[]{android.R.attr.state_selected}, mSelectedGradientDrawable)
                    .addState(new int[]{-android.R.attr.state_enabled}, mFillDisabledDrawable)
                    .addDefaultState(mFillDrawable)
                    .build();

            button.setBackground(mCustomSelector);
        }

        return button;
    }

    /**
     * A null value clears every option. A non-null value is only stored: existing buttons are not
     * re-marked, although addControlButton and addBrick mark it for options added later.
     */
    public void setCurrentSelectedFormField(FormFieldModel mCurrentSelectedFormField) {
        this.mCurrentSelectedFormField = mCurrentSelectedFormField;
        if (this.mCurrentSelectedFormField == null) {
            deselectAll();
        }
    }

    public FormFieldModel getCurrentSelectedFormField() {
        return mCurrentSelectedFormField;
    }

    private void addChild(FormEntity formEntity) {
        // Only SINGLE_LINE_TEXT options get sub-forms. Every other option adds nothing here.
        if (formEntity.getModel().getTypeName() == FormFieldModel.TypeName.SINGLE_LINE_TEXT) {
            for (FormEntity childFormEntity : formEntity.getChildFormEntities()) {
                // When a sub-form's data is set, the field re-applies its own value with
                // isChangeByUser set to true, so the listener is notified.
                childFormEntity.setOnDataSetListener(model -> onItemDataSet(true, model));
            }

            LinearLayout linearLayout = new LinearLayout(getView(null).getContext());
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            ((ViewGroup) mBinding.getRoot()).addView(linearLayout);
            mItemLayouts.put(formEntity.getModel().getId(), linearLayout);

            ArrayList<FormView> formViews = new ArrayList<>();
            for (FormEntity entity : formEntity.getChildFormEntities()) {
                // The provider may return null for an entity. Such entities are skipped and get no
                // view.
                FormView formView = mFormViewProvider.getFormView(entity);
                if (formView == null) {
                    continue;
                }
                formViews.add(formView);
                formView.setCurrentLangsEntity(getCurrentLangsEntity());
                if (formView instanceof ILoadableView) {
                    ((ILoadableView) formView).setParentParameters(mParameters, mParentViewType);
                }
                if (formView instanceof SingleView) {
                    // Only SingleView forms add a view. Others are still tracked for state,
                    // language and submit data.
                    linearLayout.addView(((SingleView) formView).getView(linearLayout));
                }
                formView.setState(getState());
            }
            mItemForms.put(formEntity.getModel().getId(), formViews);
        }
    }

    /**
     * Clears the marked look of every option without disabling any. Unlike its siblings, it
     * tolerates a null mBinding, so it works when the selection is cleared before the view is
     * built.
     */
    private void deselectAll() {
        if (mIsBrick) {
            Stream.of(mBrickViewsMap)
                    .map(Map.Entry::getValue)
                    .forEach(binding -> {
                        binding.setIsChecked(false);
                    });
        } else {
            int holdersCount = null != mBinding ? mBinding.controlButtonsLayout.getChildCount() : 0;
            for (int i = 0; i < holdersCount; i++) {
                LinearLayout childButtonsHolder = (LinearLayout) mBinding.controlButtonsLayout.getChildAt(i);
                int buttonsCount = childButtonsHolder.getChildCount();
                for (int b = 0; b < buttonsCount; b++) {
                    View tmpView = childButtonsHolder.getChildAt(b);
                    if (mIsSurveyStyle) {
                        if (tmpView instanceof AbsTextView) {
                            tmpView.setSelected(false);
                            ((AbsTextView) tmpView).setChecked(false);
                        }
                    } else if (mIsCustomDesign) {
                        if (tmpView instanceof AbsTextView) {
                            tmpView.setSelected(false);
                            ((AbsTextView) tmpView).setChecked(false);
                        }
                    } else {
                        tmpView.setBackgroundResource(R.drawable.form_view_radio_control_rounded_button_normal);
                        ((AbsTextView) tmpView).setTextColor(tmpView.getResources().getColor(R.color.form_fields_text_color));
                    }
                }
            }
        }
    }

    /**
     * Hides all sub-form layouts, resets every option, marks v, then shows the layout for id and
     * calls onAttach on its forms. An id of -1, or the id of a non-text option, reveals nothing.
     */
    private void selectRadioButtonBy(View v, long id) {
        for (View i : mItemLayouts.values()) {
            i.setVisibility(View.GONE);
        }
        int holdersCount = mBinding.controlButtonsLayout.getChildCount();
        for (int i = 0; i < holdersCount; i++) {
            LinearLayout childButtonsHolder = (LinearLayout) mBinding.controlButtonsLayout.getChildAt(i);
            int buttonsCount = childButtonsHolder.getChildCount();
            for (int b = 0; b < buttonsCount; b++) {
                View tmpView = childButtonsHolder.getChildAt(b);
                if (mIsSurveyStyle) {
                    if (tmpView instanceof AbsTextView) {
                        tmpView.setSelected(false);
                        ((AbsTextView) tmpView).setChecked(false);
                    }
                } else if (mIsBrick) {
                    // In brick mode, every brick is unchecked. This runs once for each view
                    // visited in the loop.
                    Stream.of(mBrickViewsMap)
                            .map(Map.Entry::getValue)
                            .forEach(binding -> {
                                binding.setIsChecked(false);
                            });
                } else if (mIsCustomDesign) {
                    if (tmpView instanceof AbsTextView) {
                        tmpView.setSelected(false);
                        ((AbsTextView) tmpView).setChecked(false);
                    }
                } else {
                    tmpView.setBackgroundResource(R.drawable.form_view_radio_control_rounded_button_normal);
                    ((AbsTextView) tmpView).setTextColor(tmpView.getResources().getColor(R.color.form_fields_text_color));
                }
            }
        }

        if (null != v) {
            if (mIsSurveyStyle) {
                v.setSelected(true);
                ((AbsTextView) v).setChecked(true);
            } else if (mIsBrick) {
                // In brick mode, v only needs to be non-null. The brick that gets checked is
                // looked up by the current selection's data name.
                if (mCurrentSelectedFormField != null) {
                    ItemRadioBrickBinding binding = mBrickViewsMap.get(mCurrentSelectedFormField.getDataName());
                    binding.setIsChecked(true);
                }
            } else if (mIsCustomDesign) {
                v.setSelected(true);
                ((AbsTextView) v).setChecked(true);
            } else {
                // A plain selected button uses the login button's background and text colour.
                v.setBackgroundResource(R.drawable.login_rounded_button_normal);
                ((AbsTextView) v).setTextColor(getView(null).getResources().getColor(R.color.login_btn_text_color));
            }
        }

        final LinearLayout linearLayout = mItemLayouts.get(id);
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);

            final List<FormView> formViews = mItemForms.get(id);
            if (formViews != null) {
                for (FormView formView : formViews) {
                    formView.onAttach();
                }
            }

        }
    }

    @Override
    public void onFinishUpdate() {
        super.onFinishUpdate();
        // Sub-forms must finish updating together with this field.
        Stream.of(getChildren()).forEach(FormView::onFinishUpdate);
    }

    /**
     * Converts dp to pixels using the display density and truncates. For example, 26.9dp at a
     * density of 2 gives 53.
     */
    private int getAsDp(float dp) {
        Context context = getView(null).getContext();
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                r.getDisplayMetrics()
        );
    }

    /**
     * The passed object is ignored. The field's own data is read instead, whose string value is
     * the selected option's data name.
     */
    private void onItemDataSet(boolean isChangeByUser, Object data) {
        if (getData() == null) {
            return;
        }
        selectRadioButton(isChangeByUser, ((StringFormDataModel) getData()).getValue());
        // Re-runs the visibility rules, because a selection that was set may change what the
        // default state selects.
        checkVisibility();
    }

    /**
     * Finds the child whose data name matches. Without a break, the last match wins. The listener
     * is notified before any visuals change, even when nothing matched.
     */
    private void selectRadioButton(boolean isChangeByUser, String dataName) {
        long formEntityId = -1;
        for (FormEntity formEntity : getFormEntity().getChildFormEntities()) {
            if (getData() != null && formEntity.getModel().getDataName().equals(dataName)) {
                formEntityId = formEntity.getModel().getId();
                mCurrentSelectedFormField = formEntity.getModel().getRealModel();
            }
        }
        if (mChangesListener != null && isChangeByUser) {
            mChangesListener.onChanged();
        }

        int holdersCount = mBinding.controlButtonsLayout.getChildCount();
        for (int i = 0; i < holdersCount; i++) {
            LinearLayout childButtonsHolder = (LinearLayout) mBinding.controlButtonsLayout.getChildAt(i);
            int buttonsCount = childButtonsHolder.getChildCount();
            for (int b = 0; b < buttonsCount; b++) {
                View tmpView = childButtonsHolder.getChildAt(b);
                // The match is made by tag, so only tagged buttons are found, meaning survey and
                // plain buttons. Bricks fall through to the call below, which passes the brick's root.
                if (tmpView != null && getData() != null && tmpView.getTag() != null && tmpView.getTag().equals(dataName)) {
                    selectRadioButtonBy((AbsTextView) tmpView, formEntityId);
                    return;
                }
            }
        }
        // No tagged option matched, which is the case in brick mode. The brick is passed by data
        // name, and with none found, the options are just cleared.
        ItemRadioBrickBinding brick = mIsBrick ? mBrickViewsMap.get(dataName) : null;
        selectRadioButtonBy(brick != null ? brick.getRoot() : null, formEntityId);
    }

    private void setCurrentItem(FormEntity formEntity) {
        for (View i : mItemLayouts.values()) {
            i.setVisibility(View.GONE);
        }
        mItemLayouts.get(formEntity.getModel().getId()).setVisibility(View.VISIBLE);
    }

    /**
     * Returns the row that the next option goes into. For example, with a span of 3 and seven
     * options, the rows hold 3, 3 and 1.
     */
    private LinearLayout getLastLinearLayout() {
        final StyleableLinearLayout controlButtonsLayout = mBinding.controlButtonsLayout;
        LinearLayout linearLayout;
        int linearLayoutsCount = controlButtonsLayout.getChildCount();
        final Context context = mBinding.getRoot().getContext();
        if (linearLayoutsCount == 0) {
            linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
            );
            linearLayout.setWeightSum(mCurrentColSpan);
            // The outer layout's weight sum tracks the row count, rising by one for each new row,
            // so every row has equal weight.
            controlButtonsLayout.setWeightSum(1);
            controlButtonsLayout.addView(linearLayout, layoutParams);
        } else {
            linearLayout = (LinearLayout) controlButtonsLayout.getChildAt(linearLayoutsCount - 1);
            // A full row, with as many children as the span, causes a new row to be started.
            if (linearLayout.getChildCount() == mCurrentColSpan) {
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setWeightSum(mCurrentColSpan);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                );
                controlButtonsLayout.setWeightSum(controlButtonsLayout.getWeightSum() + 1f);
                controlButtonsLayout.addView(linearLayout, layoutParams2);
            }
        }

        return linearLayout;
    }

    @Override
    public Map<String, IFormDataModel> getSubmitData() {
        Map<String, IFormDataModel> data = new HashMap<>();
        if (mCurrentSelectedFormField != null) {
            StringFormDataModel stringFormDataModel = new StringFormDataModel();
            stringFormDataModel.setValue(mCurrentSelectedFormField.getDataName());
            data.put(getModel().getDataName(), stringFormDataModel);

            List<FormView> childFormViews = mItemForms.get(mCurrentSelectedFormField.getId());
            // Options without sub-forms submit only the selected value.
            if (childFormViews == null) {
                return data;
            }
            for (FormView formView : childFormViews) {
                if (formView instanceof FormView.HasSubmitData) {
                    data.put(formView.getModel().getDataName(), ((HasSubmitData) formView).getSubmitData());
                } else if (formView instanceof FormView.HasMultipleSubmitData) {
                    data.putAll(((FormView.HasMultipleSubmitData) formView).getSubmitData());
                }
            }
        } else {
            // With no selection, an empty string model is still submitted under the field's name.
            data.put(getModel().getDataName(), new StringFormDataModel());
        }

        return data;
    }

    /**
     * Called when the selection changes through a user action, and by the pick sheet, cancel and
     * option clicks only in VIEW state.
     */
    public interface RadioChangesListener {
        void onChanged();
    }
}
