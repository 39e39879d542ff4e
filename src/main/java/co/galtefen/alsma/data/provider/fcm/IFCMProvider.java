/*
 * Read side of the push pipeline: parsed incoming messages as an Observable.
 */
package co.galtefen.alsma.data.provider.fcm;

import co.galtefen.alsma.data.model.message.MessageRaw;

import rx.Observable;

public interface IFCMProvider {
    Observable<MessageRaw> fcmMessages();
}
