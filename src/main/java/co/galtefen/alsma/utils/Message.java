/*
 * Shows text as a short toast; makeText needs a thread with a looper, normally the main one.
 */
package co.galtefen.alsma.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class Message {

    public static void shortToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
