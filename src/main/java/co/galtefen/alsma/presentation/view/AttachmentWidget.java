/*
 * A compound row for one file upload showing an icon, name, size, progress bar, error text and
 * divider. It receives upload progress through the AlsmApi listener. setModel returns the row to
 * its normal state and fills the texts, while either error call switches it to the error state.
 * Model captures a file's name and formatted size once, when it is built.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import java.io.File;
import java.text.DecimalFormat;

public class AttachmentWidget extends RelativeLayout implements AlsmApi.IUploadProgressListener {

    private ProgressBar mProgressBar;
    private AbsTextView mFileNameTextView;
    private AbsTextView mFileSizeTextView;
    private AbsTextView mErrorText;
    private View mDivider;

    private ImageView mIconView;

    public AttachmentWidget(Context context) {
        this(context, null);
    }

    public AttachmentWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachmentWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AttachmentWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates into this layout, which must happen before the findViewById calls below.
        inflater.inflate(R.layout.widget_attachment, this);
        mProgressBar = (ProgressBar) findViewById(co.galtefen.localogyplace19.R.id.progress_bar);
        mIconView = (ImageView) findViewById(R.id.file_icon);
        mFileNameTextView = (AbsTextView) findViewById(R.id.name_text);
        mFileSizeTextView = (AbsTextView) findViewById(R.id.size_text);
        mErrorText = (AbsTextView) findViewById(R.id.error_text);
        mDivider = findViewById(R.id.divider);
    }

    public void updateProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void setModel(Model fileModel) {
        // Resets any earlier error first, so a reused widget shows normal content again.
        setError(false);
        mFileNameTextView.setText(fileModel.mFileName);
        mFileSizeTextView.setText(fileModel.mFileSize);
    }

    @Override
    public void onProgressUpdate(double percentageComplete) {
        // Treats the input as a fraction: 0.456 becomes 45.6 and is truncated to 45.
        int progress = (int) (percentageComplete * 100);
        updateProgress(progress);
    }

    public void onUploadError(String errorMessage) {
        mErrorText.setText(errorMessage);
        setError(true);
    }

    public void onUploadError(SR messageResource) {
        mErrorText.setTextCompat(messageResource);
        setError(true);
    }

    /**
     * Each state sets the icon and shows either the error text or the name and size texts, never
     * both.
     */
    private void setError(boolean isEnabled) {
        if(isEnabled) {
            mIconView.setImageResource(R.drawable.ic_upload_failed);
            mErrorText.setVisibility(View.VISIBLE);
            mFileNameTextView.setVisibility(View.GONE);
            mFileSizeTextView.setVisibility(View.GONE);

        } else {
            mIconView.setImageResource(R.drawable.ic_attachment);
            mErrorText.setVisibility(View.GONE);
            mFileNameTextView.setVisibility(View.VISIBLE);
            mFileSizeTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setDividerVisibility(boolean isVisible) {
        if(isVisible) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the divider's space, so the row height does not shift.
            mDivider.setVisibility(View.INVISIBLE);
        }
    }

    public static class Model {
        private String mFileName;
        private String mFileSize;

        /**
         * File.length() returns 0 for a missing file, so such a file shows as 0.00 Kb.
         */
        public Model(File file) {
            mFileName = file.getName();
            mFileSize = getSizeFormatted(file.length());
        }

        /**
         * Sizes below one mebibyte show in Kb, anything larger in Mb, with two decimals. For
         * example, 1536 bytes gives 1.50 Kb and 3145728 bytes gives 3.00 Mb. DecimalFormat uses
         * the default locale's decimal separator.
         */
        private String getSizeFormatted(long sizeInBytes) {
            DecimalFormat df = new DecimalFormat("0.00");

            float sizeKb = 1024.0f;
            float sizeMb = sizeKb * sizeKb;

            // Dividing by a float avoids integer truncation of the long byte count.
            if (sizeInBytes < sizeMb)
                return df.format(sizeInBytes / sizeKb) + " Kb";
            else
                return df.format(sizeInBytes / sizeMb) + " Mb";
        }
    }

}
