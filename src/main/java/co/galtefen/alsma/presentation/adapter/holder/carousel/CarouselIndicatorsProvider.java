/*
 * Builds the page indicators for a carousel, either as numbered items or as dots. applyStyle is
 * called with style objects to pick the kind and tints. provideIndicators then fills a host view,
 * reusing bindings from a caller-owned pool and inflating only the ones that are missing. Styles
 * take effect only on bindings inflated after they are applied.
 */
package co.galtefen.alsma.presentation.adapter.holder.carousel;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.data.model.form.style.ad.carousel.ActiveNavigationColor;
import co.galtefen.alsma.data.model.form.style.ad.carousel.ICarouselStyle;
import co.galtefen.alsma.data.model.form.style.ad.carousel.NavigationColor;
import co.galtefen.alsma.data.model.form.style.ad.carousel.NavigationDotsStyle;
import co.galtefen.databinding.ItemCarouselDefaultIndicatorBinding;
import co.galtefen.databinding.ItemCarouselDotsIndicatorBinding;

import java.util.List;

class CarouselIndicatorsProvider {
    private static final int DEFAULT_INDICATOR_COLOR = Color.BLACK;
    private static final int DEFAULT_SELECTED_COLOR = Color.parseColor("#508ce4");

    private enum IndicatorStyle {DEFAULT, DOTS}

    private IndicatorStyle mStyle = IndicatorStyle.DEFAULT;
    private int defaultTint = DEFAULT_INDICATOR_COLOR;
    private int selectedTint = DEFAULT_SELECTED_COLOR;


    /**
     * Each call handles one style object; an unrelated style type changes nothing. In the code
     * shown, once DOTS is chosen nothing switches back to DEFAULT.
     */
    void applyStyle(ICarouselStyle style) {
        if (style instanceof NavigationDotsStyle) {
            mStyle = IndicatorStyle.DOTS;
        } else if (style instanceof NavigationColor) {
            this.defaultTint = ((NavigationColor) style).getValue();
        } else if (style instanceof ActiveNavigationColor) {
            this.selectedTint = ((ActiveNavigationColor) style).getValue();
        }
    }

    /**
     * Example: with a pool of 2 and a count of 4, entries 0 and 1 are reused, while 2 and 3 are
     * inflated with the current tints and appended, so the pool grows to 4. A pool larger than
     * count keeps its extra entries unused.
     */
    void provideIndicators(List<ViewDataBinding> pool, ViewGroup indicatorHost, int count) {
        ViewDataBinding indicator = null;
        for (int index = 0; index < count; index++) {
            // A pooled binding keeps the colors and checked state from when it was inflated.
            if (pool.size() <= index) {
                LayoutInflater inflater = LayoutInflater.from(indicatorHost.getContext());
                if (mStyle == IndicatorStyle.DOTS) {
                    ItemCarouselDotsIndicatorBinding binding = ItemCarouselDotsIndicatorBinding.inflate(inflater, indicatorHost, false);
                    binding.setDefaultTint(defaultTint);
                    binding.setSelectedTint(selectedTint);
                    indicator = binding;
                } else {
                    ItemCarouselDefaultIndicatorBinding binding = ItemCarouselDefaultIndicatorBinding.inflate(inflater, indicatorHost, false);
                    // Only the first new numbered indicator starts checked, and its label is index
                    // plus one, so index 0 shows "1".
                    binding.setIsChecked(index == 0);
                    binding.setNumberText(String.valueOf(index + 1));
                    binding.setDefaultTextColor(defaultTint);
                    binding.setSelectedTextColor(selectedTint);
                    indicator = binding;
                }
                pool.add(indicator);
            } else {
                indicator = pool.get(index);
            }
            // Pooled roots are added again here, so the caller must first remove them from their
            // previous parent; ViewGroup.addView throws for a child that already has a parent.
            indicatorHost.addView(indicator.getRoot());
        }
    }
}
