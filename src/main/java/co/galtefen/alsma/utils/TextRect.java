package co.galtefen.alsma.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps text to a box, breaking at spaces and adding an ellipsis on the last line that fits.
 */
public class TextRect {
    private Rect    bounds = new Rect();
    private String mText   = null;
    private Paint   paint  = null;
    private float   padding= 0;
    private Paint.FontMetricsInt    mMetrics = null;
    private List<String> mTextList;

    public TextRect(Paint paint) {
        mMetrics = paint.getFontMetricsInt();
        this.paint = paint;
        padding = 0;
    }

    public TextRect(Paint paint, float padding) {
        mMetrics = paint.getFontMetricsInt();
        this.paint = paint;
        this.padding = padding;
    }

    public String getText() {
        return mText;
    }

    public void prepare(String text, float width, float height) {
        this.mText = text;
        int availableWidth = Math.round(width - padding * 2);
        int availableHeight = Math.round(height - padding * 2);
        // Line height is ascent plus descent, without leading. For example, with a 90 px box and
        // 30 px lines, 3 lines fit.
        int availableLines = availableHeight / (-mMetrics.ascent + mMetrics.descent);

        mTextList = new ArrayList<>();
        int textLength = text.length();
		for (int currLine = 0, idx = 0; currLine < availableLines; currLine++) {
			String line = "";
			for (boolean brake = false; !brake && idx < text.length(); ) {
				// Add symbol to the current line.
				String tempLine = line + text.charAt(idx);
				// Compute lines width.
				paint.getTextBounds(tempLine, 0, tempLine.length(), bounds);
				if (bounds.width() > availableWidth) {
					// If line is to long.
					if (currLine == availableLines - 1 && line.length() > 4) {
						// If the line be the last and his lenght is over than 4 symbols.
						line = line.substring(0, line.length() - 3) + "...";
					} else {
						int lastWhitespaceIndex = line.lastIndexOf(" ");
						// One is subtracted for each dropped space, so the length check below can
						// compare the summed line lengths with the remaining characters.
						if (lastWhitespaceIndex != -1) textLength--;
						if (lastWhitespaceIndex == -1) lastWhitespaceIndex = line.length();
						// Rewinds to just after the last space seen before idx, so the cut word
						// starts the next line. If there is no space, idx stays where it is.
						else idx = text.substring(0, idx).lastIndexOf(" ") + 1;
						line = line.substring(0, lastWhitespaceIndex);
					}
					brake = true;
				} else {
					// If line in line limits.
					line = tempLine;
					idx++;
				}
			}
            if(!line.equalsIgnoreCase(""))
                mTextList.add(line);
            // Stops once every counted character has been placed. An empty list counts as 0.
            if (Stream.of(mTextList)
                    .map(String::length)
                    .reduce((x, y) -> x + y)
                    .orElse(0) == textLength)
				break;
		}
	}

    public int getHeight() {
        // Leading is left out here, while draw adds it between lines, so the real drawn height can
        // be larger.
        return (-mMetrics.ascent + mMetrics.descent)*mTextList.size(); // approximate value
    }

    public void draw(Canvas canvas, float left, float top) {
        float x = padding + left;
        float y = padding + top;
        // The baseline sits one ascent below the top of each line, and the next line starts after
        // descent plus leading.
        int lineWidth = -mMetrics.ascent;
        int lineInter = mMetrics.descent + mMetrics.leading;

        for (String line: mTextList) {
            y += lineWidth;
            canvas.drawText(line, x, y, paint);
            y += lineInter;
        }
    }
}
