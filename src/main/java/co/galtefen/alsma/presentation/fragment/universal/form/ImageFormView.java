/*
 * Renders an image-upload form field whose preview, empty placeholder, hint texts, remove button
 * and title depend on the view state and on styles read from the model. getView inflates and
 * caches the layout, and setState, setData, applyStyles and the remove click all use the views it
 * finds, so it must run first. Data arrives through the entity's data-set listener or through
 * bind, and both render via setData. The listener also resets style flags, reapplies styles and
 * rebuilds child form views inside mRoot. A picked local file is shown by setLocalFile and tracked
 * in mFilePath until setFileId stores an uploaded id in the model and clears the path.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.ImageFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.form.HideIconStyle;
import co.galtefen.alsma.data.model.form.style.general.ForcedEditableStyle;
import co.galtefen.alsma.data.model.form.style.general.ShowTitleStyle;
import co.galtefen.alsma.data.model.form.style.image.BackgroundImageStyle;
import co.galtefen.alsma.data.model.form.style.image.ImgContainStyle;
import co.galtefen.alsma.data.model.form.style.image.PicUploadIconStyle;
import co.galtefen.alsma.data.model.form.style.image.PicUploadTextMaxSizeStyle;
import co.galtefen.alsma.data.model.form.style.image.PicUploadTextStyle;
import co.galtefen.alsma.data.model.form.style.image.PicUploadTextSupportedExtensionsStyle;
import co.galtefen.alsma.data.model.form.style.image.UploadPicStyle;
import co.galtefen.alsma.data.model.form.style.label.ILabelStyle;
import co.galtefen.alsma.data.model.form.style.text.FormTitleStyle;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.other.StylesBinder;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.AbsImageView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.LabelTextView;
import co.galtefen.alsma.utils.DeviceUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFormView extends FormView implements FormView.HasSubmitData, FormView.SingleView, IFormBinder {

    /**
     * The flags are filled by applyStyles. The data-set listener resets the first four to false
     * before reapplying, while isImgContain is reset inside applyStyles itself.
     */
    private boolean mIsShowTitle;
    private boolean mIsForcedEditable;
    private boolean mIsUploadMode;
    private boolean mIsBackgroundImageStyle;
    private boolean isImgContain;
    private FormViewProvider mViewProvider;
    /**
     * Child form views built from the entity's child entities. It stays null until a data set with
     * children arrives, and it is the list that setState and setCurrentLangsEntity propagate to.
     */
    private List<FormView> mChildren;
    /**
     * Kept in step with mChildren: a child is added to both lists only when it produced a view.
     */
    private final List<View> mChildViews = new ArrayList<>();
    private AbsTextView mExtensionText;
    private AbsTextView mSizeText;
    private AbsImageView mTitleImage;
    private LabelTextView mTitleText;
    protected View mTitleLayout;
    private String mPicUploadExtensionsText;
    private String mPicUploadMaxSizeText;
    private String mPicUploadText;
    protected ViewGroup mRoot;
    private View mView;
    /**
     * Absolute path of a locally picked file. It is cleared by the remove button and by setFileId.
     */
    private String mFilePath;
    private String mPicUploadIcon;
    private ImageView mImageView;
    private ImageView mImageRemove;
    private ImageView mIconImageView;
    private TextView mEmptyLabel;
    private View mEmptyLayout;
    private View mMandatory;
    private View mSeparator;
    /**
     * May be null, in which case clicks on the field are dropped.
     */
    private final ImageClickListener mClickListener;


    /**
     * Nothing is inflated here. Only the data-set listener is registered, and it ignores data
     * delivered before getView has built the views.
     */
    public ImageFormView(FormEntity entity, final ImageClickListener clickListener, FormViewProvider viewProvider) {
        super(entity);
        mClickListener = clickListener;
        mViewProvider = viewProvider;
        entity.setOnDataSetListener(data-> {
            ImageFormDataModel imageFormDataModel = (ImageFormDataModel) data;
            // Data that arrives before inflation has no views to draw into, so it is not rendered
            // here.
            if (mView == null) return;
            // applyStyles only sets flags for styles it actually sees, so without this reset a
            // style removed from the model would keep its old effect.
            mIsForcedEditable = false;
            mIsUploadMode = false;
            mIsShowTitle = false;
            mIsBackgroundImageStyle = false;
            applyStyles(getModel().getStyles(IStyle.class));
            // CENTER_CROP is only ever switched on here, never reverted to another scale type.
            if (mIsBackgroundImageStyle) {
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            setData(imageFormDataModel);

            // Children are rebuilt into a fresh list on each data set. The views added to mRoot on
            // earlier calls are removed first.
            for (View oldChild : mChildViews) {
                mRoot.removeView(oldChild);
            }
            mChildViews.clear();
            // The list is presized to the child count, but addChildren skips children without a
            // view, so it can end up shorter.
            if(entity.getChildFormEntities() != null) {
                mChildren = new ArrayList<>(entity.getChildFormEntities().size());
                addChildren(entity.getChildFormEntities());
            }
            updateView();
        });
    }

    /**
     * Clears both the local path and the model's image, then returns the layout to the
     * placeholder. Unlike the EDIT and ADD branches of setState, it shows the size and extension
     * texts even when their style text is empty.
     */
    private final View.OnClickListener mRemoveOnClickListener = v -> {
        mFilePath = null;
        ImageFormDataModel data = getData();
        if (data != null) {
            data.clear();
        }
        mImageView.setImageDrawable(null);
        mImageView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mSizeText.setVisibility(View.VISIBLE);
        mExtensionText.setVisibility(View.VISIBLE);
        mImageRemove.setVisibility(View.GONE);
    };

    /**
     * The preview is shown only when the model has data. With null or empty data nothing is
     * hidden, so the views keep their current visibility. The remove button appears only for a
     * non-null state other than VIEW, and updateView runs in every case.
     */
    private void setData(ImageFormDataModel data) {
        if (data != null) {
            if (data.hasData()) {
                mImageView.setVisibility(View.VISIBLE);
                Glide
                        .with(mImageView.getContext())
                        .load(ImageData.ofImaginable(data))
                        .into(mImageView);
                mEmptyLayout.setVisibility(View.GONE);
                mSizeText.setVisibility(View.GONE);
                mExtensionText.setVisibility(View.GONE);
                if (getState() != null && getState() != ViewState.VIEW) {
                    mImageRemove.setVisibility(View.VISIBLE);
                }
            }
        }
        updateView();
    }

    /**
     * Each child entity becomes a FormView through the provider and gets the current language.
     * Only SingleView children can return a view; the others are neither added nor tracked.
     */
    private void addChildren(List<FormEntity> childrenFormEntities) {
        // An empty list leaves mChildren as the empty list the caller just created.
        if(childrenFormEntities.isEmpty()) {
            return;
        }
        for (FormEntity childrenFormEntity : childrenFormEntities) {
            FormView formView = mViewProvider.getFormView(childrenFormEntity);
            formView.setCurrentLangsEntity(getCurrentLangsEntity());
            View child = null;
            if (formView instanceof FormView.SingleView) {
                child = ((SingleView) formView).getView(mRoot);
            }
            if (child != null) {
                // Children with a FormTitleStyle get WRAP_CONTENT params with CENTER_VERTICAL, a
                // rule that takes effect only when mRoot is a RelativeLayout.
                if (formView.getModel().getStyle(FormTitleStyle.class).isPresent()) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    mRoot.addView(child, layoutParams);
                } else {
                    mRoot.addView(child);
                }
                mChildren.add(formView);
                mChildViews.add(child);
            }
        }
    }

    /**
     * Walks each style once. A recognised type either records a flag or writes text or an icon
     * into a view right away, so the views must already exist. If a style type appears twice, the
     * later one wins. isImgContain is true only when this stream contains an ImgContainStyle.
     */
    private void applyStyles(Stream<IStyle> stylesStream){
        isImgContain = false;
        stylesStream.forEach(style -> {
            if (style instanceof ForcedEditableStyle) {
                mIsForcedEditable = ((ForcedEditableStyle) style).isEnabled();
            } else if (style instanceof ShowTitleStyle) {
                mIsShowTitle = ((ShowTitleStyle) style).isEnabled();
            } else if (style instanceof UploadPicStyle) {
                mIsUploadMode = ((UploadPicStyle) style).isEnabled();
            } else if (style instanceof BackgroundImageStyle) {
                mIsBackgroundImageStyle = ((BackgroundImageStyle) style).isEnabled();
            } else if (style instanceof PicUploadIconStyle) {
                mPicUploadIcon = ((PicUploadIconStyle) style).getValue();
                Glide
                        .with(mIconImageView.getContext())
                        .load(ImageData.ofRelativeUrl(mPicUploadIcon, true))
                        .into(mIconImageView);
            } else if (style instanceof PicUploadTextMaxSizeStyle) {
                mPicUploadMaxSizeText = ((PicUploadTextMaxSizeStyle) style).getValue();
                mSizeText.setText(mPicUploadMaxSizeText);
            } else if (style instanceof PicUploadTextStyle) {
                mPicUploadText = ((PicUploadTextStyle) style).getValue();
                mEmptyLabel.setText(mPicUploadText);
            } else if (style instanceof PicUploadTextSupportedExtensionsStyle) {
                mPicUploadExtensionsText = ((PicUploadTextSupportedExtensionsStyle) style).getValue();
                mExtensionText.setText(mPicUploadExtensionsText);
            } else if (style instanceof ImgContainStyle) {
                isImgContain= true;
            } else if(style instanceof ILabelStyle) {
                StylesBinder.INSTANCE.bindLabelStyle((ILabelStyle) style, mTitleText);
            } else if(style instanceof HideIconStyle) {
                ((HideIconStyle)style).applyStyle(mTitleImage);
            }
        });
    }

    /**
     * Stores the item in the entity with false as the second argument, then renders it directly
     * through setData. Styles passed here are applied without the flag reset that the listener
     * performs. A null item skips rendering, and null styles skip styling.
     */
    @Override
    public void bind(IFormDataModel item, List<? extends IStyle> styles) {
        getFormEntity().setData(item, false);
        if(styles != null) {
            applyStyles(Stream.of(styles));
        }
        if(item != null) {
            this.setData((ImageFormDataModel) item);
        }

    }

    /**
     * Updates children that already exist. Children built later get the language in addChildren
     * instead.
     */
    @Override
    public void setCurrentLangsEntity(Optional<LangsEntity> currentLangsEntity){
        super.setCurrentLangsEntity(currentLangsEntity);
        if(mChildren != null){
            for (FormView formView : mChildren) {
                formView.setCurrentLangsEntity(currentLangsEntity);
            }
        }
    }


    /**
     * Never returns null. When there is no data it returns a new empty model, which is not stored
     * anywhere.
     */
    @Override
    public ImageFormDataModel getSubmitData() {
        return getData() == null ? new ImageFormDataModel() : getData();
    }

    @Override
    protected ImageFormDataModel getData() {
        return (ImageFormDataModel) super.getData();
    }

    /**
     * Applies padding first, then the visibility rules for the given state, and finally passes the
     * same state to every child.
     */
    @Override
    public void setState(ViewState state) {
        super.setState(state);

        // Apply paddings
        int top = 0, bottom = 0;
        if (mView != null) {
            top = DeviceUtils.convertDpToPixel(8, mView.getContext());
            bottom = top;
        }
        // In VIEW, both vertical paddings are set to the element distance, except that the first
        // view from the top gets a top padding of 0. In the other states only the first view is
        // changed, with both vertical paddings set to 0; all other views keep their padding.
        if (state == ViewState.VIEW) {
            ViewGroup layout = mRoot;
            int pad = layout.getContext().getResources().getDimensionPixelSize(R.dimen.form_view_distance_between_elements);
            layout.setPaddingRelative(
                    layout.getPaddingStart(),
                    isFirstViewFromTop() ? 0 : pad,
                    layout.getPaddingEnd(),
                    pad
            );
        } else {
            if (isFirstViewFromTop()) {
                ViewGroup layout = mRoot;
                layout.setPaddingRelative(
                        layout.getPaddingStart(),
                        0,
                        layout.getPaddingEnd(),
                        0
                );
            }
        }

        switch (state) {
            case VIEW:
                // The image margins are reset to 0 first, so that only the forced-editable upload
                // branch below reapplies them.
                mMandatory.setVisibility(View.GONE);
                mSeparator.setVisibility(View.GONE);
                ((ViewGroup.MarginLayoutParams) mImageView.getLayoutParams()).topMargin = 0;
                ((ViewGroup.MarginLayoutParams) mImageView.getLayoutParams()).bottomMargin = 0;
                mImageView.requestLayout();
                if (mIsShowTitle) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                    mTitleText.setText(getModel().getName());
                    Glide
                            .with(mView.getContext())
                            .load(ImageData.ofRelativeUrl(getModel().getImageUrl(), true))
                            .into(mTitleImage);
                } else {
                    mTitleLayout.setVisibility(View.GONE);
                }
                // Forced-editable upload mode makes VIEW act like an editor: it shows either the
                // placeholder or the image together with its remove button. Here the size and
                // extension texts are shown whether or not their text is set.
                if (mIsForcedEditable && mIsUploadMode) {
                    ((ViewGroup.MarginLayoutParams) mImageView.getLayoutParams()).topMargin = top;
                    ((ViewGroup.MarginLayoutParams) mImageView.getLayoutParams()).bottomMargin = bottom;
                    mImageView.requestLayout();
                    if (getData() != null && getData().hasData()) {
                        mEmptyLayout.setVisibility(View.GONE);
                        mSizeText.setVisibility(View.GONE);
                        mExtensionText.setVisibility(View.GONE);
                        mImageView.setVisibility(View.VISIBLE);
                        mImageRemove.setVisibility(View.VISIBLE);
                    } else {
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        mSizeText.setVisibility(View.VISIBLE);
                        mExtensionText.setVisibility(View.VISIBLE);
                        mImageView.setVisibility(View.GONE);
                        mImageRemove.setVisibility(View.GONE);
                    }
                } else {
                    // Plain viewing shows the separator and hides removal. An empty image hides
                    // the whole field; getView(null) returns the cached view because inflation has
                    // already happened.
                    mSeparator.setVisibility(View.VISIBLE);
                    mImageRemove.setVisibility(View.GONE);
                    if (getData() == null || !getData().hasData()) {
                        getView(null).setVisibility(View.GONE);
                    }
                }
                break;
            case EDIT:
                mSeparator.setVisibility(View.GONE);
                mMandatory.setVisibility(getModel().isMandatory() ? View.VISIBLE : View.GONE);
                // The hint texts are shown only when their style supplied text. Otherwise they
                // keep their current visibility.
                if (getData() == null || !getData().hasData()) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mPicUploadMaxSizeText)) {
                        mSizeText.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(mPicUploadExtensionsText)) {
                        mExtensionText.setVisibility(View.VISIBLE);
                    }
                    mImageView.setVisibility(View.GONE);
                    mImageRemove.setVisibility(View.GONE);
                } else {
                    mEmptyLayout.setVisibility(View.GONE);
                    mSizeText.setVisibility(View.GONE);
                    mExtensionText.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                    mImageRemove.setVisibility(View.VISIBLE);
                }
                break;
            // ADD always shows the placeholder and hides the image, whatever data the model holds.
            case ADD:
                mEmptyLayout.setVisibility(View.VISIBLE);
                mMandatory.setVisibility(getModel().isMandatory() ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(mPicUploadMaxSizeText)) {
                    mSizeText.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(mPicUploadExtensionsText)) {
                    mExtensionText.setVisibility(View.VISIBLE);
                }
                mSeparator.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mImageRemove.setVisibility(View.GONE);
                break;
        }

        if(mChildren != null){
            for (FormView formView : mChildren) {
                formView.setState(state);
            }
        }
    }

    /**
     * A file that does not exist is ignored. The file is decoded into a bitmap on the calling
     * thread, and a file that cannot be decoded yields null, which leaves the image empty but
     * visible. The model is not changed; only mFilePath records the pick.
     */
    public void setLocalFile(File file) {
        if (file.exists()) {
            mFilePath = file.getAbsolutePath();
            Bitmap bitmap = BitmapFactory.decodeFile(mFilePath);
            mImageView.setImageBitmap(bitmap);
            mImageView.setVisibility(View.VISIBLE);
            mImageRemove.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
            mSizeText.setVisibility(View.GONE);
            mExtensionText.setVisibility(View.GONE);
        }
    }

    public String getFilePath(){
        return mFilePath;
    }

    /**
     * Inflates once and caches the result. The first call needs a non-null parent for its context,
     * and later calls ignore the parent. Styles and image height are reapplied on every call.
     */
    @Override
    public View getView(ViewGroup parent) {
        if (mView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            mView = inflater.inflate(R.layout.form_view_image, parent, false);
            mRoot = mView.findViewById(R.id.image_root_container);


            mView.setOnClickListener(view -> {
                // Clicks reach the listener only in forced-editable mode or in a state other than
                // VIEW.
                if (mIsForcedEditable || getState() != ViewState.VIEW) {
                    if (mClickListener != null) {
                        mClickListener.onFormClick(ImageFormView.this);
                    }
                }
            });

            if (isFirstViewFromTop()) {
                mRoot.setPaddingRelative(
                        mRoot.getPaddingStart(),
                        0,
                        mRoot.getPaddingEnd(),
                        mRoot.getPaddingBottom()
                );
            }

            mImageView = (ImageView) mView.findViewById(R.id.image);
            mIconImageView = (ImageView) mView.findViewById(R.id.icon);
            mImageRemove = (ImageView) mView.findViewById(R.id.image_remove);
            mEmptyLabel = (TextView) mView.findViewById(co.galtefen.localogyplace19.R.id.empty_label);
            mTitleLayout = mView.findViewById(R.id.title_layout);
            mTitleImage = (AbsImageView) mView.findViewById(R.id.title_image);
            mTitleText = (LabelTextView) mView.findViewById(R.id.title_text);
            mExtensionText = (AbsTextView) mView.findViewById(R.id.extension_text);
            mSizeText = (AbsTextView) mView.findViewById(R.id.size_text);
            mEmptyLayout = mView.findViewById(R.id.empty_layout);
            mEmptyLayout.setVisibility(View.GONE);
            mMandatory = mView.findViewById(R.id.mandatory);
            // Uses INVISIBLE, which keeps the space, while setState later uses GONE.
            mMandatory.setVisibility(getState() == ViewState.VIEW || !getModel().isMandatory() ? View.INVISIBLE : View.VISIBLE);
            mSeparator = mView.findViewById(R.id.separator);
            applyMarginsAndPaddings();

            // Starts with the model name. It can be replaced by the forced-editable upload text
            // below or by PicUploadTextStyle inside applyStyles.
            mEmptyLabel.setText(getModel().getName());

            Glide
                    .with(mIconImageView.getContext())
                    .load(ImageData.ofImaginable(getModel()))
                    .into(mIconImageView);

            mImageRemove.setOnClickListener(mRemoveOnClickListener);
            mImageRemove.setVisibility(View.GONE);
        }
        // This is read before applyStyles runs below, so it reflects an earlier style application,
        // not this call.
        if (mIsForcedEditable) {
            mEmptyLabel.setText(TextUtils.isEmpty(mPicUploadText)
                    ? App.getString(mView.getContext(), SR.upload_pic_text)
                    : mPicUploadText);
        }

        applyStyles(getModel().getStyles(IStyle.class));
        if (mIsBackgroundImageStyle) {
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // ImgContainStyle makes the image fill the parent's height; otherwise the height is fixed
        // at 142 dp.
        if (isImgContain) {
            mImageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mImageView.setLayoutParams(mImageView.getLayoutParams());
        } else {
            int height = DeviceUtils.convertDpToPixel(142, mView.getContext());
            mImageView.getLayoutParams().height = height;
            mImageView.setLayoutParams(mImageView.getLayoutParams());
        }
        return mView;
    }

    /**
     * Pads the title with 19.2 dp at the start and 11.5 dp at top and bottom. The method is
     * protected so that subclasses can change it.
     */
    protected void applyMarginsAndPaddings() {
        mTitleLayout.setPaddingRelative(
                toDP(19.2f),
                toDP(11.5f),
                0,
                toDP(11.5f)
        );
    }

    private int toDP(float dp){
        return DeviceUtils.convertDpToPixel(dp, mView.getContext());
    }

    /**
     * Replaces the image with an uploaded id and drops the local path before storing the model
     * with true. With no data, getSubmitData supplies a new model, which is cleared, given the id
     * and stored.
     */
    public void setFileId(String fileName){
        ImageFormDataModel submitData = getSubmitData();
        submitData.clear();
        submitData.setId(fileName);
        mFilePath = null;
        getFormEntity().setData(submitData, true);
    }

    /**
     * Called from the field's click handler with this view, so the caller can start picking an
     * image.
     */
    public interface ImageClickListener {
        void onFormClick(ImageFormView view);
    }
}
