/*
 * Parcelable filter value that exposes a value id and a display name.
 */
package co.galtefen.alsma.data.model.filter;

import android.os.Parcelable;

public interface IFilterParameter extends Parcelable {

    String getValueId();

    String getName();

}
