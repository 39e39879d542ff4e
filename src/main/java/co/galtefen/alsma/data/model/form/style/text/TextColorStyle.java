/*
 * Stores a color as its raw string and parses it on demand through SynergyColorParser, then
 * applies the parsed value to an IFontColorable target.
 */
package co.galtefen.alsma.data.model.form.style.text;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;
import co.galtefen.alsma.data.model.form.style.inversion.IFontColorable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class TextColorStyle implements ITextFieldStyle, IColorStyle, IStyleApplyHelper<IFontColorable> {
  private String value;

  public TextColorStyle() {
  }

  public TextColorStyle(String value) {
    this.value = value;
  }

  public String getRawValue() {
    return value;
  }

  /**
   * Parses again on every call and caches nothing, so the raw string is the only state.
   */
  @Override
  public Integer getValue() {
    return SynergyColorParser.INSTANCE.parseColor(value);
  }

  @Override
  public void applyStyle(IFontColorable fontColorable) {
    fontColorable.applyStyle(getValue());
  }

  @Override
  public boolean isSupported(Object object) {
    return object instanceof IFontColorable;
  }
}
