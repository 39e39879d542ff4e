/*
 * Delegate that may handle an incoming message; the boolean result says whether it took the
 * message.
 */
package co.galtefen.alsma.presentation.controllers.delegate.message;

import co.galtefen.alsma.data.model.message.IMessage;
import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

public interface IMessageHandleDelegate extends IDelegate{
  boolean handleMessage(IMessage message);
}
