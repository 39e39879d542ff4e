/*
 * Callback contract for being told when the app moves to the foreground or to the background.
 */
package co.galtefen.alsma.core;

interface IAppBackgroundForegroundListener {

    void onAppInForeground();

    void onAppInBackground();
}
