/*
 * Opens the chat group screen for a chat message, holding the message until setup completes if it
 * arrives earlier. handleMessage claims every chat message and returns true even when display is
 * deferred. Only the latest deferred message is kept, and onSetupComplete shows it.
 */
package co.galtefen.alsma.presentation.controllers.delegate.message;

import co.galtefen.alsma.data.model.message.IChatMessage;
import co.galtefen.alsma.data.model.message.IMessage;
import co.galtefen.alsma.presentation.controllers.delegate.BasePostSetupDelegate;

public class ChatMessageHandlerDelegate extends BasePostSetupDelegate implements IMessageHandleDelegate {

  IChatMessage mPostChatMessage;

  @Override
  public boolean handleMessage(IMessage message) {
    if (message instanceof IChatMessage) {
      if (isSetupComplete()) {
        show((IChatMessage) message);
      } else mPostChatMessage = (IChatMessage) message;
      return true;
    }
    return false;
  }

  private void show(IChatMessage chatMessage) {
    getPresenter().showChatGroupScreen(chatMessage.getChatGroupId());
  }

  @Override
  public void onSetupComplete() {
    super.onSetupComplete();
    if (mPostChatMessage != null) show(mPostChatMessage);
  }

}
