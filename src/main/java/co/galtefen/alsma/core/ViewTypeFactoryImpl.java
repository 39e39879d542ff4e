/*
 * Resolves a view type name to its BaseViewType class by looking it up in the map taken from
 * ViewTypesMapProvider at construction.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.data.model.view.IViewTypeFactory;
import co.galtefen.alsma.data.model.view.type.BaseViewType;

import java.util.Map;

class ViewTypeFactoryImpl implements IViewTypeFactory {

    /**
     * This is the same map object the provider holds, not a copy, so later changes made through
     * provideMap are seen here.
     */
    private Map<String, Class<? extends BaseViewType<?>>> mViewTypesMap;

    public static ViewTypeFactoryImpl newInstance (ViewTypesMapProvider provider) {
        return new ViewTypeFactoryImpl(provider);
    }

    private ViewTypeFactoryImpl(ViewTypesMapProvider provider) {
        mViewTypesMap = provider.provideMap();
    }

    @Override
    public Class<? extends BaseViewType<?>> getViewType(String viewType) {
        Class<? extends BaseViewType<?>> viewTypeClass = mViewTypesMap.get(viewType);

        // The lookup is exact and case-sensitive. "content" yields StructuredListViewType, while
        // "Content" or null finds nothing and throws IllegalArgumentException instead of returning
        // null.
        if (viewTypeClass == null) {
            throw new IllegalArgumentException("Unknown view type: " + viewType);
        }


        return viewTypeClass;
    }
}
