/*
 * Parent-side delegate whose getSaveActions returns null rather than a list, so any caller must
 * check for null before using the result.
 */
package co.galtefen.alsma.presentation.controllers.delegate.nested;

import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;

import java.util.List;

import rx.Observable;

public class NestedConnectionParentDelegate extends BaseDelegate implements INestedConnectionParentDelegate {

  @Override
  public List<Observable<Boolean>> getSaveActions() {
    return null;
  }
}
