/*
 * Turns a Firebase RemoteMessage's data map into plain alert text and a parsed IMessage payload.
 */
package co.galtefen.alsma.data.model.message;

import android.os.Build;
import android.text.Html;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

public class MessageRaw {

  private static final String KEY_ALERT = "alert";
  private static final String KEY_DATA = "data";

  private String alert;
  private IMessage data;

  public MessageRaw(RemoteMessage message, Gson gson) throws JsonSyntaxException {
    Map<String, String> messageData = message.getData();

    alert = messageData.get(KEY_ALERT);

    if (alert != null) {
      // From Android N on, Html.fromHtml needs a mode flag. toString drops the spans, so the
      // markup is removed and entities are decoded. A missing alert stays null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.alert = Html.fromHtml(alert, Html.FROM_HTML_MODE_LEGACY).toString();
      } else {
        this.alert = Html.fromHtml(alert).toString();
      }
    }

    String data = messageData.get(KEY_DATA);
    // A missing data key gives null. Malformed JSON throws JsonSyntaxException. The Gson instance
    // must have an IMessage adapter, because Gson cannot instantiate an interface on its own.
    this.data = gson.fromJson(data, IMessage.class);
  }

  public IMessage getData() {
    return data;
  }

  public String getAlert() {
    return alert;
  }
}
