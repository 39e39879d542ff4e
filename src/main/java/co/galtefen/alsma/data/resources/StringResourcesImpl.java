/*
 * Resolves display texts by symbolic name from two layers, the package list and then the default
 * list. Each list is indexed into a map once, at construction. Found text containing "<" is
 * rendered as HTML. Plain getters fall back to the symbolic name or enum name when nothing usable
 * is found. getStringTranslation instead searches the raw lists by numeric id.
 */
package co.galtefen.alsma.data.resources;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import co.galtefen.alsma.data.models.ui_texts.StringResource;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.utils.AndroidVersionHelper;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class StringResourcesImpl implements IStringResources {

    private final Map<String, String> mResourceHashMap;
    private final Map<String, String> mDefaultResourceHashMap;
    private final List<StringResource> mPackageList;
    private final List<StringResource> mDefaultPackageList;

    public StringResourcesImpl(Context context, List<StringResource> mPackageList, List<StringResource> mDefaultPackageList) {
        // Null lists become empty lists, so the id searches in getStringTranslation never meet
        // null.
        this.mPackageList = mPackageList != null ? mPackageList : Collections.emptyList();
        this.mDefaultPackageList = mDefaultPackageList != null ? mDefaultPackageList : Collections.emptyList();
        this.mResourceHashMap = mPackageList != null ? packResources(mPackageList) : Collections.emptyMap();
        this.mDefaultResourceHashMap = mDefaultPackageList != null ? packResources(mDefaultPackageList) : Collections.emptyMap();
    }

    private Map<String, String> packResources(List<StringResource> list) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        for (StringResource packageStringResource : list) {
            // Entries with a null or empty symbolic name are skipped. For a duplicate name, the
            // later entry overwrites the earlier one.
            if (TextUtils.isEmpty(packageStringResource.getSymbolicName())) {
                continue;
            }
            stringHashMap.put(packageStringResource.getSymbolicName(), packageStringResource.getText());
        }
        return stringHashMap;
    }

    private CharSequence checkHtml(String text) {
        CharSequence charSequence = text;
        //HTML text
        if (text.contains("<")) {
            if (AndroidVersionHelper.hasNougat()) {
                charSequence = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
            } else {
                charSequence = Html.fromHtml(text);
            }
        }
        return charSequence;
    }

    @Override
    public CharSequence getString(SR string) {
        return getString(string.name());
    }

    @Override
    public CharSequence getStringNullable(SR string) {
        return getStringNullable(string.name());
    }

    @Override
    public CharSequence getStringNullable(SR string, Object... formArgs) {
        return getStringNullable(string.name(), formArgs);
    }

    @Override
    public CharSequence getString(SR string, Object... formArgs) {
        return getString(string.name(), formArgs);
    }

    @Override
    public CharSequence getStringTranslation(long key) {
        // The first entry with a matching id in the package list wins. Only when there is none is
        // the default list searched. The raw text is returned without HTML parsing.
        return getStringResource(mPackageList, key)
                .or(() -> getStringResource(mDefaultPackageList, key))
                .map(StringResource::getText)
                .orElse(null);
    }

    @Override
    public CharSequence getString(String symbolicName) {
        CharSequence text = getStringNullable(symbolicName);
        // An empty stored text comes back as an empty sequence here, not the name, because the
        // empty check exists only in the argument variant.
        return text != null ? text : symbolicName;
    }

    @Override
    public CharSequence getStringNullable(String symbolicName) {
        String text = mResourceHashMap.get(symbolicName);
        // Only a missing key falls through to the defaults. A key whose package text is "" does
        // not fall through.
        if (text == null) {
            text = mDefaultResourceHashMap.get(symbolicName);
        }
        // No String.format runs here, so "%%" or "%s" in the text stays literal.
        return text == null ? null : checkHtml(text);
    }

    @Override
    public CharSequence getString(String symbolicName, Object... formArgs) {
        CharSequence text = getStringNullable(symbolicName, formArgs);
        // A result that is null, empty or only whitespace is replaced by the name. For example, a
        // stored text of " " returns the symbolic name.
        return (text == null || TextUtils.getTrimmedLength(text) == 0) ? symbolicName : text;
    }

    @Override
    public CharSequence getStringNullable(String symbolicName, Object... formArgs) {

        String text = mResourceHashMap.get(symbolicName);
        if (text == null) {
            text = mDefaultResourceHashMap.get(symbolicName);
        }
        CharSequence charSequence;
        // An empty text also yields null, even when the default layer holds a non-empty text for
        // the same name.
        if (!TextUtils.isEmpty(text)) {
            try {
                // Formatting happens before HTML parsing, so the arguments are inserted into the
                // markup and parsed along with it.
                text = String.format(text, formArgs);
                charSequence = checkHtml(text);
            } catch (Exception e) {
                // A bad pattern or a mismatched argument gives null instead of throwing, and only
                // the error is logged.
                charSequence = null;
                Timber.e("Error formatting string %s with formArgs %s", text, Arrays.toString(formArgs));
            }
        } else {
            charSequence = null;
        }
        return charSequence;
    }

    private CharSequence getStringSpannableNullable(SR string, Object... formArgs) {
        String text = mResourceHashMap.get(string.name());
        if (text == null) {
            text = mDefaultResourceHashMap.get(string.name());
        }
        CharSequence charSequence;
        if (!TextUtils.isEmpty(text)) {
            try {
                // SpanFormatter keeps Spanned arguments styled. This path skips checkHtml, so tags
                // in the text are left as they are.
                charSequence = SpanFormatter.format(text, formArgs);
            } catch (Exception e) {
                charSequence = null;
                Timber.e("Error formatting string %s with formArgs %s", text, Arrays.toString(formArgs));
            }
        } else {
            charSequence = null;
        }
        return charSequence;
    }

    @Override
    public CharSequence getStringSpannable(SR string, Object... args) {
        CharSequence text = getStringSpannableNullable(string, args);
        // This uses the same fallback as the formatted getString: a null or blank result becomes
        // the enum name.
        return (text == null || TextUtils.getTrimmedLength(text) == 0) ? string.name() : text;
    }

    private Optional<StringResource> getStringResource(List<StringResource> resources, long key) {
        // The list is scanned in full each time. There is no id index.
        return Stream.of(resources)
                .filter(item -> item.getId() == key)
                .findFirst();
    }
}
