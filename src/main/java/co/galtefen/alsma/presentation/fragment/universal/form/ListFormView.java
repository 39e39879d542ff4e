/*
 * Shows one form field as a list of values (email, URL, phone or plain text) in a RecyclerView,
 * with read-only rows in VIEW state and editable rows in the other states. getView builds the
 * binding and an ItemsAdapter once. installItems folds the form's data rows into mSavedData,
 * merging rows that share an id and collecting one label per language, then gives that list to the
 * adapter. After that the adapter's list is the live edit buffer: onSaveData and getSubmitData
 * point mSavedData back at it, and validate checks its entries against the platform pattern for
 * the field type. getView must run before validate, installItems, onSaveData or clear, since they
 * all dereference the binding or the adapter.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.LabeledFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem;
import co.galtefen.alsma.data.model.form.data.model.multilangual.LabeledLocaleFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.MultiLocaleDataContainer;
import co.galtefen.alsma.data.model.form.data.model.multilangual.UrlLocaledFormDataModelItem;
import co.galtefen.alsma.data.model.form.data.model.multilangual.ValueLocaledFormDataModelItem;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.general.LeftLabelStyle;
import co.galtefen.alsma.data.model.form.style.general.NoLabelStyle;
import co.galtefen.alsma.data.model.form.style.label.ILabelStyle;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.other.StylesBinder;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.DividerItemDecoration;
import co.galtefen.alsma.presentation.view.drawable.DrawablePlaceholder;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.ResourcesUtils;
import co.galtefen.databinding.FormViewListItemBinding;
import co.galtefen.databinding.FormViewListItemEditableBinding;
import co.galtefen.databinding.FormViewListTypeBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ListFormView extends FormView
        implements FormView.HasSubmitData,
        FormView.SingleView,
        IValidateFormVew,
        FormView.MultiLanguageView {

    /**
     * Set only in the constructor. canBeVisible reads this field, while setState updates only the
     * superclass state.
     */
    private final ViewState mState;
    private final ToolbarLayoutManager.ToolbarStyle mToolbarStyle;
    private final IFormEventsHandler mFormEventsHandler;
    private FormViewListTypeBinding mBinding;
    private ItemsAdapter mAdapter;
    /**
     * Holds the merged items. onSaveData replaces it with the adapter's own list, and clear
     * replaces it with a fresh empty list.
     */
    private LabeledLocaleFormDataModel mSavedData = new LabeledLocaleFormDataModel();
    /**
     * Temporary ids for rows the user adds. The post-increment hands out -1, 0, 1 and so on, one
     * per add.
     */
    private int mInternalId = -1;

    public ListFormView(FormEntity model, ViewState state, ToolbarLayoutManager.ToolbarStyle toolbarStyle, IFormEventsHandler formEventsHandler) {
        super(model, state);
        mState = state;
        mToolbarStyle = toolbarStyle;
        mFormEventsHandler = formEventsHandler;

        // Data can arrive before the view exists. In that case the listener skips, and getView
        // installs the items once its getData check finds them.
        model.setOnDataSetListener(formModel -> {
            if (mBinding == null) {
                return;
            }
            installItems();
        });
    }

    @Override
    public View getView(ViewGroup rootView) {
        // The binding is built only once, so the adapter and all listeners exist once per instance
        // and later calls return the same root.
        if (mBinding == null) {
            mBinding = FormViewListTypeBinding.inflate(
                    LayoutInflater.from(rootView.getContext()),
                    rootView,
                    false
            );

            final IFormFieldModel formModel = getModel();
            final ViewState viewState = getState();

            mBinding.setToolbarStyle(mToolbarStyle);
            boolean noLabel = formModel.getStyle(NoLabelStyle.class).isPresent();
            // The click handler maps the field type to a reaction code and target. Email values
            // get a "mailto:" prefix, URL and phone values pass through unchanged, and every other
            // type gets none().
            mAdapter = new ItemsAdapter(getModel().getTypeName(), viewState, getKeyboardOptions(),
                item -> {
                    IClickable.ClickReaction reaction;
                    switch (getModel().getTypeName()) {
                        case EMAIL:
                            reaction = new IClickable.ClickReaction(2, "mailto:" + item.getValue());
                            break;
                        case URL:
                            reaction = new IClickable.ClickReaction(1, item.getValue());
                            break;
                        case PHONE:
                            reaction = new IClickable.ClickReaction(3, item.getValue());
                            break;
                        default:
                            reaction = IClickable.ClickReaction.none();
                    }
                    mFormEventsHandler.showItemScreen(new IClickable.Stub(item.getId(), reaction));
                },
                getItemIcon(mBinding.getRoot().getContext()),
                noLabel);
            // With no current language, 0 is used as the locale id.
            mAdapter.setCurrentLocale(getCurrentLanguageId().orElse(0L));
            mBinding.setAdapter(mAdapter);

            mBinding.setItemDecoration(new DividerItemDecoration(rootView.getContext()));

            // Both the add button and the mandatory marker are hidden in VIEW state.
            mBinding.setHasAdd(viewState != ViewState.VIEW);
            mBinding.setIsMandatory(viewState != ViewState.VIEW && getModel().isMandatory());
            mBinding.setHasTitle(hasTitle());
            mBinding.setAddClickListener(v -> {
                LabeledLocaleFormDataModel currentList = mAdapter.getItems();
                // Rows are added at index 0, so row 0 is the newest. If it is still blank, it gets
                // focus instead of a second blank row, so tapping add twice leaves one empty row.
                if (currentList != null && !currentList.isEmpty() && TextUtils.isEmpty(currentList.get(0).getValue())) {
                    mAdapter.setRequestFirstFocus(true);
                    return;
                }

                ILocaleLabeledFormDataItem item;
                // Uses the same item class choice as installItems, so added and loaded rows match
                // for URL fields.
                if (getModel().getTypeName() == FormFieldModel.TypeName.URL) {
                    item = new UrlLocaledFormDataModelItem();
                } else {
                    item = new ValueLocaledFormDataModelItem();
                }
                item.setTempId(mInternalId++);
                mAdapter.addItem(item);
            });
            mBinding.setTitle(formModel.getName());
            mBinding.setTitleLeftImage(ImageData.ofImaginable(formModel));
            mBinding.setTitleImagePlaceholder(new DrawablePlaceholder());

            applyStyles();

            // Installs data that was already set before the binding existed, because the data
            // listener skipped it.
            if (getData() != null) {
                installItems();
            }

            // Pending bindings are executed so the returned root already reflects the values set
            // above.
            mBinding.executePendingBindings();
        }
        return mBinding.getRoot();
    }

    @Override
    public void setCurrentLangsEntity(Optional<LangsEntity> currentLangsEntity) {
        super.setCurrentLangsEntity(currentLangsEntity);
        // The adapter is null before getView. It sends no notify, so the new locale appears on
        // each row's next bind.
        if (mAdapter != null) {
            mAdapter.setCurrentLocale(getCurrentLanguageId().orElse(0L));
        }
    }

    /**
     * Only label styles are applied, and only to the title view. All other style types are ignored
     * here.
     */
    private void applyStyles() {

        getModel().getStyles(IStyle.class)
                .forEach(style -> {
                    if (style instanceof ILabelStyle) {
                        StylesBinder.INSTANCE.bindLabelStyle((ILabelStyle) style, mBinding.titleView);
                    }
                });
    }

    /**
     * Picks the visibility flag that matches the state. Any state other than ADD or EDIT uses the
     * view flag.
     */
    private boolean canBeVisible() {
        IFormFieldModel formModel = getModel();
        switch (mState) {
            case ADD:
                return formModel.isAtNew();
            case EDIT:
                return formModel.isAtEdit();
            case VIEW:
            default:
                return formModel.isAtView();
        }
    }

    @Override
    public void setState(ViewState state) {
        super.setState(state);
        if (mBinding == null) {
            return;
        }
        // Same rule as in getView: the mandatory marker shows only outside VIEW state.
        if (state.equals(ViewState.VIEW)) {
            mBinding.setIsMandatory(false);
        } else {
            mBinding.setIsMandatory(getModel().isMandatory());
        }
    }

    @Override
    protected LabeledFormDataModel getData() {
        return (LabeledFormDataModel) super.getData();
    }

    /**
     * Returns the first error message, or empty when every entry passes. The mandatory check runs
     * first, and then the entries are checked in list order.
     */
    @Override
    public Optional<CharSequence> validate(boolean checkMandatory) {
        LabeledLocaleFormDataModel items = mAdapter.getItems();
        Context context = mBinding.getRoot().getContext();
        // A list holding one blank row passes this check. The filter below catches that row
        // instead.
        if (checkMandatory && getModel().isMandatory() && (items == null || items.isEmpty())) {
            return Optional.of(App.getString(context, SR.mandatory_field_text, getModel().getName()));
        }
        if (items != null) {
            return Stream.of(mAdapter.getItems())
                    .filter(v -> {
                        String value = v.getValue();
                        if (TextUtils.isEmpty(value)) {
                            return true;
                        }
                        value = value.trim();
                        Pattern pattern = null;
                        switch (getFormEntity().getModel().getTypeName()) {
                            case EMAIL:
                                pattern = Patterns.EMAIL_ADDRESS;
                                break;
                            case URL:
                                pattern = Patterns.WEB_URL;
                                break;
                            case PHONE:
                                pattern = Patterns.PHONE;
                                break;
                        }
                        return pattern != null && !pattern.matcher(value).matches();
                    })
                    .findFirst()
                    .map(v -> {
                        // The message shows the untrimmed value, chosen by field type.
                        String value = v.getValue();
                        IStringResources stringRes = App.getApplication(context).getStringResources();
                        switch (getFormEntity().getModel().getTypeName()) {
                            case EMAIL:
                                return stringRes.getString(SR.invalid_email, value);
                            case URL:
                                return stringRes.getString(SR.invalid_url, value);
                            default:
                                return stringRes.getString(SR.invalid_phone, value);
                        }
                    });
        }
        return Optional.empty();
    }

    /**
     * Sets the soft keyboard type that editable rows use for their text input.
     */
    private int getKeyboardOptions() {
        switch (getModel().getTypeName()) {
            case EMAIL:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case URL:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
            case PHONE:
                return InputType.TYPE_CLASS_PHONE;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    /**
     * URL and plain fields get a null icon.
     */
    private Drawable getItemIcon(Context context) {
        switch (getModel().getTypeName()) {
            case EMAIL:
                return ResourcesUtils.getDrawableCompat(context, R.drawable.ic_email_action_ico);
            case PHONE:
                return ResourcesUtils.getDrawableCompat(context, R.drawable.ic_call_action_ico);
            default:
                return null;
        }
    }

    /**
     * In VIEW state the saved list is first cleared and rebuilt from the model alone. In the other
     * states, existing items are kept, including user edits stored by onSaveData, and data rows
     * are merged into them.
     */
    void installItems() {
        LabeledFormDataModel data = getData();

        if (getState() == ViewState.VIEW) {
            clear();
        }
        if (data != null) {
            // Each data row carries an id, a value, a language and a label. Rows with the same id
            // merge into one item whose value comes from the first row. Each language keeps its
            // first label: rows (7, lang 1, Work), (7, lang 2, Travail), (7, lang 1, Office) yield
            // one item labelled Work and Travail.
            Stream.of(data)
                    .forEach(item -> {
                        Optional<ILocaleLabeledFormDataItem> foundValue = findValueWithId(item.getId(), mSavedData);
                        foundValue.ifPresent(foundItem -> {
                                // A matched row without a language adds nothing.
                                if (item.getLanguageId() == null) {
                                    return;
                                }
                                List<MultiLocaleDataContainer<String>> foundItemLabels = foundItem.getLabels();
                                Optional<MultiLocaleDataContainer<String>> value = foundItemLabels == null ? Optional.empty() : findValueWithId(item.getLanguageId(), foundItemLabels);
                                if (!value.isPresent()) {
                                    if (foundItemLabels == null) {
                                        foundItemLabels = new ArrayList<>();
                                        foundItem.setLabels(foundItemLabels);
                                    }
                                    foundItemLabels.add(new MultiLocaleDataContainer<>(item.getLanguageId(), item.getLabel()));
                                }
                            });
                        // The row has no existing item with its id, so a new item is created from
                        // it. Rows with a null id never match, so each one becomes a separate
                        // item.
                        foundValue.executeIfAbsent(() -> {
                                ILocaleLabeledFormDataItem i;
                                if (getModel().getTypeName() == FormFieldModel.TypeName.URL) {
                                    i = new UrlLocaledFormDataModelItem();
                                } else {
                                    i = new ValueLocaledFormDataModelItem();
                                }
                                i.setValue(item.getValue());
                                i.setId(item.getId());
                                List<MultiLocaleDataContainer<String>> foundItemLabels = i.getLabels();
                                if (foundItemLabels == null) {
                                    foundItemLabels = new ArrayList<>();
                                    i.setLabels(foundItemLabels);
                                }
                                // A new item from a row without a language keeps an empty label
                                // list.
                                if (item.getLanguageId() != null) {
                                    foundItemLabels.add(new MultiLocaleDataContainer<>(item.getLanguageId(), item.getLabel()));
                                }
                                mSavedData.add(i);
                            });
                    });
        }

        boolean hasLeftLabel = getModel().getStyle(LeftLabelStyle.class).isPresent();

        // In VIEW state the whole field is hidden when it has no items or its flag for this state
        // is off. In that case the adapter keeps the empty list that clear gave it.
        if (getState() == ViewState.VIEW) {
            mBinding.setHasLeftLabel(hasLeftLabel);
            if (mSavedData.isEmpty() || !canBeVisible()) {
                mBinding.getRoot().setVisibility(View.GONE);
            } else {
                mBinding.getRoot().setVisibility(View.VISIBLE);
                mAdapter.setItems(mSavedData);
            }
            updateListPosition(hasLeftLabel);

        } else {

            // Editable states always place the list below the title, whatever the style says.
            mBinding.setHasLeftLabel(false);
            updateListPosition(false);
            mAdapter.setItems(mSavedData);
        }
    }

    /**
     * Each branch removes the other anchoring rule, so the list never holds END_OF and BELOW
     * together.
     */
    private void updateListPosition(boolean hasLeftLabel) {
        if (hasLeftLabel) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.valuesList.getLayoutParams();
            params.addRule(RelativeLayout.END_OF, mBinding.title.getId());
            params.removeRule(RelativeLayout.BELOW);
            mBinding.valuesList.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.valuesList.getLayoutParams();
            int titleId = mBinding.titleView.getId();
            params.removeRule(RelativeLayout.END_OF);
            params.addRule(RelativeLayout.BELOW, titleId);
            mBinding.valuesList.setLayoutParams(params);
        }
    }

    private Optional<MultiLocaleDataContainer<String>> findValueWithId(long targetId, List<MultiLocaleDataContainer<String>> data) {

        // Language ids compare after unboxing, and a null language id never matches.
        return Stream.of(data)
                .filter(v -> v.getLangId() != null && v.getLangId() == targetId)
                .findFirst();
    }

    /**
     * Compares ids with equals, and items with a null id are skipped.
     */
    private Optional<ILocaleLabeledFormDataItem> findValueWithId(String targetId, LabeledLocaleFormDataModel data) {

        return Stream.of(data)
                .filter(v -> v.getId() != null && v.getId().equals(targetId))
                .findFirst();
    }

    /**
     * Refreshes from the adapter first and returns the adapter's list object itself, so later row
     * edits show through it.
     */
    @Override
    public LabeledLocaleFormDataModel getSubmitData() {
        onSaveData();
        return mSavedData;
    }

    @Override
    public void onSaveData() {
        mSavedData = mAdapter.getItems();
    }

    @Override
    public void clear() {
        mSavedData = new LabeledLocaleFormDataModel();
        mAdapter.setItems(mSavedData);
    }

    /**
     * Read-only row. It shows the type's icon and reports taps to the click listener.
     */
    public static class ListItemViewHolder extends RecyclerView.ViewHolder implements IBindableHolder<ILocaleLabeledFormDataItem> {

        private final FormViewListItemBinding mBinding;

        public ListItemViewHolder(FormViewListItemBinding binding, ItemsAdapter.OnItemClickListener listener, Drawable icon) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.setIcon(icon);
            mBinding.setClickListener(listener);
        }

        @Override
        public void bind(ILocaleLabeledFormDataItem item) {
            mBinding.setItem(item);
            // Runs once after the next layout, then removes itself. It caps the text at 80% of the
            // row width when there is no label and 60% when there is one: a 500 px row with a
            // label gets 300 px.
            mBinding.getRoot().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    mBinding.text1.setMaxWidth((int) ((right - left) * (TextUtils.isEmpty(item.getLabel()) ? 0.8f : 0.6f)));
                }
            });

            mBinding.executePendingBindings();

        }

        /**
         * Puts a bullet character in front of non-empty text. Null or empty text clears the view.
         */
        public static void setLabeledText(TextView view, String text) {
            if (!TextUtils.isEmpty(text)) {
                view.setText("\u2022 " + text);
            } else {
                view.setText(null);
            }
        }
    }

    public static class EditableListItemViewHolder extends RecyclerView.ViewHolder implements IBindableHolder<ILocaleLabeledFormDataItem> {

        private final FormViewListItemEditableBinding mBinding;

        public EditableListItemViewHolder(FormViewListItemEditableBinding binding, RemoveClickListener removeListener, int keyboardOption) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.setRemoveListener(removeListener);
            mBinding.text1.setInputType(keyboardOption);
        }

        public void startEdit() {
            // Waits 200 ms before showing the keyboard and focusing. The context is cast to
            // Activity, so the row must be inflated with an Activity context.
            mBinding.text1.postDelayed(() -> {
                DeviceUtils.showSoftKeyboard((Activity) mBinding.getRoot().getContext());
                mBinding.text1.requestFocus();
            }, 200);
        }

        @Override
        public void bind(ILocaleLabeledFormDataItem item) {
            mBinding.setItem(item);
            mBinding.executePendingBindings();
        }

        public interface RemoveClickListener {

            void onRemoveClick(ILocaleLabeledFormDataItem item);

        }
    }

    /**
     * Builds one holder kind, fixed by the view state given at construction. It also serves as the
     * remove listener for editable rows.
     */
    public static class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EditableListItemViewHolder.RemoveClickListener {

        private final ViewState mViewState;
        private final int mKeyboardOption;
        private final OnItemClickListener mClickListener;
        private final Drawable mIcon;
        private FormFieldModel.TypeName mTypeName;
        private LabeledLocaleFormDataModel items;
        private boolean requestFirstFocus;
        private boolean mIsNoLabel;
        private long currentLocale;

        public ItemsAdapter(FormFieldModel.TypeName typeName, ViewState viewState, int keyboardOption, OnItemClickListener clickListener, Drawable icon, boolean noLabel) {
            mTypeName = typeName;
            mViewState = viewState;
            mKeyboardOption = keyboardOption;
            mClickListener = clickListener;
            mIcon = icon;
            mIsNoLabel = noLabel;
        }


        public void setCurrentLocale(long currentLocale) {
            this.currentLocale = currentLocale;
        }

        public LabeledLocaleFormDataModel getItems() {
            return items;
        }

        /**
         * Drops any pending focus request so it does not apply to the new list.
         */
        public void setItems(LabeledLocaleFormDataModel items) {
            this.items = items;
            requestFirstFocus = false;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Sets each item's locale (with 0 as fallback) and no-label flag right before binding,
            // so a locale change shows on rebind.
            ILocaleLabeledFormDataItem item = items.get(position);
            item.setCurrentLocale(currentLocale, 0L);
                item.setNoLabel(mIsNoLabel);
            ((IBindableHolder) holder).bind(item);
            // The first editable holder bound after a request takes the focus and resets the flag,
            // so only one row opens the keyboard.
            if (requestFirstFocus && holder instanceof EditableListItemViewHolder) {
                requestFirstFocus = false;
                ((EditableListItemViewHolder) holder).startEdit();
            }
        }

        /**
         * Setting false only clears the flag and triggers no refresh.
         */
        public void setRequestFirstFocus(boolean requestFirstFocus) {
            this.requestFirstFocus = requestFirstFocus;
            if (this.requestFirstFocus) {
                notifyDataSetChanged();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (mViewState == ViewState.VIEW) {
                return new ListItemViewHolder(
                        FormViewListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        mClickListener,
                        mIcon
                );
            } else {
                return new EditableListItemViewHolder(
                        FormViewListItemEditableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        this,
                        mKeyboardOption
                );
            }
        }

        /**
         * When the adapter has no list yet it creates one, and that list joins mSavedData only at
         * onSaveData. Inserting at 0 keeps the newest row first, which the add button's blank-row
         * check relies on.
         */
        public void addItem(ILocaleLabeledFormDataItem item) {
            if (this.items == null) {
                items = new LabeledLocaleFormDataModel();
            }
            items.add(0, item);
            requestFirstFocus = true;
            notifyItemInserted(0);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onRemoveClick(ILocaleLabeledFormDataItem item) {
            // Finds the row with indexOf, which uses equals. An item that is not in the list is
            // ignored.
            int pos = items.indexOf(item);

            if (pos >= 0) {
                items.remove(pos);
                notifyItemRemoved(pos);
            }
        }

        /**
         * Receives taps on read-only rows. ListFormView's handler maps them to click reactions.
         */
        public interface OnItemClickListener {
            void onItemClick(ILocaleLabeledFormDataItem item);
        }

    }
}
