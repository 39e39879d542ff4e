/*
 * Marks filter entries in request form, which must be Android Parcelables.
 */
package co.galtefen.alsma.data.request.models.filter;

import android.os.Parcelable;

public interface IFilterRequestItem extends Parcelable {

}
