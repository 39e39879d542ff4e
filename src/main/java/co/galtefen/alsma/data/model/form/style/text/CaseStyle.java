/*
 * Holds a text case choice read from JSON and passes it to any IFontCaseStyleable target.
 * isSupported lets a caller check a target's type before calling applyStyle.
 */
package co.galtefen.alsma.data.model.form.style.text;

import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.inversion.IFontCaseStyleable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

import com.google.gson.annotations.SerializedName;

public class CaseStyle implements IStyle, IStyleApplyHelper<IFontCaseStyleable> {
  /**
   * SerializedName maps these lowercase JSON strings to the constants. Under Gson's enum handling,
   * a string that matches none of them deserializes to null.
   */
  public enum Case {
    @SerializedName("uppercase") UPPERCASE,
    @SerializedName("lowercase") LOWERCASE,
    @SerializedName("none") NONE
  }

  private Case value;

  @Override
  public void applyStyle(IFontCaseStyleable styleable) {
    styleable.applyFontCaseStyle(getValue());
  }

  @Override
  public boolean isSupported(Object object) {
    return object instanceof IFontCaseStyleable;
  }

  public Case getValue() {
    return value;
  }
}
