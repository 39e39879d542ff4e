/*
 * Lets an adapter switch a row into delete mode and attach its delete callback.
 */
package co.galtefen.alsma.presentation.adapter.base2.adapter.delete;

public interface IDeleteViewHolder {

    void setDeleteListener(IDeleteViewClickListener listener);

    void setDeleteMode(boolean deleteMode);

}
