package co.galtefen.alsma.data.model.message;

import android.os.Parcelable;

/**
 * Common type for push payloads; extending Parcelable lets every payload be passed through Android
 * bundles and intents.
 */
public interface IMessage extends Parcelable {
}
