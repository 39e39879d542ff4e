/*
 * Submits a single action and reports success as a Boolean.
 */
package co.galtefen.alsma.presentation.provider;

import co.galtefen.alsma.data.model.IAction;

import rx.Single;

public interface ISubmitActionDataProvider {

    Single<Boolean> submitAction(IAction action);

}
