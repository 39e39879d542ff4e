/*
 * Builds and maintains a bottom navigation bar under the container's content. initView inflates
 * the bar only when a BottomMenuConfiguration was set beforehand. setMenuItems then styles the bar
 * from the current instance preferences (colours, font family, weight and size), creates one
 * data-bound view per item that is not excluded, and gives the views equal widths.
 * setCurrentMenuItem and setItemNotificationCount find bindings by item id, and onDetach unbinds
 * everything and cancels icon loads. Each item's ImageLoader combines its normal and selected
 * icons into one state drawable on the item's text view.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.form.style.ad.FontWeight;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.presentation.controllers.IMenuItemClickListener;
import co.galtefen.alsma.presentation.fragment.content.layout.menu.IMenuLayout;
import co.galtefen.alsma.presentation.fragment.content.layout.menu.MenuConfiguration;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.text.FontsHelper;
import co.galtefen.alsma.utils.ColorStateListBuilder;
import co.galtefen.databinding.ItemBottomMenuBinding;
import co.galtefen.databinding.LayoutBottomMenuLayoutManagerBinding;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class BottomMenuLayoutManager extends ContainerLayoutManager implements IMenuLayout {
    public static final int FULL_ELEMENTS_VISIBLE = 5;
    /**
     * Must be set before initView for the bar to exist at all; it is also handed to every item
     * binding and receives the click listener.
     */
    private BottomMenuConfiguration mBottomMenuConfiguration;
    /**
     * Holds one binding per visible item in display order; setMenuItems rebuilds it, and the id
     * lookups read it.
     */
    private List<ItemBottomMenuBinding> mMenuDataBindings = new ArrayList<>();
    /**
     * Kept so onDetach can cancel every icon load that was started.
     */
    private List<ImageLoader> mImageLoaders = new ArrayList<>();
    private LayoutBottomMenuLayoutManagerBinding mBinding;

    public void setBottomMenuConfiguration(BottomMenuConfiguration mBottomMenuConfiguration) {
        this.mBottomMenuConfiguration = mBottomMenuConfiguration;
    }

    @Override
    public void setMenuItemClickListener(IMenuItemClickListener listener) {
        // Without a configuration the listener is ignored.
        if (mBottomMenuConfiguration != null) {
            mBottomMenuConfiguration.setMenuItemClickListener(listener);
        }
    }

    public View getMenuView() {
        // Returns null before initView, when no configuration was set, or after onDetach.
        return mBinding == null ? null : mBinding.container;
    }

    @Override
    public void setMenuItems(List<? extends MenuItem> items, Function1<? super MenuItem, Boolean> excludePredicate) {
        // Does nothing when the bar was never inflated, so the items are not kept for later.
        if (mBinding != null) {
            final LayoutInflater inflater = LayoutInflater.from(mBinding.getRoot().getContext());
            final InstancePreferences preferences = InstanceManager.getCurrentInstancePreferences();
            final String colorValue = preferences.getBottomBarActiveColor();
            // Zero is only a placeholder; it is applied to bindings only when the preference
            // exists.
            final int activeColor = colorValue != null ? Color.parseColor(colorValue) : 0;
            String bottomMenuBgColor = preferences.getBottomMenuBgColor();
            int bottomMenuBgColorParsed = bottomMenuBgColor != null ? Color.parseColor(bottomMenuBgColor) : Color.WHITE;
            mBinding.container.setBackgroundColor(bottomMenuBgColorParsed);

            String bottomMenuFontActiveColor = preferences.getBottomMenuFontActiveColor();
            int bottomMenuFontActiveColorParsed = bottomMenuFontActiveColor != null ? Color.parseColor(bottomMenuFontActiveColor) : Color.BLACK;
            // The normal text colour comes from the colour resource unless the preference
            // overrides it.
            int bottomMenuFontDefaultColor = ContextCompat.getColor(mBinding.getRoot().getContext(),
                    R.color.main_action_bar_text_normal);
            String bottomMenuFontNormalColor = preferences.getBottomMenuFontNormalColor();
            if (bottomMenuFontNormalColor != null) {
                bottomMenuFontDefaultColor = Color.parseColor(bottomMenuFontNormalColor);
            }

            String bottomMenuFontType = preferences.getBottomMenuFontType();
            if (bottomMenuFontType == null) {
                bottomMenuFontType = "Roboto";
            }

            String activeWeightName;
            String bottomMenuActiveFontWeight = preferences.getBottomMenuActiveFontWeight();
            // A digits-only weight is divided by 100 to index FontWeight.Weight values, so "700"
            // selects index 7; a missing value or a value such as "bold" falls back to MEDIUM.
            if (bottomMenuActiveFontWeight != null && TextUtils.isDigitsOnly(bottomMenuActiveFontWeight)) {
                int fontWeightNumber = Integer.parseInt(bottomMenuActiveFontWeight);
                activeWeightName = FontWeight.Weight.values()[fontWeightNumber / 100].weightName;
            } else {
                activeWeightName = FontWeight.Weight.MEDIUM.weightName;
            }
            // The font is looked up by family plus weight name, for example "Roboto-" followed by
            // the chosen weight name.
            Typeface activeTypeface = FontsHelper.getSpecificTypeFace(mBinding.getRoot().getContext(), bottomMenuFontType + "-" + activeWeightName);


            String weightName;
            String bottomMenuFontWeight = preferences.getBottomMenuFontWeight();
            if (bottomMenuFontWeight != null && TextUtils.isDigitsOnly(bottomMenuFontWeight)) {
                int fontWeightNumber = Integer.parseInt(bottomMenuFontWeight);
                weightName = FontWeight.Weight.values()[fontWeightNumber / 100].weightName;
            } else {
                // Unselected text falls back to REGULAR while active text falls back to MEDIUM, so
                // the selected item uses the heavier weight by default.
                weightName = FontWeight.Weight.REGULAR.weightName;
            }

            Typeface typeface = FontsHelper.getSpecificTypeFace(mBinding.getRoot().getContext(), bottomMenuFontType + "-" + weightName);

            float textSize;
            String bottomMenuFontSize = preferences.getBottomMenuFontSize();
            if (bottomMenuFontSize != null) {
                // A value such as "12px" becomes 12.0 and is later applied in sp units; with no
                // preference the size is 10.
                String parsedFontSize = bottomMenuFontSize.replace("px", "");
                textSize = Float.valueOf(parsedFontSize);
            } else {
                textSize = 10.0f;
            }


            // Text that is checked or selected uses the active colour, and any other state uses
            // the normal colour.
            final ColorStateList colorStateList = ColorStateListBuilder.newBuilder()
                    .addState(new int[]{android.R.attr.state_checked}, bottomMenuFontActiveColorParsed)
                    .addState(new int[]{android.R.attr.state_selected}, bottomMenuFontActiveColorParsed)
                    .addDefaultState(bottomMenuFontDefaultColor)
                    .build();


            // Old views and their bindings are removed here, so a second call starts from an
            // empty list.
            mBinding.container.removeAllViews();
            for (ViewDataBinding oldBinding : mMenuDataBindings) {
                oldBinding.unbind();
            }
            mMenuDataBindings.clear();
            int visibleItems = 0;
            for (MenuItem item : items) {
                // Excluded items get no view and do not count towards the weight sum.
                if (!excludePredicate.invoke(item)) {
                    visibleItems++;
                    ItemBottomMenuBinding binding = ItemBottomMenuBinding.inflate(inflater, mBinding.container, false);
                    if (colorValue != null) {
                        binding.setSelectedColor(activeColor);
                    }
                    binding.itemView.setTextColor(colorStateList);
                    binding.getRoot().setBackgroundColor(bottomMenuBgColorParsed);
                    binding.setItem(item);
                    binding.setMenuConfiguration(mBottomMenuConfiguration);
                    binding.setDefaultTypeFace(typeface);
                    binding.setSelectedTypeFace(activeTypeface);
                    binding.itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    mMenuDataBindings.add(binding);
                    // Runs after setItem because installItemImage reads the item back from the
                    // binding.
                    installItemImage(binding);
                }
            }
            // The weight sum equals the number of visible items, and each view has width 0 with
            // weight 1, so with 4 visible items each takes a quarter of the bar.
            mBinding.container.setWeightSum(visibleItems);
            for (int i = 0; i < mMenuDataBindings.size(); i++) {
                ItemBottomMenuBinding binding = mMenuDataBindings.get(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                mBinding.container.addView(binding.getRoot(), params);
            }
        }
    }

    @Override
    public void setItemNotificationCount(MenuItem item, Integer notificationCount) {
        // Matches by id, so every binding with that id is updated; a null count is shown as 0.
        Stream.of(mMenuDataBindings).filter(it -> it.getItem().getId() == item.getId())
                .forEach(it -> it.setNotificationCount(notificationCount == null ? 0 : notificationCount));
    }

    private void installItemImage(ItemBottomMenuBinding binding) {
        // Both icons are loaded and bounded as squares of this resource size.
        int size = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.item_main_screen_bottom_menu_image_size);
        MenuItem item = binding.getItem();
        // The active colour passed is null, so installImages does not tint the selected icon for
        // these loaders.
        ImageLoader imageLoader = ImageLoader.load(binding.itemView, item.getIcon(), item.getSelectedIcon(), size, null);
        mImageLoaders.add(imageLoader);
    }

    @Override
    public void setCurrentMenuItem(MenuItem item) {
        for (ItemBottomMenuBinding binding : mMenuDataBindings) {
            // Only bindings whose id matches become selected, and every other one is cleared, so
            // the previous selection is dropped.
            binding.setSelected(binding.getItem().getId() == item.getId());
        }
    }

    @Override
    public void initView(Context context, ViewGroup rootContainer) {
        super.initView(context, rootContainer);
        if (mBottomMenuConfiguration != null) {
            // Inflated without attaching, because addBottom is what places it in the layout.
            mBinding = LayoutBottomMenuLayoutManagerBinding.inflate(LayoutInflater.from(context), (ViewGroup) getRoot(), false);
            addBottom(mBinding.getRoot());
        }
    }

    @Override
    public void onDetach() {
        // Bindings are unbound and pending Glide loads cancelled before the views are released, so
        // late image results are not applied after detach.
        for (ViewDataBinding binding : mMenuDataBindings) {
            binding.unbind();
        }
        for (ImageLoader loader : mImageLoaders) {
            loader.clear();
        }
        mMenuDataBindings.clear();
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        // The parent's detach runs last, after this class has released its own views.
        super.onDetach();
    }

    /**
     * Loads an item's normal and selected icons and, as each one arrives, sets them on the text
     * view as a top drawable that switches on the checked state.
     */
    private static class ImageLoader {
        private final IImaginable mSelectedIconImaginable;
        private final IImaginable mIconImaginable;
        private final int mSize;
        private final TextView mTextView;
        private Drawable mIcon = null;
        private Drawable mSelectedIcon = null;
        private List<Target> mTargets = new ArrayList<>();
        private Integer mActiveColor;

        private ImageLoader(TextView itemView, IImaginable icon, IImaginable selectedIcon, int size, Integer activeColor) {
            mTextView = itemView;
            mIconImaginable = icon;
            mSelectedIconImaginable = selectedIcon;
            mSize = size;
            mActiveColor = activeColor;
            Context context = itemView.getContext();
            // The selected icon load starts first, but either may finish first; onImageReady
            // handles both orders.
            startLoad(context, selectedIcon);
            startLoad(context, icon);
        }

        public static ImageLoader load(TextView itemView, IImaginable icon, IImaginable selectedIcon, int size, Integer activeColor) {
            return new ImageLoader(itemView, icon, selectedIcon, size, activeColor);
        }

        private void startLoad(Context context, IImaginable imaginable) {
            SimpleTarget<GlideDrawable> target = new SimpleTarget<GlideDrawable>(mSize, mSize) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // The bounds are set here because setCompoundDrawables draws a drawable at its
                    // own bounds.
                    resource.setBounds(0, 0, mSize, mSize);
                    onImageReady(resource, imaginable);
                }
            };
            // The target is kept so clear can cancel it.
            mTargets.add(target);
            Glide.with(context).load(ImageData.ofImaginable(imaginable)).into(target);
        }

        void onImageReady(Drawable resource, IImaginable imaginable) {
            // Comparison is by reference, so any result not for the normal icon object is stored
            // as the selected icon.
            if (imaginable == mIconImaginable) {
                mIcon = resource;
            } else {
                mSelectedIcon = resource;
            }
            // The drawable is rebuilt from whatever has loaded so far: the first result shows
            // alone and the second completes the pair.
            installImages(mIcon, mSelectedIcon, mTextView);
        }

        private void installImages(Drawable icon, Drawable selectedIcon, TextView itemView) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            if (selectedIcon != null) {
                if (mActiveColor != null) {
                    selectedIcon.setColorFilter(mActiveColor, PorterDuff.Mode.SRC_ATOP);
                }
                // A StateListDrawable uses the first entry that matches, so the checked entry must
                // be added before the wildcard, which matches any state.
                stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selectedIcon);
            }
            if (icon != null) {
                stateListDrawable.addState(StateSet.WILD_CARD, icon);
            }

            stateListDrawable.setBounds(0, 0, mSize, mSize);
            // Only the top position is set, so the icon sits above the label.
            itemView.setCompoundDrawables(null, stateListDrawable, null, null);
        }

        public void clear() {
            for (Target target : mTargets) {
                // Cancels pending loads and releases each target.
                Glide.clear(target);
            }
        }
    }

    public static class BottomMenuConfiguration extends MenuConfiguration {
    }
}
