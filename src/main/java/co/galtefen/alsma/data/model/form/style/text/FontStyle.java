/*
 * Font style read from JSON. Gson accepts "Bold" or "bold" for BOLD, the only style defined.
 */
package co.galtefen.alsma.data.model.form.style.text;

import com.google.gson.annotations.SerializedName;

public class FontStyle implements ITextFieldStyle {
  public enum Style {
    @SerializedName(value = "Bold", alternate = "bold") BOLD
  }

  private Style value;

  public Style getStyle() {
    return value;
  }
}
