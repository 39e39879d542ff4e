/*
 * Change events answer whether they are a create, change or delete; the int codes serve
 * implementations that store a mode.
 */
package co.galtefen.alsma.data.model.change;

import androidx.annotation.IntDef;

public interface IChange {

    int CREATED = 0;
    int DELETED = 1;
    int CHANGED = 2;

    @IntDef({CREATED, DELETED, CHANGED})
    @interface BaseChangeModes{

    }

    boolean isCreate();

    boolean isChange();

    boolean isDelete();
}
