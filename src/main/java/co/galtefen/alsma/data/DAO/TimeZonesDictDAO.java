/*
 * Loads the time zone dictionary, preferring records already stored through AlsmDatabase and
 * calling the API only when that stored list is empty. getTimeZonesFromDb signals an empty store
 * with NotInDatabaseException, and getTimeZoneModels catches only that error to switch to the
 * network, storing whatever it fetches. The database read happens when getTimeZoneModels is
 * called, not when the result is subscribed. A single zone can also be looked up by symbolic name
 * straight from the default Realm.
 */
package co.galtefen.alsma.data.DAO;

import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmDatabase;
import co.galtefen.alsma.data.error.NotInDatabaseException;
import co.galtefen.alsma.data.model.TimeZoneDictModel;

import com.annimon.stream.Optional;

import io.realm.Realm;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class TimeZonesDictDAO {
    private AlsmDatabase mDatabase;
    private AlsmApi mApi;

    public TimeZonesDictDAO(AlsmDatabase database, AlsmApi api) {
        mDatabase = database;
        mApi = api;
    }

    public Observable<List<TimeZoneDictModel>> getTimeZoneModels() {
        return getTimeZonesFromDb()
                .onErrorResumeNext(throwable -> {
                    // Only the empty-store marker leads to a network fetch; any other failure is
                    // passed on unchanged.
                    if (throwable instanceof NotInDatabaseException) {
                        return mApi.getTimeZones()
                                .observeOn(AndroidSchedulers.mainThread())
                                .toObservable()
                                .map(response -> response.timeZones)
                                .doOnNext(mDatabase::insertRecords);
                    } else {
                        return Observable.error(throwable);
                    }
                })
                .doOnError(Timber::e);
    }

    /**
     * Realm's findFirst gives null when no row matches, which becomes an empty Optional here.
     */
    public Optional<TimeZoneDictModel> getTimeZoneBySymbolicName(String pName) {
        return Optional.ofNullable(
                Realm.getDefaultInstance()
                        .where(TimeZoneDictModel.class)
                        .equalTo("symbolic_name", pName)
                        .findFirst()
        );
    }

    private Observable<List<TimeZoneDictModel>> getTimeZonesFromDb() {
        return Observable
                .just(mDatabase.getRecordsList(TimeZoneDictModel.class))
                .flatMap(list -> {
                    // An empty list is turned into an error so the caller's onErrorResumeNext can
                    // fall back to the API.
                    if (list.isEmpty()) {
                        return Observable.error(new NotInDatabaseException());
                    } else {
                        return Observable.just(list);
                    }
                })
                .doOnError(Timber::e);
    }
}
