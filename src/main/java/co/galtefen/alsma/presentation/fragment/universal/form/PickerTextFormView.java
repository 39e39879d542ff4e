/*
 * Shows a single picked entity reference as a form text field. In ADD or EDIT a tap opens a
 * single-item picker through the data provider; in VIEW a tap opens the entity's explore screen
 * when the field is clickable. Picked or incoming data is merged into mSavedData, which holds the
 * id and a list of names per language. installData chooses which name to show from it based on
 * state and language, then checkVisibility toggles the remove button and hides the whole view in
 * VIEW when the text is empty. Only the saved id is submitted.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.ModelsConverter;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.EntityFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.EntityMultiLocaleDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.MultiLocaleDataContainer;
import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.general.LeftLabelStyle;
import co.galtefen.alsma.data.model.form.style.general.NonClickableStyle;
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.glide.HideImageRequestListener;
import co.galtefen.databinding.PickerFormViewTextBinding;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PickerTextFormView
        extends FormView
        implements FormView.SingleView,
                   FormView.HasSubmitData
{
    /**
     * Inflated once in the constructor; every view field below is taken from this binding, and
     * getView returns its root.
     */
    private PickerFormViewTextBinding mBinding;
    private View    mView;
    private AbsTextView mText;
    private AbsTextView   mTitle;
    private ImageView mTitleIcon;
    private View mTitleLayout;

    /**
     * Clear button; checkVisibility shows it only when there is text and the state is not VIEW.
     */
    private final View mRemoveView;

    private View mMandatory;
    private View mMandatoryLeftLabel;

    private View mLeftLabelContainer;
    private ImageView mLeftLabelIcon;
    private AbsTextView mLeftLabelText;

    private View mTopSeparator;
    private View mBottomSeparator;

    /**
     * Text color for ADD and EDIT, and for VIEW when the field is not clickable.
     */
    private static final int sDefaultTextColor = Color.parseColor("#333333");

    /**
     * Working selection: an id plus per-language names. getSubmitData reads only the id, and
     * installData reads only the names.
     */
    private EntityMultiLocaleDataModel mSavedData = new EntityMultiLocaleDataModel();
    /**
     * Set after a pick. It makes installData's language filters accept the first stored name
     * whatever its language, because a pick stores a single name.
     */
    private boolean hasNewData = false;

    /**
     * Set by the remove button and reset by a pick. While true, the entity's own data is ignored
     * both as the picker's preselected item and as fallback text.
     */
    private boolean isCleared = false;

    /**
     * True only when there is no NonClickableStyle and an explore view id exists. setState
     * recomputes it.
     */
    private boolean isClickable = false;

    public PickerTextFormView(FormEntity formEntity, ViewState viewState, final IFormDataProvider pickProvider, final IFormEventsHandler eventHandler)
    {
        super(formEntity, viewState);

        isClickable = !formEntity.getModel().getStyle(NonClickableStyle.class).isPresent() &&
                getModel().getExploreViewId() != null;
        // Data set later on the entity is only merged into mSavedData here; the shown text changes
        // on the next installData call, such as from onFinishUpdate.
        formEntity.setOnDataSetListener(data -> handleData((EntityFormDataModel) data));

        // Inflated without a parent, using the context from AbsContext, so the same view is
        // returned whatever parent getView is given.
        mBinding = PickerFormViewTextBinding.inflate((LayoutInflater) AbsContext.getInstance().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = mBinding.getRoot();

        mText = mBinding.text;

        mTitle = mBinding.title;
        mTitleIcon = mBinding.image;
        mTitleLayout = mBinding.titleLayout;
        mRemoveView = mView.findViewById(R.id.image_remove);
        // Clears both id and names so neither is submitted nor shown, and flags isCleared so
        // installData does not fall back to the entity's original name.
        mRemoveView.setOnClickListener((v) -> {
            mSavedData.setId(null);
            mSavedData.setName(null);
            isCleared = true;
            installData();
        });

        mMandatory = mBinding.mandatory;
        mMandatoryLeftLabel = mBinding.mandatoryLeftLabel;

        boolean haveLeftLabel = getModel().getStyle(LeftLabelStyle.class).isPresent();

        // At most one of the two markers is visible: the left-label one when LeftLabelStyle is
        // present, otherwise the plain one. Both are hidden in VIEW. INVISIBLE keeps their space
        // in the layout.
        mMandatory.setVisibility(!haveLeftLabel && getState() != ViewState.VIEW && getModel().isMandatory() ? View.VISIBLE : View.INVISIBLE);
        mMandatoryLeftLabel.setVisibility(haveLeftLabel && getState() != ViewState.VIEW && getModel().isMandatory() ? View.VISIBLE : View.INVISIBLE);

        mLeftLabelContainer = mBinding.leftLabelLayout;
        mLeftLabelIcon = mBinding.leftLabelTitleImage;
        mLeftLabelText = mBinding.leftLabelTitle;

        mTopSeparator = mBinding.topSeparator;
        mBottomSeparator = mBinding.bottomSeparator;

        mTitle.setText(getModel().getName());
        mText.setHintCompat(SR.type_here);

        Glide.with(mTitleIcon.getContext()).load(ImageData.ofImaginable(getModel())).listener(new HideImageRequestListener<>(mTitleIcon)).into(mTitleIcon);

        // One listener serves every state; the branch is chosen at tap time, so later setState
        // calls change the behavior without re-registering.
        mText.setOnClickListener((v) -> {

            if ((getState() == ViewState.ADD) || (getState() == ViewState.EDIT))
            {

                final IItemIdentificable selected;
                EntityFormDataModel eModel = (EntityFormDataModel) formEntity.getData();

                // The entity's current id is preselected in the picker unless the user has cleared
                // the field.
                if(eModel != null && eModel.getId() != null && !isCleared)
                {
                    selected = new IItemIdentificable.Stub(eModel.getId());
                }
                else
                {
                    selected = null;
                }

                pickProvider.pickSingle(getModel(), selected, null, (pick) ->
                {
                    // A result of type IItemIdentificable.Stub, such as the preselected item,
                    // changes nothing; any other result replaces the selection.
                    if (!(pick instanceof IItemIdentificable.Stub))
                    {
                        // The old selection is reset first, so a null conversion leaves the field
                        // empty rather than keeping the previous id and name.
                        mSavedData.setId(null);
                        mSavedData.setName(null);

                        EntityFormDataModel model = ModelsConverter.INSTANCE.toEntityDataModel(pick);
                        getFormEntity().setData(model, true);
                        if(model != null)
                        {
                            mSavedData.setId(model.getId());
                            List<StringMultilocaleDataContainer> item = new ArrayList<>();
                            // The picked name is stored under the current language id, or under
                            // null when there is none. hasNewData lets installData find it anyway.
                            item.add(new StringMultilocaleDataContainer(getCurrentLanguageId().orElse(null), model.getName()));
                            mSavedData.setName(item);
                        }
                        isCleared = false;
                        hasNewData = true;
                        installData();
                    }
                });
            }
            else
            {
                // In VIEW, the explore screen opens read-only for the id of the entity's current
                // data.
                if(isClickable && getModel().getExploreViewId() != null)
                {
                    eventHandler.showScreen(getModel(), getData().getId(), getModel().getExploreViewId(), ViewState.VIEW);
                }
            }
        });

        // Data already present at construction is merged and shown immediately, without waiting
        // for a data-set event.
        if(formEntity.getData() != null)
        {
            handleData((EntityFormDataModel) formEntity.getData());
            installData();
        }

    }

    /**
     * Merges incoming data only when it has an id and either nothing is saved yet or the saved id
     * is the same, so a different incoming id never overwrites a pick. The name is stored under
     * the data's language, or the current one, and only if no entry matches. In EDIT any existing
     * entry counts as a match. Example: saved [lang 1 "A"], incoming lang 2 "B": VIEW appends it,
     * EDIT keeps only "A".
     */
    private void handleData(EntityFormDataModel dataModel)
    {
        if(dataModel != null)
        {
            if(dataModel.getId() != null && (mSavedData.getId() == null || mSavedData.getId().equals(dataModel.getId())))
            {
                mSavedData.setId(dataModel.getId());

                if(mSavedData.getName() == null)
                {
                    mSavedData.setName(new ArrayList<>());
                }

                Long langId =
                        dataModel.getLanguageId() == null ? getCurrentLanguageId().orElse(null) :
                                dataModel.getLanguageId();

                if(langId != null)
                {
                    Stream.of(mSavedData.getName()).filter(
                            (m) -> (m.getLangId().equals(langId) || getState().equals(ViewState.EDIT))
                    ).findFirst()
                            .executeIfAbsent(() -> mSavedData.getName().add(new StringMultilocaleDataContainer(
                                    langId, dataModel.getName())));
                }
            }
        }
    }

    /**
     * With LeftLabelStyle present, the title row is hidden and the side label shows the name and
     * icon. It gets 20.4dp of top padding in ADD and EDIT and none in VIEW. Without the style the
     * side label is hidden.
     */
    private void updateLeftLabel()
    {
        if (getModel().getStyle(LeftLabelStyle.class).isPresent())
        {
            if (!getState().equals(ViewState.VIEW))
            {
                mLeftLabelContainer.setPadding(0, DeviceUtils.convertDpToPixel(20.4f, mLeftLabelText.getContext()), 0, 0);
            }
            else
            {
                mLeftLabelContainer.setPadding(0, 0, 0, 0);
            }

            mTitleLayout.setVisibility(View.GONE);

            mLeftLabelContainer.setVisibility(View.VISIBLE);

            mLeftLabelText.setText(getModel().getName());

            Glide.with(mLeftLabelIcon.getContext()).load(ImageData.ofImaginable(getModel())).into(mLeftLabelIcon);
        }
        else
        {
            mLeftLabelContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView(ViewGroup parent)
    {
        return mView;
    }

    /**
     * Text is recomputed after the base update so it reflects any data merged since the last
     * render.
     */
    @Override
    public void onFinishUpdate()
    {
        super.onFinishUpdate();

        installData();
    }

    /**
     * Chooses the text from mSavedData. Outside EDIT it takes the first name matching the current
     * language, or the first of any when hasNewData is set or the language entity is mixed, and
     * falls back to the entity's name unless cleared. In EDIT it tries the current language, then
     * the SDK language, then the first name, with no entity fallback. Example: names
     * [(1,"Apple"),(2,"Apfel")] with current language 2 in VIEW gives "Apfel".
     */
    private void installData()
    {
        String text = null;

        if(getCurrentLangsEntity().isPresent())
        {
            long id = getCurrentLanguageId().orElse(null);

            List<StringMultilocaleDataContainer> names = mSavedData.getName();

            if(!getState().equals(ViewState.EDIT))
            {
                if (names != null && !names.isEmpty())
                {
                    text = Stream.of(names).filter(
                            (n) -> (n.getLangId() == id) || hasNewData || getCurrentLangsEntity().get().isMixedLanguage()
                    ).findFirst().map(MultiLocaleDataContainer::getValue).orElse(null);
                }

                if(text == null && getData() != null && !isCleared)
                {
                    text = getData().getName();
                }
            }
            else
            {
                if(names != null && !names.isEmpty())
                {
                    text = Stream.of(names).filter(
                            (n) -> (n.getLangId() == id) || hasNewData
                    ).findFirst().map(MultiLocaleDataContainer::getValue).orElse(null);
                }

                if (text == null && AlsmSDK.getInstance().getCurrentLanguage().isPresent())
                {
                    if(names != null && !names.isEmpty())
                    {
                        text = Stream.of(names).filter(
                                (n) -> (n.getLangId() == AlsmSDK.getInstance().getCurrentLanguage()
                                        .get()
                                        .getId()) || hasNewData
                        ).findFirst().map(MultiLocaleDataContainer::getValue).orElse(null);
                    }

                }

                if (text == null)
                {
                    if(names != null && !names.isEmpty())
                    {
                        text = Stream.of(names).findFirst().map(MultiLocaleDataContainer::getValue).orElse(null);
                    }

                }

            }
        }
        else
        {
            // With no current language entity, names are not consulted at all; only the entity's
            // own name is used, unless the field was cleared.
            if(getData() != null && !isCleared)
            {
                text = getData().getName();
            }
        }

        // Setting the text first lets checkVisibility judge the new text.
        setText(text);
        checkVisibility();
    }

    /**
     * Only the id is submitted, so after the remove button the id is null.
     */
    @Override
    public EntityFormDataModel getSubmitData()
    {
        EntityFormDataModel result = new EntityFormDataModel();
        result.setId(mSavedData.getId());
        return result;
    }

    @Override
    protected EntityFormDataModel getData()
    {
        return (EntityFormDataModel) super.getData();
    }

    private void setText(String text)
    {
        mText.setText(text);
    }

    /**
     * Restyles for the new state and recomputes isClickable. VIEW removes separators and the
     * drop-down icon and colors the text specially when clickable. ADD and EDIT show the drop-down
     * icon and choose markers and separators by whether LeftLabelStyle is present. Title and
     * side-label visibility are settled last.
     */
    @Override
    public void setState(ViewState state)
    {
        super.setState(state);

        boolean haveLeftLabel = getModel().getStyle(LeftLabelStyle.class).isPresent();

        isClickable = !getModel().getStyle(NonClickableStyle.class).isPresent() &&
                getModel().getExploreViewId() != null;

        mBinding.setIsNotAtView(state != ViewState.VIEW);

        switch (state)
        {
            case VIEW:
                mTopSeparator.setVisibility(View.GONE);
                mBottomSeparator.setVisibility(View.GONE);

                mTitleLayout.setBackgroundResource(R.color.white);

                mText.setPadding(mText.getPaddingLeft(), mView.getContext().getResources().getDimensionPixelSize(R.dimen.form_text_view_text_padding_top),
                        mText.getPaddingRight(), mView.getContext().getResources().getDimensionPixelSize(R.dimen.form_text_view_text_padding_bottom));

                // Clickable fields in VIEW get their own color; all others use sDefaultTextColor.
                int color = isClickable ? Color.parseColor("#2579DE") : sDefaultTextColor;

                mText.setTextColor(color);

                mText.setCompoundDrawables(null, null, null, null);

                break;

            case ADD:
            case EDIT:

                if(haveLeftLabel)
                {
                    mMandatoryLeftLabel.setVisibility(getModel().isMandatory() ? View.VISIBLE : View.INVISIBLE);
                    mMandatory.setVisibility(View.INVISIBLE);
                }
                else
                {
                    mTopSeparator.setVisibility(View.VISIBLE);
                    mBottomSeparator.setVisibility(View.VISIBLE);
                    mMandatory.setVisibility(getModel().isMandatory() ? View.VISIBLE : View.INVISIBLE);
                }

                mTitleLayout.setBackgroundResource(R.color.form_fields_color);

                mText.setPadding(mText.getPaddingLeft(), mView.getContext().getResources().getDimensionPixelSize(R.dimen.form_text_editadd_text_padding_top),
                        mText.getPaddingRight(), mView.getContext().getResources().getDimensionPixelSize(R.dimen.form_text_editadd_text_padding_bottom));

                mText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_country_drop_down, 0);

                mText.setTextColor(sDefaultTextColor);

                break;

        }

        mTitleLayout.setVisibility(hasTitle() ? View.VISIBLE : View.GONE);

        updateLeftLabel();
    }

    /**
     * In VIEW an empty field hides the whole view and skips the base check. Otherwise the view is
     * made visible first, and the base class then applies its own rules.
     */
    @Override
    protected void checkVisibility()
    {
        boolean isNoText = TextUtils.isEmpty(mText.getText());

        mRemoveView.setVisibility(!isNoText && getState() != ViewState.VIEW ? View.VISIBLE : View.GONE);

        if(getState() == ViewState.VIEW && isNoText)
        {
            mView.setVisibility(View.GONE);
        }
        else
        {
            mView.setVisibility(View.VISIBLE);

            super.checkVisibility();
        }
    }

    private void checkStyles()
    {
        getModel().getStyles(IStyle.class).forEach(
                (style) -> {
                    if(style instanceof LeftLabelStyle)
                    {

                    }
                    else
                    {

                    }
                }
        );
    }

}
