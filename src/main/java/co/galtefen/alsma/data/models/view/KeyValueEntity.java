/*
 * Holds one key and its value as two strings.
 */
package co.galtefen.alsma.data.models.view;

/**
 * One labelled value of an explore item, such as a person's e-mail or phone with its kind.
 */
public class KeyValueEntity {

    private String key;
    private String value;
}
