/*
 * Plain stand-in for the indoor-maps SDK's SearchActivity (pick a place of the app, e.g. the start of
 * a route). Search runs on the SDK's server, which is not rebuilt: the screen closes at once with
 * nothing picked (RESULT_CANCELED).
 */
package com.valrorio.meridian.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrorio.meridian.editor.EditorKey;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity {

    private static final String EXTRA_APP_KEY = "meridian.search.AppKey";
    private static final String EXTRA_EXCLUSIONS = "meridian.search.Exclusions";
    private static final String EXTRA_RESULT = "meridian.search.Result";

    /**
     * @param exclusions keys of placemarks to leave out of the results, or null
     */
    public static Intent createIntent(Context context, EditorKey appKey, List<EditorKey> exclusions) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_APP_KEY, appKey);
        if (exclusions != null) {
            intent.putExtra(EXTRA_EXCLUSIONS, new ArrayList<>(exclusions));
        }
        return intent;
    }

    public static SearchResult getSearchResult(Intent data) {
        return (SearchResult) data.getSerializableExtra(EXTRA_RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
