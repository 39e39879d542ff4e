/*
 * Popup that lists data languages, marks the current one and reports the user's choice. The
 * constructor inflates the binding, gives it an ItemsAdapter and a layout manager, and sets the
 * popup to full width, wrapped height, focusable and closable by an outside touch. A tap on a row
 * calls onItemSelected, which first moves the check mark and then, 100 ms later, dismisses the
 * popup and calls the caller's listener. Each row shows the language name in the default locale
 * and then its English name in brackets, in a second color.
 */
package co.galtefen.alsma.presentation.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.utils.ResourcesUtils;
import co.galtefen.databinding.DialogSelectDataLanguageBinding;
import co.galtefen.databinding.ItemDataLanguageBinding;

import java.util.List;
import java.util.Locale;

public class DataLanguageSelectDialog extends PopupWindow {
    private final OnLocaleSelectListener mSelectListener;
    private final ItemsAdapter mItemsAdapter;
    private DialogSelectDataLanguageBinding mBinding;

    public DataLanguageSelectDialog(Context context, @NonNull LangsEntity currentLang, List<LangsEntity> dataLanguages,
                                    @NonNull OnLocaleSelectListener selectListener) {
        super(context);
        // Inflated without a parent, because the root only becomes the popup's content view
        // further down.
        mBinding = DialogSelectDataLanguageBinding.inflate(LayoutInflater.from(context), null);
        mSelectListener = selectListener;

        // Passes this::onItemSelected rather than the caller's listener, so the popup can update
        // and close before the caller is told.
        mItemsAdapter = new ItemsAdapter(currentLang, dataLanguages, this::onItemSelected,
                App.getApplication(context).getStringResources());
        mBinding.setAdapter(mItemsAdapter);
        mBinding.setLayoutManager(new LinearLayoutManager(context));

        // The popup background is a plain color drawable in the primary color.
        int selected = App.getApplication(context).getColorResources().getColorInt(CR.colorPrimary);

        setBackgroundDrawable(new ColorDrawable(selected));
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mBinding.getRoot());
        // Pushes the adapter and layout manager into the views right away, instead of waiting for
        // the next frame.
        mBinding.executePendingBindings();
    }

    private void onItemSelected(LangsEntity lang) {
        mItemsAdapter.setCurrent(lang);
        // The 100 ms delay lets the moved check mark show before the popup closes. The listener
        // runs after dismiss, so the popup is already closed when it is called.
        mBinding.getRoot().postDelayed(() -> {
            dismiss();
            mSelectListener.onLocaleSelect(lang);
        }, 100);
    }

    public interface OnLocaleSelectListener {
        void onLocaleSelect(LangsEntity lang);
    }

    private static class ItemsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private LangsEntity mCurrent;
        private final List<LangsEntity> mLangsEntities;
        private final OnLocaleSelectListener mSelectListener;
        private final IStringResources mStringResources;

        public ItemsAdapter(LangsEntity current, List<LangsEntity> locales, OnLocaleSelectListener selectListener,
                            IStringResources stringResources) {
            mCurrent = current;
            mLangsEntities = locales;
            mSelectListener = selectListener;
            mStringResources = stringResources;
        }

        /**
         * Rebinds every row, since both the old current row and the new one change.
         */
        public void setCurrent(LangsEntity current) {
            mCurrent = current;
            notifyDataSetChanged();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return ItemViewHolder.newInstance(viewGroup, mSelectListener, mStringResources);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
            itemViewHolder.bind(mLangsEntities.get(i), mCurrent);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mLangsEntities == null ? 0 : mLangsEntities.size();
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemDataLanguageBinding mBinding;
        private int mLocalNameColor;
        private int mNameColor;
        private LangsEntity mItem;
        private final IStringResources mStringResources;

        public static ItemViewHolder newInstance(ViewGroup parent, OnLocaleSelectListener selectListener,
                                                 IStringResources stringResources) {
            return new ItemViewHolder(ItemDataLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                    selectListener, stringResources);
        }

        public ItemViewHolder(ItemDataLanguageBinding binding, OnLocaleSelectListener selectListener,
                              IStringResources stringResources) {
            super(binding.getRoot());
            mStringResources = stringResources;
            mBinding = binding;
            // The click reads mItem when the click happens, so it reports whichever item the
            // holder was bound to last.
            mBinding.setClickListener(v -> selectListener.onLocaleSelect(mItem));
            Context con = binding.getRoot().getContext();
            // Both colors are resolved once per holder rather than on every bind.
            mLocalNameColor = App.getApplication(con).getColorResources().getColorInt(CR.toolbar_content_color);
            mNameColor = ResourcesUtils.getColorCompat(con, R.color.data_language_lang_name_text_color);
        }

        public void bind(LangsEntity item, LangsEntity current) {
            mItem = item;
            Locale locale = item.getLocale();
            String name;
            if(item.isMixedLanguage())
                name = mStringResources.getString(SR.mixed_text).toString();
            else if(locale == null)
                name = "<none>";
            else
                name = locale.getDisplayName();
            SpannableStringBuilder nameBuilder = new SpannableStringBuilder(name);
            // This first span colors only the name itself.
            nameBuilder.setSpan(new ForegroundColorSpan(mLocalNameColor), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            if (locale != null || item.isMixedLanguage()) {
                int start = nameBuilder.length();
                nameBuilder.append(" ( ");
                nameBuilder.append(item.isMixedLanguage() ? mStringResources.getString(SR.mixed_en_text) : locale.getDisplayName(Locale.US));
                nameBuilder.append(" )");
                nameBuilder.setSpan(new ForegroundColorSpan(mNameColor), start, nameBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mBinding.setName(nameBuilder);

            // Reference equality: after setCurrent(lang) only the tapped object itself is checked.
            mBinding.setChecked(item == current);
            mBinding.executePendingBindings();
        }
    }
}
