/*
 * A tree node that adds an image, brief lines, and joined title and brief strings to TreeItem,
 * plus a line-type code for drawing the connecting lines beside it. getTitle and getBrief join
 * their lines with newlines once and cache the result, and getTitle falls back to the brief when
 * there are no titles. setLineType raises a data-binding change so bound views pick up the new
 * code, which is one of the constants declared here.
 */
package co.galtefen.alsma.data.model;

import androidx.databinding.Bindable;

import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;
import co.galtefen.BR;

public class StructuredTreeItem extends TreeItem implements IImaginable {

    private String img_id;
    private String img_url;

    private List<String> briefs;

    private String mTitle;
    private String mBrief;
    /**
     * A flag held for callers: setFixLine stores it and shouldFixLine returns it.
     */
    private transient boolean mLineMissFix = false;
    private transient int mLineType = 0;

    /**
     * Values for setLineType and getLineType. The default mLineType of 0 equals HIDE_ALL_LINES.
     */
    public static final int HIDE_ALL_LINES = 0;
    public static final int SHOW_LEFT_VERTICAL_LINE = 1;
    public static final int SHOW_LEFT_VERTICAL_AND_HORIZONTAL_LINES = 2;
    public static final int SHOW_UPPER_LEFT_AND_HORIZONTAL_LINES = 3;
    public static final int SHOW_VERTICAL_LINE = 4;
    public static final int SHOW_VERTICAL_AND_HORIZONTAL_LINES = 5;
    public static final int SHOW_UPPER_LEFT_HORIZONTAL_AND_VERTICAL_LINES = 6;

    @Override
    public String getImageId() {
        return img_id;
    }

    @Override
    public String getImageUrl() {
        return img_url;
    }

    @Override
    public ImageType getImageType() {
        return ImageType.AS_IS;
    }

    public List<String> getBriefs() {
        return briefs == null ? Collections.emptyList() : briefs;
    }

    @Override
    public List<String> getTitles() {
        // Wraps a null list from TreeItem in an empty list, so getTitle can iterate without a null
        // check.
        return super.getTitles() == null ? Collections.emptyList() : super.getTitles();
    }

    public String getBrief() {
        if (mBrief == null)
            mBrief = Stream.of(getBriefs())
                    .collect(StringBuilder::new, (builder, brief) -> {
                        if (builder.length() > 0)
                            builder.append('\n');
                        builder.append(brief == null ? "" : brief.trim());
                    }).toString();

        return mBrief;
    }

    public String getTitle() {
        // Cached in mTitle after the first call. Titles [" x ", "y"] join to "x\ny". With no
        // titles the brief is used, which is an empty string when there are no briefs, so the
        // result is never null.
        if (mTitle == null)
            if (getTitles() != null && !getTitles().isEmpty())
                mTitle = Stream.of(getTitles())
                        .collect(StringBuilder::new, (builder, title) -> {
                            if (builder.length() > 0)
                                builder.append('\n');
                            builder.append(title == null ? "" : title.trim());
                        }).toString();
            else
                mTitle = getBrief();

        return mTitle;
    }

    public void setLineType(int lineType) {
        this.mLineType = lineType;
        // Notifies data binding of the lineType property, so bound views redraw the tree lines.
        notifyPropertyChanged(BR.lineType);
    }

    @Bindable
    public int getLineType() {
        return mLineType;
    }

    public boolean shouldFixLine() {
        return mLineMissFix;
    }

    public void setFixLine(boolean shouldFixLineMiss) {
        this.mLineMissFix = shouldFixLineMiss;
    }
}
