/*
 * Starts file downloads through IDeviceDataProvider, either resolving the URL from a file id via
 * the SDK's file URL provider or taking a URL from the caller.
 */
package co.galtefen.alsma.interactor;

import co.galtefen.alsma.data.AlsmSDK;

import javax.inject.Inject;

public class FilesInteractor {

    private final AlsmSDK mAlsmSDK;

    private final IDeviceDataProvider mDeviceDataProvider;

    @Inject
    public FilesInteractor(AlsmSDK alsmSDK, IDeviceDataProvider deviceDataProvider) {
        mAlsmSDK = alsmSDK;
        mDeviceDataProvider = deviceDataProvider;
    }

    public void startFileLoad(String fileId) {
        String url = mAlsmSDK.getFileUrProvider().provideFileUrlById(fileId);
        // Headers and token are passed as null, and the file id doubles as the title.
        mDeviceDataProvider.startLoadFile(url, null, null, fileId);

    }

    public void startFileLoadByUrl(String url, String fileName, String extra) {
        // The extra argument goes into the token slot and fileName into the title slot.
        mDeviceDataProvider.startLoadFile(url, null, extra, fileName);

    }

}
