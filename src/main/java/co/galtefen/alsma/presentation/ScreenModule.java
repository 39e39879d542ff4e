/*
 * Supplies the Activity-bound objects for a screen component. These are an error handler loaded
 * with texts read from Realm, a configuration holder that reuses a passed-in holder when one is
 * given, and a calendar helper built on the SDK. Each method is @ScreenScope, so it runs at most
 * once per component.
 */
package co.galtefen.alsma.presentation;

import android.app.Activity;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.ui_texts.EmlEntity;
import co.galtefen.alsma.presentation.activity.base.configuration.ScreenStateConfigurationHolder;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.utils.CalendarHelper;

import com.annimon.stream.Stream;

import dagger.Provides;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class ScreenModule {


    private final Activity mActivity;
    private final ScreenStateConfigurationHolder mOldHolder;

    public ScreenModule(
            Activity pActivity,
            ScreenStateConfigurationHolder pOldHolder) {
        mActivity = pActivity;
        mOldHolder = pOldHolder;
    }


    @ScreenScope
    @Provides
    ErrorHandler provideErrorHandler() {
        // Reads every EmlEntity from the default Realm and copies each one out with copyFromRealm.
        // The handler therefore receives plain objects rather than Realm-managed ones.
        final Realm defaultInstance = Realm.getDefaultInstance();
        return new ErrorHandler(mActivity, Stream.of(defaultInstance.where(EmlEntity.class).findAll())
                .map(defaultInstance::copyFromRealm)
                .collect(ArrayList::new, List::add));
    }

    @ScreenScope
    @Provides
    ScreenStateConfigurationHolder provideConfigurationHolder() {
        // A null old holder means there is no earlier state, so a new instance is created.
        // Otherwise the same object is handed back.
        return mOldHolder == null ? ScreenStateConfigurationHolder.newInstance() : mOldHolder;
    }

    @ScreenScope
    @Provides
    CalendarHelper provideCalendarHelper(AlsmSDK sdk) {
        return new CalendarHelper(mActivity, sdk);
    }
}
