/*
 * Registers a view type under the name "list_brands" that reports it is not multilingual and
 * cannot contain edits. Its declared explore response class is ListBrandsExploreResponse. Each
 * view or picker request returns a new, empty Fragment.
 */
package co.galtefen.alsma.presentation.model.view.type;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.ListBrandsExploreResponse;

import java.util.List;

import rx.SingleSubscriber;

public class ListBrandsViewType extends BaseViewType<ListBrandsExploreResponse>
    implements IPickerViewType<ListBrandsExploreResponse> {
    /**
     * Symbolic name under which this view type is identified.
     */
    public static final String NAME = "list_brands";

    private static final int PAGE_LOAD_LIMIT = 20;

    public ListBrandsViewType() {}

    @Override
    public boolean isMultiLingual(ViewState state) { return false; }



    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> resultSubscriber) { return new Fragment(); }

    @Override
    public Class<ListBrandsExploreResponse> provideExploreResponseClass() { return ListBrandsExploreResponse.class; }

    @Override
    public boolean canContainEdit() { return false; }

    @Override
    public Fragment pickMultiple(Parameters parameters, List<IItemIdentificable> excluded, List<IItemIdentificable> preselected, int maxItems, SingleSubscriber<List<? extends IItemIdentificable>> subscriber) { return new Fragment(); }

    @Override
    public Fragment pickSingle(Parameters parameters, IItemIdentificable preselected, List<IItemIdentificable> excluded, int maxItems, SingleSubscriber<IItemIdentificable> subscriber) {
        return new Fragment();
    }

}
