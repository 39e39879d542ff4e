/*
 * Delegate that receives delete clicks and can discard its record of deleted items through clear.
 */
package co.galtefen.alsma.presentation.controllers.delegate.delete;

import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener;
import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

public interface IDeleteItemDelegate  extends IDelegate, IDeleteViewClickListener {

    void clear();

}
