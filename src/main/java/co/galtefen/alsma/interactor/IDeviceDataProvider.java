/*
 * Contract through which interactors start loading a remote file, given its URL, headers, token
 * and title.
 */
package co.galtefen.alsma.interactor;

import java.util.Map;

public interface IDeviceDataProvider {


    void startLoadFile(
            String remoteUrl,
            Map<String, String> headers,
            String token,
            String title
    );

}
