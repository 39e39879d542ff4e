/*
 * Opens the screen named by a view message's click view id, passing the message's item id as a
 * parameter. If setup has not completed, it holds the message until it does. Messages are claimed
 * only on a container presenter and only when the view id is non-empty; otherwise handleMessage
 * returns false so another handler can try.
 */
package co.galtefen.alsma.presentation.controllers.delegate.message;

import android.text.TextUtils;

import co.galtefen.alsma.data.model.message.IMessage;
import co.galtefen.alsma.data.model.message.IViewMessage;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.presentation.controllers.ContainerPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.BasePostSetupDelegate;

public class ViewMessageHandleDelegate extends BasePostSetupDelegate implements IMessageHandleDelegate {

  IViewMessage mPostViewMessage;

  @Override
  public boolean handleMessage(IMessage message) {
    if (message instanceof IViewMessage && getPresenter() instanceof ContainerPresenter) {
      IViewMessage viewMessage = (IViewMessage) message;
      // TextUtils.isEmpty treats null and empty alike, so both are refused.
      if (!TextUtils.isEmpty(viewMessage.getOnClickViewId())) {
        if (isSetupComplete()) show(viewMessage);
        else mPostViewMessage = viewMessage;
        return true;
      }
    }
    return false;
  }

  private void show(IViewMessage viewMessage) {
    getPresenter()
        .showScreen(viewMessage.getOnClickViewId(), Parameters.newBuilder().itemId(viewMessage.getItemId()).build());
  }

  @Override
  public void onSetupComplete() {
    super.onSetupComplete();
    if (mPostViewMessage != null) show(mPostViewMessage);
  }

}
