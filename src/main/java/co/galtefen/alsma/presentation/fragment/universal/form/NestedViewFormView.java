/*
 * A form field embeds another screen, resolved from a view id, inside a frame container, or
 * renders the nested data as text when the field carries an explore-to-text style. The constructor
 * reads the styles into the text and preload flags and registers a data listener that stores the
 * incoming collection and, in text mode, displays it. getView builds the container and text view
 * once and keeps them hidden until content exists. onAttach then fetches the view type once and
 * builds Parameters from what setParentParameters supplied. It either asks the events handler to
 * load data for text mode or attaches a nested fragment into the container by its id.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.ModelsConverter;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.ExploreDataFormDataModelCollection;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.form.style.ExploreDataToText;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.PreloadDataStyle;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;
import co.galtefen.alsma.data.model.view.type.INestedViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.model.view.type.table.StructuredTableViewType;
import co.galtefen.alsma.presentation.view.StyleableFrameLayout;
import co.galtefen.alsma.presentation.view.text.ContentTextView;

import java.util.ArrayList;
import java.util.List;

public class NestedViewFormView extends FormView implements FormView.SingleView, ILoadableView, IFormBinder {

    protected final IFormEventsHandler mEventsHandler;
    protected final IFormDataProvider mDataProvider;
    protected StyleableFrameLayout mContainer;
    /**
     * Set once content is inserted, which stops later attaches from inserting again; detaching
     * does not reset it.
     */
    protected boolean mInsertedView;
    protected Parameters mParameters;
    protected IViewType mParentViewType;
    /**
     * When set, this replaces the parent parameters' item id in the nested view's parameters.
     */
    protected String mChangedItemId;
    protected ExploreDataFormDataModelCollection mData;
    protected boolean mIsExploreToText;
    protected boolean mIsPreload;
    protected ContentTextView mTextView;
    /**
     * Ensures setDataAsText styles the text view only once.
     */
    protected boolean mAreStylesApplied;
    private IViewType mCurrentViewType;

    public NestedViewFormView(FormEntity formEntity,
                              IFormEventsHandler eventsHandler,
                              IFormDataProvider dataProvider) {
        super(formEntity);
        mEventsHandler = eventsHandler;
        mDataProvider = dataProvider;
        applyStyles();
        // Each data delivery reruns applyStyles and replaces mData. The text is updated only in
        // text mode, while the preload path in insertViewOnAttach reads mData.
        formEntity.setOnDataSetListener(data -> {
            applyStyles();
            mData = (ExploreDataFormDataModelCollection) data;
            if (mIsExploreToText)
                setDataAsText(mData);
        });
    }

    /**
     * The flags are only ever set to true here, never cleared.
     */
    protected void applyStyles() {
        getModel().getStyles(IStyle.class)
                .forEach(style -> {
                    if (style instanceof ExploreDataToText)
                        mIsExploreToText = true;
                    else if (style instanceof PreloadDataStyle)
                        mIsPreload = true;
                });
    }

    @Override
    public void bind(IFormDataModel dataModel, List<? extends IStyle> styles) {
        // Null data is ignored, so the previous text stays.
        if (dataModel == null)
            return;

        setDataAsText((ExploreDataFormDataModelCollection) dataModel);
    }

    public IViewType getCurrentViewType() {
        return mCurrentViewType;
    }

    protected void setDataAsText(ExploreDataFormDataModelCollection data) {
        // Before getView has created the text view, nothing is shown here.
        if (!mIsExploreToText || mTextView == null)
            return;

        if (!mAreStylesApplied) {
            getModel().getStyles(IStyle.class).filter(style -> style instanceof IStyleApplyHelper)
                    .map(style -> (IStyleApplyHelper) style)
                    .filter(helper -> helper.isSupported(mTextView))
                    .forEach(helper -> helper.applyStyle(mTextView));
            mAreStylesApplied = true;
        }
        mTextView.setVisibility(View.VISIBLE);
        // A null collection clears the text. The container is made visible either way.
        mTextView.setText(data == null ? null : data.getResultString());
        mContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected ExploreDataFormDataModelCollection getData() {
        return (ExploreDataFormDataModelCollection) super.getData();
    }

    @Override
    public void setParentParameters(Parameters parentParameters, IViewType parentViewType) {
        mParameters = parentParameters;
        mParentViewType = parentViewType;
    }

    public void setChangedItemId(String changedItemId) {
        mChangedItemId = changedItemId;
    }

    @Override
    public View getView(ViewGroup container) {
        if (mContainer == null) {
            IFormFieldModel model = getModel();
            mContainer = new StyleableFrameLayout(container.getContext());
            // The container id is the model id modulo 65536, and attachNestedScreen uses it as the
            // target. For example, 70000 gives 4464, so ids that differ by a multiple of 65536 map
            // to the same container id.
            mContainer.setId((int) (model.getId() % 65536));

            mTextView = new ContentTextView(container.getContext());
            FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mContainer.addView(mTextView, textLayoutParams);
            mTextView.setVisibility((mIsExploreToText) ? View.VISIBLE : View.GONE);

            getModel().getStyles(IStyle.class).filter(style -> style instanceof IStyleApplyHelper)
                    .map(style -> (IStyleApplyHelper) style)
                    .filter(helper -> helper.isSupported(mContainer))
                    .forEach(helper -> helper.applyStyle(mContainer));

            getModel().getStyles(IStyle.class).filter(style -> style instanceof IStyleApplyHelper)
                    .map(style -> (IStyleApplyHelper) style)
                    .filter(helper -> helper.isSupported(mTextView))
                    .forEach(helper -> helper.applyStyle(mTextView));

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mContainer.setLayoutParams(layoutParams);
            // The container stays INVISIBLE until text is set or a nested view is inserted.
            mContainer.setVisibility(View.INVISIBLE);
        }
        return mContainer;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (!mInsertedView) {
            insertViewOnAttach();
        }
    }

    protected void insertViewOnAttach() {
        IFormFieldModel model = getModel();
        // VIEW-type fields use the selection view id; all other fields use the explore view id.
        mDataProvider.getViewData(model.getTypeName() == FormFieldModel.TypeName.VIEW ?
                model.getSelectionViewId() :
                model.getExploreViewId(), viewType -> {
            // Stored before the attach check, so getCurrentViewType reflects the latest response
            // even when nothing is inserted.
            mCurrentViewType = viewType;

            // If the response arrives after detaching or before the container exists, nothing is
            // inserted and mInsertedView stays false, so the next attach tries again.
            if (!isAttached() || mContainer == null)
                return;

            // Requires setParentParameters to have been called before attaching, because
            // mParameters is read here without a null check.
            Parameters parameters = Parameters.newBuilder()
                    .itemId((mChangedItemId == null) ? mParameters.getItemId() : mChangedItemId)
                    .setContext(ContextConcatenation.combineContext(
                            mParameters.getContext(),
                            mParentViewType,
                            getModel()
                    ))
                    .setViewState(map(getState()))
                    .setAdditionalStyles(getModel().getStyles(IStyle.class).collect(ArrayList::new, ArrayList::add))
                    .addFilters(mParameters.getAdditionalFilters())
                    .setShouldLoadData(mParameters.shouldLoadData())
                    .build();

            // In text mode no fragment is attached; the handler loads the data with this view as
            // the target.
            if (mIsExploreToText) {
                mEventsHandler.loadDataForNestedSimpleView(viewType, parameters, getModel(), this);
                mInsertedView = true;
                mContainer.setVisibility(View.VISIBLE);
                return;
            }

            if (viewType instanceof INestedViewType) {
                // Preloaded data is passed only when a collection is present, the preload style is
                // set and the type is a structured table.
                Fragment nestedView = mData != null && mIsPreload && viewType instanceof StructuredTableViewType
                        ? ((INestedViewType) viewType).provideNestedView(getModel(), ModelsConverter.INSTANCE.transform(mData), parameters)
                        : ((INestedViewType) viewType).provideNestedView(getModel(), parameters);
                mEventsHandler.attachNestedScreen(nestedView, mContainer.getId());
                mInsertedView = true;

                // Visibility is deferred to a later pass of the main loop, after the fragment
                // attach has been requested.
                mContainer.post(() -> {
                    if (mContainer != null) {
                        mContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    protected IFormEventsHandler getEventsHandler() {
        return mEventsHandler;
    }

    /**
     * Any state other than ADD or EDIT, including null, becomes VIEW.
     */
    protected ViewState map(ViewState state) {
        if (state == ViewState.ADD) {
            return ViewState.ADD;
        }
        if (state == ViewState.EDIT) {
            return ViewState.EDIT;
        }
        return ViewState.VIEW;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The base visibility check is disabled for this field.
     */
    @Override
    protected void checkVisibility() {
        // do nothing
    }

    @Override
    public boolean shouldConsiderState() {
        return true;
    }
}
