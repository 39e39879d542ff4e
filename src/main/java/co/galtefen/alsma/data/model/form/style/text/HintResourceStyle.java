/*
 * Text field style that holds a hint value as a raw string.
 */
package co.galtefen.alsma.data.model.form.style.text;

public class HintResourceStyle implements ITextFieldStyle {
  public final static String NAME = "hint_text";

  private String value;

  public String getValue() {
    return value;
  }
}
