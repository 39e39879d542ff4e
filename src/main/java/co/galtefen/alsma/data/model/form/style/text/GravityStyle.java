/*
 * Text gravity read from JSON. Gson maps "Center" or "center" to CENTER, the only gravity defined.
 */
package co.galtefen.alsma.data.model.form.style.text;

import com.google.gson.annotations.SerializedName;

public class GravityStyle implements ITextFieldStyle {
  public enum Gravity {
    @SerializedName(value = "Center", alternate = "center") CENTER
  }

  private Gravity value;

  public Gravity getValue() {
    return value;
  }
}
