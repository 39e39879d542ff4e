/*
 * Turns a font size string into an integer and applies it to an IFontSizeable target.
 */
package co.galtefen.alsma.data.model.form.style.text;

import co.galtefen.alsma.data.model.form.style.inversion.IFontSizeable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class FontSize implements ITextFieldStyle, IStyleApplyHelper<IFontSizeable>{
  private String value;

  public FontSize() {
  }

  public FontSize(String value) {
    this.value = value;
  }

  @Override
  public void applyStyle(IFontSizeable fontSizeable) {
    // "large" in any letter case becomes 20. Otherwise every "px" is stripped and the rest is
    // parsed, so "14px" gives 14. Text that is not digits after stripping throws
    // NumberFormatException.
    int size = Integer.parseInt(value.toLowerCase().equals("large") ? "20" : value.replaceAll("px", ""));
    fontSizeable.applyFontSize(size);
  }

  @Override
  public boolean isSupported(Object object) {
    return object instanceof IFontSizeable;
  }
}
