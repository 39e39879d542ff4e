package co.galtefen.alsma.presentation.router;

import java.io.Serializable;

/**
 * Router that receives data
 * @param <T> Model of the data passed to the router
 */
public interface IRouter<T> extends Serializable {
    /**
     * Called with each data item delivered to this router. The interface is Serializable, so
     * implementations must be serializable too.
     */
    void onData(T data);
}
