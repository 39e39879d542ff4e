/*
 * Marks a text field as a form title. getValue returns true whatever string is stored.
 */
package co.galtefen.alsma.data.model.form.style.text;

public class FormTitleStyle implements ITextFieldStyle {
  private String value;

  public String getRawValue() {
    return value;
  }

  public boolean getValue() {
    return true;
  }
}
