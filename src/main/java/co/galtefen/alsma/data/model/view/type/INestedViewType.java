/*
 * View type that builds a fragment nested under a form field, either from an already loaded
 * response of type T or from Parameters alone.
 */
package co.galtefen.alsma.data.model.view.type;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;

public interface INestedViewType<T extends BaseExploreResponse<?>> extends IViewType<T> {

  Fragment provideNestedView(IFormFieldModel model, T response, Parameters parameters);

  Fragment provideNestedView(IFormFieldModel model, Parameters parameters);
}
