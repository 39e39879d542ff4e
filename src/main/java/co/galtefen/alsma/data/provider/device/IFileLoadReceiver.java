/*
 * Callback contract that receives a completed load's numeric id.
 */
package co.galtefen.alsma.data.provider.device;

public interface IFileLoadReceiver {
	void onFileLoadComplete(long id);
}
