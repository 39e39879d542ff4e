/*
 * Shows a form field for one attached file, through a data-binding layout inflated once in
 * getView. The field's data is an ImageFormDataModel on the form entity. A newly picked local file
 * is kept only as a path in mFileUrl until setFileId replaces it with a server id. setupView
 * decides the label, the action button and visibility from that path, the stored data and the view
 * state; it runs on data changes, state changes and after a pick. The action button either opens a
 * video in an external player or asks the events handler to load the file.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.ImageFormDataModel;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.drawable.DrawablePlaceholder;
import co.galtefen.databinding.LayoutFileFormViewBinding;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class FileFormView extends FormView implements FormView.SingleView, FormView.HasSubmitData {

	/**
	 * Matched with a case-sensitive endsWith on the stored URL, so an upper-case suffix is not
	 * treated as video.
	 */
	private final List<String> VIDEO_ENDING = Arrays.asList("m4v", "mp4", "mov", "mpeg", "mpg");
	private String TAG = FileFormView.class.getCanonicalName();
	private String mFileUrl;
	private final IFormDataProvider mDataProvider;
	private final IFormEventsHandler mEventsHandler;
	private final IStringResources mStringResources;
	private LayoutFileFormViewBinding mBinding;

	public FileFormView(FormEntity formEntity, IFormDataProvider fileUrlResolver, IFormEventsHandler eventsHandler) {
		super(formEntity);
		mDataProvider = fileUrlResolver;
		mEventsHandler = eventsHandler;

		formEntity.setOnDataSetListener(field -> {
			setupView();
			checkVisibility();
		});
		App app = App.getApplication(AbsContext.getInstance().getContext());
		mStringResources = app.getStringResources();
	}

	public String getFileUrl() {
		return mFileUrl;
	}

	/**
	 * Reuses or creates the entity's data object, empties it and stores only the new id. Clearing
	 * the local path makes setupView show the stored data again.
	 */
	public void setFileId(String fileId) {
		ImageFormDataModel data = getSubmitData();
		data.clear();
		data.setId(fileId);
		mFileUrl = null;
		getFormEntity().setData(data, true);
	}

	/**
	 * When the entity holds no data yet, a new empty model is registered on it before being
	 * returned.
	 */
	@Override
	public ImageFormDataModel getSubmitData() {
		ImageFormDataModel result = getData() == null ? new ImageFormDataModel() : getData();
		if (getData() == null)
			getFormEntity().setData(result, true);
		return result;
	}

	@Override
	protected ImageFormDataModel getData() {
		return (ImageFormDataModel) super.getData();
	}

	@Override
	public View getView(ViewGroup viewGroup) {
		if (mBinding == null) {
			mBinding = LayoutFileFormViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
			SpannableStringBuilder hint = new SpannableStringBuilder(getModel().getName());
			mBinding.setHint(hint);
			mBinding.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_file_download, 0, 0, 0);
			mBinding.setLoadTopImage(ImageData.ofImaginable(getModel()));
			mBinding.setLoadImagePlaceholder(new DrawablePlaceholder());
			setupView();
			// The callback parameter shadows the field name, so the assignment goes through this
			// to store the picked path.
			mBinding.setSelectClickListener(v -> mDataProvider.pickFile(mFileUrl, mFileUrl -> {
				this.mFileUrl = mFileUrl;
				setupView();
			}));
			mBinding.setActionClickListener(v -> {
				// Videos open in an external viewer from the resolved full URL with an mp4 type;
				// other files are handed to the events handler by id.
				if (isVideoUrl()) {
					AlsmSDK app = AlsmSDK.getInstance();
					String fileUrl = app.getFileUrProvider().provideFileUrlWithRelativeUrlSlashCheck(getData().getImageUrl());
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
					intent.setDataAndType(Uri.parse(fileUrl), "video/mp4");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					AbsContext.getInstance().getContext().startActivity(intent);
				} else {
					mEventsHandler.startLoadFile(getData().getImageId());
				}
			});
		}
		return mBinding.getRoot();
	}

	@Override
	protected void checkVisibility() {
		super.checkVisibility();

	}

	@Override
	public void setState(ViewState state) {
		super.setState(state);
		setupView();
	}

	private boolean isVideoUrl() {
		if ((getData() != null) && (getData().getImageUrl() != null)) {
			for (String ending : VIDEO_ENDING) {
				if (getData().getImageUrl().endsWith(ending)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Does nothing before getView has created the binding. A picked local path takes priority and
	 * shows its file name. Otherwise stored data shows the action in VIEW or its id in the
	 * editable states. Missing data hides the field in VIEW and otherwise shows an upload prompt.
	 */
	private void setupView() {
		if (mBinding != null) {
			mBinding.getRoot().setVisibility(View.VISIBLE);
			if (isVideoUrl()) {
				mBinding.actionButton.setCompoundDrawablesWithIntrinsicBounds(
						VectorDrawableCompat.create(AbsContext.getInstance().getContext().getResources(), R.drawable.ic_play_video, null), null, null, null);
				mBinding.actionButton.setText(mStringResources.getString(SR.play_btn_text));
			}

			SpannableStringBuilder hint = new SpannableStringBuilder();
			if (!TextUtils.isEmpty(mFileUrl)) {
				hint.append(new File(mFileUrl).getName());
				mBinding.setHint(hint);
				mBinding.setHasAction(false);
			} else {
				ImageFormDataModel data = getData();
				ViewState state = getState();
				if (data != null && data.hasData()) {
					if (state == ViewState.VIEW) {
						mBinding.setHasAction(true);
					} else {
						mBinding.setHasAction(false);

						// A mandatory field gets a red asterisk spanning just the first character
						// of the hint.
						if (getModel().isMandatory()) {
							hint.append("*");
							hint.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, 33);
						}
						hint.append(getData().getImageId());
						mBinding.setHint(hint);
					}
				} else if (state == ViewState.VIEW) {
					// In VIEW state a field with nothing attached is hidden rather than left
					// blank.
					mBinding.getRoot().setVisibility(View.GONE);
				} else {
					mBinding.setHasAction(false);
					if (getModel().isMandatory()) {
						hint.append("*");
						hint.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, 33);
					}
					hint.append(App.getString(mBinding.getRoot().getContext(), SR.upload_file_text));
					mBinding.setHint(hint);
				}
			}
		}
	}
}
