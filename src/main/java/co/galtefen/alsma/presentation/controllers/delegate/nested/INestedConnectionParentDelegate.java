/*
 * Parent-side delegate contract that supplies save actions as boolean observables.
 */
package co.galtefen.alsma.presentation.controllers.delegate.nested;

import java.util.List;

import rx.Observable;

public interface INestedConnectionParentDelegate {

  List<Observable<Boolean>> getSaveActions();

}
