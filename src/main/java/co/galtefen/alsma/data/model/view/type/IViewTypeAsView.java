/*
 * Contract for view types that render as a plain Android View instead of a Fragment. Both
 * overloads take a Context, Parameters, the screen's ScreenComponent, a router, a Boolean
 * subscriber and the form field.
 */
package co.galtefen.alsma.data.model.view.type;

import android.content.Context;
import android.view.View;

import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

import rx.SingleSubscriber;

public interface IViewTypeAsView<T extends BaseExploreResponse<?>> {

    View provideViewAsView(Context context,
                           Parameters parameters,
                           ScreenComponent screenComponent,
                           IExplorableRouter router,
                           SingleSubscriber<Boolean> finishApplyInteractor,
                           IFormFieldModel field);

    /**
     * Variant for a field nested under parentField.
     */
    View provideViewAsView(Context context,
                           IFormFieldModel parentField,
                           Parameters parameters,
                           ScreenComponent screenComponent,
                           IExplorableRouter router,
                           SingleSubscriber<Boolean> finishApplyInteractor,
                           IFormFieldModel field);
}
