/*
 * android-job calls create with the tag of each scheduled job. App registers this creator in
 * onCreate, and every call builds a new job, wired from the app component as it is at that moment.
 */
package co.galtefen.alsma.core;

import android.app.Application;

import co.galtefen.alsma.data.models.chat.factory.ChatMessageFactory;
import co.galtefen.alsma.data.receiver.ReplyReceiver;
import co.galtefen.alsma.data.service.DownloadFileJob;
import co.galtefen.alsma.data.service.SendMessagesJob;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * Maps the android-job tags the app schedules to their jobs; an unknown tag gives null, which the
 * job manager treats as "not mine".
 */
class AppJobCreator implements JobCreator {

    private final Application mApplication;

    AppJobCreator(Application application) {
        mApplication = application;
    }

    @Override
    public Job create(String tag) {
        // The component is read on each call rather than in the constructor, so it is the one App
        // built in onCreate.
        AppComponent appComponent = App.getApplication(mApplication).getAppComponent();
        switch (tag) {
            case DownloadFileJob.NAME:
                return new DownloadFileJob(mApplication);
            case SendMessagesJob.NAME:
                return new SendMessagesJob(appComponent);
            case ReplyReceiver.SendReplyJob.NAME:
                // The reply job gets the chat data provider from the component and a new message
                // factory of its own.
                return new ReplyReceiver.SendReplyJob(appComponent.provideChatDataProvider(), new ChatMessageFactory());
            default:
                return null;
        }
    }
}
