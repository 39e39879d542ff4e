/*
 * View type whose provideView overload also takes an IAdditionResultCallback, alongside Parameters
 * and the Boolean subscriber.
 */
package co.galtefen.alsma.data.model.view.type;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.presentation.controllers.delegate.add.IAdditionResultCallback;

import rx.SingleSubscriber;

public interface IViewTypeWithResult<T extends BaseExploreResponse<?>> extends IViewType<T> {

    Fragment provideView(Parameters parameters,
                         SingleSubscriber<Boolean> finishApplyInteractor,
                         IAdditionResultCallback callback);
}
