/*
 * Looks up display text by SR enum key, symbolic string name or numeric id, with optional format
 * arguments and a spannable variant. Nullable variants report a missing text as null, while the
 * others fall back to some non-null value.
 */
package co.galtefen.alsma.data.resources;

import co.galtefen.alsma.presentation.resources.SR;

public interface IStringResources extends IResources {

    CharSequence getString(SR key);

    CharSequence getStringNullable(SR key);

    CharSequence getStringNullable(SR key, Object... args);

    CharSequence getString(SR key, Object... args);

    CharSequence getStringTranslation(long key);

    CharSequence getString(String key);

    CharSequence getStringNullable(String key);

    CharSequence getString(String key, Object... args);

    CharSequence getStringNullable(String key, Object... args);

    String TEXT_PLACEHOLDER = "<none>";

    CharSequence getStringSpannable(SR key, Object... args);

    /**
     * Fallback with no texts at all. The plain getters echo the key itself, either the enum name
     * or the given string, and ignore any arguments. Every nullable, translation and spannable
     * getter returns null.
     */
    IStringResources EMPTY = new IStringResources() {
        @Override
        public CharSequence getString(SR key) {
            return key.name();
        }

        @Override
        public CharSequence getStringNullable(SR key) {
            return null;
        }

        @Override
        public CharSequence getStringTranslation(long key) {
            return null;
        }

        @Override
        public CharSequence getStringNullable(SR key, Object... args) {
            return null;
        }

        @Override
        public CharSequence getString(SR key, Object... args) {
            return key.name();
        }

        @Override
        public CharSequence getString(String key) {
            return key;
        }

        @Override
        public CharSequence getStringNullable(String key) {
            return null;
        }

        @Override
        public CharSequence getString(String key, Object... args) {
            return key;
        }

        @Override
        public CharSequence getStringNullable(String key, Object... args) {
            return null;
        }

        @Override
        public CharSequence getStringSpannable(SR key, Object... args) {
            return null;
        }
    };
}
