/*
 * Contract for a delegate that starts an apply step, exposes it as a Single, and reports
 * emptiness.
 */
package co.galtefen.alsma.presentation.controllers.delegate.apply;

import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

import rx.Single;

public interface IApplyDelegate extends IDelegate {

    void onStartApply();

    Single<Boolean> getApplyAction();

    boolean isEmpty();
}
