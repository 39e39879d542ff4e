package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer;
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.IconWithoutTitle;
import co.galtefen.alsma.data.model.form.style.ad.FillBg;
import co.galtefen.alsma.data.model.form.style.ad.FontStyle;
import co.galtefen.alsma.data.model.form.style.ad.TextAlign;
import co.galtefen.alsma.data.model.form.style.ad.TextDecoration;
import co.galtefen.alsma.data.model.form.style.form.HideIconStyle;
import co.galtefen.alsma.data.model.form.style.general.ForcedEditableStyle;
import co.galtefen.alsma.data.model.form.style.general.HAlignStyle;
import co.galtefen.alsma.data.model.form.style.general.LeftLabelStyle;
import co.galtefen.alsma.data.model.form.style.general.SurveyStyle;
import co.galtefen.alsma.data.model.form.style.general.VAlignStyle;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;
import co.galtefen.alsma.data.model.form.style.label.ILabelStyle;
import co.galtefen.alsma.data.model.form.style.label.LabelHAlign;
import co.galtefen.alsma.data.model.form.style.label.LabelVAlign;
import co.galtefen.alsma.data.model.form.style.text.FormTitleStyle;
import co.galtefen.alsma.data.model.form.style.text.GravityStyle;
import co.galtefen.alsma.data.model.form.style.text.HintResourceStyle;
import co.galtefen.alsma.data.model.form.style.text.RichTextStyle;
import co.galtefen.alsma.data.model.form.style.wow.StringToQrStyle;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.other.StylesBinder;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.StyleableRelativeLayout;
import co.galtefen.alsma.presentation.view.text.AbsEditText;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.ContentTextView;
import co.galtefen.alsma.presentation.view.text.FontsHelper;
import co.galtefen.alsma.utils.BitmapUtils;
import co.galtefen.alsma.utils.CollectionsUtil;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.RichTextHandler;
import co.galtefen.alsma.utils.glide.HideImageRequestListener;
import co.galtefen.databinding.FormViewTextBinding;
import co.galtefen.databinding.StubFormLeftLabelBinding;
import co.galtefen.databinding.StubFormTitleBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TextFormView extends FormView implements FormView.SingleView, FormView.HasSubmitData, IValidateFormVew, FormView.MultiLanguageView, IFormBinder {

    /**
     * Longest saved value shown in full as the edit hint. A 150-character value becomes its first
     * 100 characters plus "...".
     */
    private static final int MAX_HINT_SIZE = 100;

    protected View mView;
    protected StyleableRelativeLayout mRoot;
    private FormViewTextBinding mBinding;
    protected ContentTextView mText;
    protected View mBottomestSeparator;
    protected View mTopSeparator;
    protected View mBottomSeparator;
    protected ImageView mQrImageView;
    protected AbsEditText mEditText;
    private TextPaint mTextPaint;
    /**
     * Per-language values collected in edit states. setText merges incoming data into it,
     * onSaveData writes typed text into it, and clear replaces it with an empty model.
     */
    private TextLocaleFormDataModel mSavedData;
    private Optional<TextDecoration.Decoration> mDecoration;
    private RichTextHandler mRichTextHandler;

    /**
     * Length limits are read once from the model at construction; validate compares the visible
     * text length against them.
     */
    private int minCount;
    private int maxCount;

    private boolean areStylesChecked;
    protected StubFormTitleBinding mTitleBinding;
    private StubFormLeftLabelBinding mLeftLabelBinding;
    private FormViewProvider mFormViewProvider;

    private boolean mIsForcedEditable;
    private boolean mIsSurveyStyle;
    private boolean mIsInQrMode;
    private boolean mIsRichText;
    private boolean mIsLeftLabel;
    private boolean mIsIconWithoutTitle;
    private boolean mIsFormTitleStyle;

    /**
     * Requires a context that can supply a LayoutInflater. The title and left-label stubs are
     * chosen here from the model's styles.
     */
    public TextFormView(FormEntity model, Context context, FormViewProvider formViewProvider) {
        super(model);
        mSavedData = new TextLocaleFormDataModel();

        minCount = model.getModel().getMinCharLength();
        maxCount = model.getModel().getMaxCharLength();

        mFormViewProvider = formViewProvider;
        mRichTextHandler = new RichTextHandler();
        // Whenever new data is set on the entity, the form-title flag is recomputed from the model
        // and the whole view is refreshed, so text and styles follow the data.
        model.setOnDataSetListener((newData) -> {
            mIsFormTitleStyle = false;
            Optional<FormTitleStyle> formTitleStyle = getModel().getStyle(FormTitleStyle.class);
            mIsFormTitleStyle = formTitleStyle.isPresent() && formTitleStyle.get().getValue();
            invalidateView();
        });

        LayoutInflater ly = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = FormViewTextBinding.inflate(ly);
        mView = mBinding.getRoot();
        mRoot = mBinding.rootContainer;
        mText = mBinding.text;
        mBottomestSeparator = mBinding.bottomestSeparator;
        mTopSeparator = mBinding.topSeparator;
        mBottomSeparator = mBinding.bottomSeparator;
        // At this point neither stub is inflated and mTitleBinding is null, so only the text
        // padding takes effect. inflateTitle applies the title margins itself later.
        applyMarginsAndPaddings();

        mIsLeftLabel = getModel().getStyle(LeftLabelStyle.class).isPresent();
        mIsIconWithoutTitle = getModel().getStyle(IconWithoutTitle.class).isPresent();

        // The left-label stub serves both the left-label and the icon-only styles; the top title
        // is inflated only when neither applies and the model has a title.
        if (mIsLeftLabel || mIsIconWithoutTitle) {
            inflateLeftLabel();
        }

        if (!mIsLeftLabel && !mIsIconWithoutTitle && hasTitle()) {
            inflateTitle();
        }

        // Each of these calls acts only on whichever label binding is non-null.
        setTitle();
        setTitleIcon();

        // The view-mode text appends the children's values, so any child receiving localized text
        // data re-renders this field from its own current data.
        Stream.of(model.getChildFormEntities()).forEach(form -> {
            form.setOnDataSetListener(childModel -> {
                if (childModel instanceof TextLocaleFormDataModel) {
                    setText(getData());
                }
            });
        });
    }

    /**
     * Leaves only the icon visible by hiding the text label and the mandatory marker in whichever
     * label kinds exist.
     */
    private void setOnlyTitleIcon() {
        if (mLeftLabelBinding != null) {
            mLeftLabelBinding.leftLabelTitle.setVisibility(View.GONE);
            mLeftLabelBinding.mandatoryLeftLabel.setVisibility(View.GONE);
        }

        if (mTitleBinding != null) {
            mTitleBinding.title.setVisibility(View.GONE);
            mTitleBinding.mandatory.setVisibility(View.GONE);
        }
    }

    private void setTitle() {
        if (mLeftLabelBinding != null) {
            mLeftLabelBinding.leftLabelTitle.setText(getModel().getName());
        }

        if (mTitleBinding != null) {
            mTitleBinding.title.setText(getModel().getName());
        }
    }

    /**
     * Loads the model's image with Glide into each existing label icon and gives the listener that
     * same image view.
     */
    private void setTitleIcon() {
        if (mLeftLabelBinding != null) {
            Glide.with(mLeftLabelBinding.leftLabelTitleImage.getContext()).load(ImageData.ofImaginable(getModel()))
                    .listener(new HideImageRequestListener<>(mLeftLabelBinding.leftLabelTitleImage))
                    .into(mLeftLabelBinding.leftLabelTitleImage);
        }

        if (mTitleBinding != null) {
            Glide.with(mTitleBinding.image.getContext()).load(ImageData.ofImaginable(getModel()))
                    .listener(new HideImageRequestListener<>(mTitleBinding.image))
                    .into(mTitleBinding.image);
        }
    }

    /**
     * The mandatory marker shows only outside VIEW state and only for mandatory models.
     */
    private void setMandatory() {
        if (mLeftLabelBinding != null) {
            mLeftLabelBinding.mandatoryLeftLabel.setVisibility(getState() != ViewState.VIEW && getModel().isMandatory() ? View.VISIBLE : View.GONE);
        }

        if (mTitleBinding != null) {
            mTitleBinding.mandatory.setVisibility(getState() != ViewState.VIEW && getModel().isMandatory() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * The isInflated guard makes repeated calls no-ops. After the first inflation, the label is
     * filled with the title, icon and mandatory state that earlier calls skipped while the binding
     * was null.
     */
    private void inflateLeftLabel() {
        if (!mBinding.leftLabelStub.isInflated()) {
            mBinding.leftLabelStub.getViewStub().inflate();
            mLeftLabelBinding = (StubFormLeftLabelBinding) mBinding.leftLabelStub.getBinding();
            setTitle();
            setTitleIcon();
            setMandatory();
        }

    }

    /**
     * Also applies the title margins, because applyMarginsAndPaddings ran before this stub
     * existed.
     */
    private void inflateTitle() {
        if (!mBinding.titleStub.isInflated()) {
            mBinding.titleStub.getViewStub().inflate();
            mTitleBinding = (StubFormTitleBinding) mBinding.titleStub.getBinding();
            setTitle();
            setTitleIcon();
            setMandatory();
            applyMarginsAndPaddingForTitle();
        }
    }

    /**
     * The inflated stub root is the QR image view itself; it is reused on later calls.
     */
    private void inflateQr() {
        if (!mBinding.qrImageViewStub.isInflated()) {
            mBinding.qrImageViewStub.getViewStub().inflate();
            mQrImageView = (ImageView) mBinding.qrImageViewStub.getRoot();
        }
    }

    public FormViewTextBinding getBinding() {
        return mBinding;
    }

    /**
     * Resets every flag and the hint to its default before re-applying the model's styles, so a
     * style no longer on the model does not leave its effect set. HintResourceStyle can then
     * override the default hint during the pass.
     */
    private void checkStyles() {
        mIsForcedEditable = false;
        mIsSurveyStyle = false;
        mIsRichText = false;
        mIsInQrMode = false;
        mIsLeftLabel = false;

        if (mEditText != null) {
            mEditText.setHintCompat(SR.type_here);
        }
        mDecoration = Optional.empty();

        applyStyles(getModel().getStyles());

        areStylesChecked = true;
    }

    /**
     * The extra styles are applied on top of the current state without a reset. A non-null model
     * must be a TextLocaleFormDataModel or the cast throws. A null model skips setText but is
     * still stored on the entity.
     */
    @Override
    public void bind(IFormDataModel model, @Nullable List<? extends IStyle> styles) {
        if (styles != null) {
            applyStyles(styles);
        }

        if (model != null) {
            setText((TextLocaleFormDataModel) model);
        }

        getFormEntity().setData(model, false);

        // In VIEW state the icon-only style shows the left icon alone and hides the top title.
        if (mIsIconWithoutTitle && getState().equals(ViewState.VIEW)) {
            if (mLeftLabelBinding == null) {
                inflateLeftLabel();
            }

            mLeftLabelBinding.leftLabelLayout.setVisibility(View.VISIBLE);
            mLeftLabelBinding.leftLabelTitle.setVisibility(View.GONE);
            mLeftLabelBinding.mandatoryLeftLabel.setVisibility(View.GONE);

            if (mTitleBinding != null) {
                mTitleBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Walks the styles once, dispatching each through the instanceof chain, then applies the
     * field's horizontal alignment and decoration after the loop. The icon-only flag is reset
     * here, so a list without IconWithoutTitle clears it.
     */
    private void applyStyles(@NonNull List<? extends IStyle> styles) {
        mIsIconWithoutTitle = false;
        Stream.of(styles).forEach(style -> {
            // Field alignment is deferred to the pass after the loop; the label alignment variants
            // continue into the chain and reach applyTitleStyle.
            if ((style instanceof HAlignStyle || style instanceof VAlignStyle) && !(style instanceof LabelVAlign || style instanceof LabelHAlign)) {
                // field alignment is applied separately below
                return;
            }

            // Generic styles are tried on the root container first and then on the text. Label
            // styles are excluded so they reach applyTitleStyle, and a style neither view supports
            // falls through to the chain below.
            if (style instanceof IStyleApplyHelper && !(style instanceof ILabelStyle)) {
                IStyleApplyHelper styleHelper = (IStyleApplyHelper) style;
                if (styleHelper.isSupported(mRoot)) {
                    styleHelper.applyStyle(mRoot);
                    return;
                }
                if (styleHelper.isSupported(mText)) {
                    styleHelper.applyStyle(mText);
                    return;
                }
            }

            if (style instanceof ILabelStyle) {
                applyTitleStyle((ILabelStyle) style);

            } else if (style instanceof FontStyle) {
                // Only the bold weight changes the typeface; other weights leave it as it is.
                if (((FontStyle) style).getWeight() == FontStyle.Style.BOLD) {
                    mText.setTypeface(FontsHelper.getTypeFace(mView.getContext(), mView.getContext().getString(R.string.bold)));
                }

            } else if (style instanceof FormTitleStyle) {
                // Turns the text into a large, bold, transparent-background title and hides the
                // separate title row and the top separator.
                if (((FormTitleStyle) style).getValue()) {
                    if (mTitleBinding != null) {
                        mTitleBinding.getRoot().setVisibility(View.GONE);
                    }

                    mText.setBackgroundColor(ContextCompat.getColor(mText.getContext(), R.color.transparent));
                    mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mView.getContext().getResources().getDimensionPixelSize(R.dimen.forms_text_field_large_text_size));
                    mText.setTypeface(FontsHelper.getTypeFace(mView.getContext(), mView.getContext().getString(R.string.bold)));
                    mTopSeparator.setVisibility(View.GONE);
                }
            } else if (style instanceof GravityStyle) {
                // Only CENTER is handled; other gravity values leave the text gravity untouched.
                if (((GravityStyle) style).getValue().equals(GravityStyle.Gravity.CENTER)) {
                    mText.setGravity(Gravity.CENTER_HORIZONTAL);
                }

            } else if (style instanceof LeftLabelStyle) {
                // updateLeftLabel re-reads LeftLabelStyle from the model. A LeftLabelStyle passed
                // only through bind, and absent from the model, therefore leaves mIsLeftLabel
                // false.
                mIsLeftLabel = true;
                updateLeftLabel();

            } else if (style instanceof TextAlign) {
                mText.setGravity(((TextAlign) style).getGravity());

            } else if (style instanceof ForcedEditableStyle) {
                mIsForcedEditable = true;

            } else if (style instanceof SurveyStyle) {
                mIsSurveyStyle = true;

            } else if (style instanceof HintResourceStyle && mEditText != null) {
                CharSequence string = App.getApplication(mEditText.getContext())
                        .getStringResources().getString(((HintResourceStyle) style).getValue());
                mEditText.setHint(string);
                return;

            } else if (style instanceof TextDecoration) {
                mDecoration = Optional.ofNullable(((TextDecoration) style).getValue());

            } else if (style instanceof HideIconStyle) {
                if (mLeftLabelBinding != null) {
                    ((HideIconStyle) style).applyStyle(mLeftLabelBinding.leftLabelTitleImage);
                }
                if (mTitleBinding != null) {
                    ((HideIconStyle) style).applyStyle(mTitleBinding.image);
                }
            } else if (style instanceof RichTextStyle) {
                mIsRichText = true;

            } else if (style instanceof StringToQrStyle) {
                // Builds the QR code from the current language's value at the moment the style is
                // seen.
                showAsQr(getStringData());

            } else if (style instanceof FillBg) {
                // The same fill colour goes to the text and to each label binding that is
                // inflated.
                if (mBinding != null) {
                    mBinding.text.setBackgroundColor(((FillBg) style).getValue());
                }

                if (mTitleBinding != null) {
                    mTitleBinding.title.setBackgroundColor(((FillBg) style).getValue());
                }

                if (mLeftLabelBinding != null) {
                    mLeftLabelBinding.leftLabelTitle.setBackgroundColor(((FillBg) style).getValue());
                }
            } else if (style instanceof IconWithoutTitle) {
                mIsIconWithoutTitle = true;
            }
        });

        // Only the first non-label HAlignStyle counts. It always sets the under-title container's
        // gravity, and it reaches the text unless it is LEFT in left-label mode. For example, LEFT
        // with a left label aligns only the container.
        Stream.of(styles)
                .filter(style -> style instanceof HAlignStyle && !(style instanceof LabelHAlign))
                .findFirst()
                .executeIfPresent(style -> {
                    HAlignStyle halignStyle = (HAlignStyle) style;
                    halignStyle.applyStyle(mBinding.underTitleContainer::applyGravity);
                    if (halignStyle.getValue() != TextAlign.HorAlign.LEFT) {
                        halignStyle.applyStyle(mBinding.text);
                    } else if (!mIsLeftLabel) {
                        halignStyle.applyStyle(mBinding.text);
                    }
                });

        // An absent decoration resets the text to Decoration.NONE, so a previous decoration is
        // undone.
        mDecoration.ifPresentOrElse(this::applyDecoration, this::removeDecoration);
    }

    /**
     * The same label style is bound to every label that currently exists; labels not yet inflated
     * do not receive it.
     */
    private void applyTitleStyle(ILabelStyle style) {
        if (mTitleBinding != null) {
            StylesBinder.INSTANCE.bindLabelStyle(style, mTitleBinding.title);
        }

        if (mLeftLabelBinding != null) {
            StylesBinder.INSTANCE.bindLabelStyle(style, mLeftLabelBinding.leftLabelTitle);
        }
    }

    private void applyDecoration(TextDecoration.Decoration decoration) {
        mText.applyStyle(decoration);
    }

    private void removeDecoration() {
        mText.applyStyle(TextDecoration.Decoration.NONE);
    }

    /**
     * Enters QR mode by hiding the text and the left label, then sizes and fills the QR image.
     */
    private void showAsQr(String data) {
        mIsInQrMode = true;

        mText.setVisibility(View.GONE);

        if (mLeftLabelBinding != null) {
            mLeftLabelBinding.getRoot().setVisibility(View.GONE);
        }

        inflateQr();

        // Empty data, or any state other than VIEW, hides the image instead of drawing it.
        boolean dataAreBad = TextUtils.isEmpty(data) || getState() != ViewState.VIEW;
        Point screenSize = DeviceUtils.getScreenSize(mView.getContext());
        // The square side is 60% of the screen width; for example, a 1080 px wide screen gives 648
        // px. The layout params change only when the size differs, which avoids a relayout on
        // every call.
        int qrSize = (int) (screenSize.x * 0.6f);
        if (mQrImageView.getLayoutParams().width != qrSize) {
            mQrImageView.getLayoutParams().width = qrSize;
            mQrImageView.getLayoutParams().height = qrSize;
            mQrImageView.requestLayout();
        }
        mQrImageView.setVisibility(dataAreBad ? View.GONE : View.VISIBLE);
        if (!dataAreBad) {
            try {
                Bitmap bitmap = BitmapUtils.INSTANCE.stringToQrImage(data, qrSize);
                mQrImageView.setImageBitmap(bitmap);
            } catch (WriterException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Returns null when no language is selected. Containers without a language are first stamped
     * with the current one, which changes the data model itself. Otherwise the first container
     * matching the language wins; in mixed-language mode every container matches, so the first one
     * is taken. For example, with [1:"a", 2:"b"] and language 2 the result is "b", and in mixed
     * mode it is "a".
     */
    private String getStringData() {
        Long currentLanguage = getCurrentLanguageId().orElse(null);
        Optional<List<StringMultilocaleDataContainer>> list = Optional.ofNullable(getData())
                .map(TextLocaleFormDataModel::getValue);

        list.ifPresent(l -> Stream.of(l)
                .filter(it -> it.getLangId() == null)
                .forEach(it -> it.setLangId(currentLanguage)));

        return (currentLanguage == null
                ? Optional.<StringMultilocaleDataContainer>empty()
                : list.stream()
                .flatMap(Stream::of)
                .filter(container ->
                        (container.getLangId() != null && container.getLangId().equals(currentLanguage)) ||
                                (getCurrentLangsEntity().isPresent() && getCurrentLangsEntity().get().isMixedLanguage()))
                .findFirst()).map(StringMultilocaleDataContainer::getValue).orElse(null);

    }

    /**
     * The left label stays hidden unless the model has LeftLabelStyle or the icon-only flag is
     * set. When shown, it replaces the top title.
     */
    private void updateLeftLabel() {
        mIsLeftLabel = getModel().getStyle(LeftLabelStyle.class).isPresent();

        Context context = mBinding.getRoot().getContext();

        if (!mIsLeftLabel && !mIsIconWithoutTitle) {
            if (mLeftLabelBinding != null) {
                mLeftLabelBinding.getRoot().setVisibility(View.GONE);
            }

        } else {
            if (mLeftLabelBinding == null) {
                inflateLeftLabel();
            }

            // Outside VIEW state the label shows the mandatory marker and gets 20.4 dp of top
            // padding; in VIEW state both are removed.
            if (!getState().equals(ViewState.VIEW)) {
                mLeftLabelBinding.mandatoryLeftLabel.setVisibility(getModel().isMandatory() ? View.VISIBLE : View.GONE);
                mLeftLabelBinding.leftLabelLayout.setPadding(0, DeviceUtils.convertDpToPixel(20.4f, context), 0, 0);
            } else {
                mLeftLabelBinding.mandatoryLeftLabel.setVisibility(View.GONE);
                mLeftLabelBinding.leftLabelLayout.setPadding(0, 0, 0, 0);
            }

            if (mTitleBinding != null) {
                mTitleBinding.getRoot().setVisibility(View.GONE);
            }

            mLeftLabelBinding.getRoot().setVisibility(View.VISIBLE);

            // The text label and its marker are hidden for icon-only mode or when the model has no
            // title, which leaves just the icon.
            if (mIsIconWithoutTitle || !hasTitle()) {
                mLeftLabelBinding.leftLabelTitle.setVisibility(View.GONE);
                mLeftLabelBinding.mandatoryLeftLabel.setVisibility(View.GONE);
            } else {
                mLeftLabelBinding.leftLabelTitle.setVisibility(View.VISIBLE);
            }

            setTitle();
            setTitleIcon();
        }
    }

    /**
     * A language change re-runs the full refresh so that the hint, the text and the QR code use
     * the new language.
     */
    @Override
    public void setCurrentLangsEntity(Optional<LangsEntity> currentLangsEntity) {
        super.setCurrentLangsEntity(currentLangsEntity);
        invalidateView();
    }

    private void invalidateView() {

        if (!getState().equals(ViewState.VIEW) && mEditText == null && !mBinding.editTextStub.isInflated()) {
            mBinding.editTextStub.getViewStub().inflate();
            mEditText = (AbsEditText) mBinding.editTextStub.getRoot();
        }

        checkStyles();

        setText(getData());

        // Same icon-only layout as in bind and setState, re-applied after the style pass may have
        // changed the labels.
        if (mIsIconWithoutTitle && getState().equals(ViewState.VIEW)) {
            if (mLeftLabelBinding == null) {
                inflateLeftLabel();
            }

            mLeftLabelBinding.getRoot().setVisibility(View.VISIBLE);
            mLeftLabelBinding.leftLabelTitle.setVisibility(View.GONE);
            mLeftLabelBinding.mandatoryLeftLabel.setVisibility(View.GONE);

            if (mTitleBinding != null) {
                mTitleBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * In VIEW state the text is rendered by Helper, which also resets mSavedData through clear. In
     * edit states the incoming data is merged into mSavedData, and the current language's value
     * fills the edit box and its hint.
     */
    protected void setText(TextLocaleFormDataModel data) {
        Long currentLanguage = getCurrentLanguageId().orElse(null);
        Optional<TextLocaleFormDataModel> dataOptional = Optional.ofNullable(data);

        Context context = mText.getContext();

        // Containers without a language are assigned the current one, so the lookups below can
        // match them.
        dataOptional.map(TextLocaleFormDataModel::getValue)
                .ifPresent(list -> Stream.of(list)
                        .filter(it -> it.getLangId() == null)
                        .forEach(it -> it.setLangId(currentLanguage)));

        if (getState() == ViewState.VIEW) {
            Helper.setTextInViewMode(this, data, mText);

            if (mTitleBinding != null) {
                mTitleBinding.getRoot().setBackgroundColor(Color.WHITE);
            }
        } else {

            if (mEditText == null) {
                if (!mBinding.editTextStub.isInflated()) {
                    mBinding.editTextStub.getViewStub().inflate();
                }
                mEditText = (AbsEditText) mBinding.editTextStub.getRoot();
            }

            dataOptional.ifPresent(newData -> {
                // The saved model takes the incoming tid even when the incoming value list is
                // null.
                mSavedData.setTid(newData.getTid());
                List<StringMultilocaleDataContainer> container2save = newData.getValue();

                if (container2save == null) {
                    return;
                }

                // When the saved list is null or already holds entries, it is replaced by the
                // incoming list object itself, not a copy. Only an existing empty list goes
                // through the merge below.
                if (mSavedData.getValue() == null || mSavedData.getValue().size() > 0) {
                    mSavedData.setValue(newData.getValue());
                    return;
                }

                // The merge adds each incoming container whose language is not already present in
                // the saved list.
                List<StringMultilocaleDataContainer> list = new ArrayList<>();
                Stream.of(container2save).forEach(container -> {
                    Optional<StringMultilocaleDataContainer> containerOptional = Stream.of(mSavedData.getValue())
                            .filter(container2 -> container2.getLangId() != null && container2.getLangId().equals(container.getLangId()))
                            .findFirst();
                    containerOptional.executeIfAbsent(() -> list.add(container));
                });

                mSavedData.getValue().addAll(list);
            });

            // Guarantees a non-null list for the streams below and for onSaveData.
            if (mSavedData.getValue() == null) {
                mSavedData.setValue(new ArrayList<>());
            }

            // Created once, with the edit box's text size at that moment.
            if (mTextPaint == null) {
                mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                mTextPaint.setTextSize(mEditText.getTextSize());
            }

            // The hint shows the saved value for the current language, truncated per
            // MAX_HINT_SIZE, or the default type-here string when there is none.
            CharSequence text = Stream.of(mSavedData.getValue())
                    .filter(container -> container.getLangId() != null && container.getLangId().equals(currentLanguage))
                    .findFirst()
                    .map(StringMultilocaleDataContainer::getValue)
                    .map(value -> value.length() > MAX_HINT_SIZE
                            ? value.substring(0, MAX_HINT_SIZE) + "..."
                            : value)
                    .orElse(App.getString(context, SR.type_here).toString());
            mEditText.setHint(text);

            // Takes the first container with a language that equals the current one. When no
            // language is selected, any container that has a language matches.
            CharSequence value = Stream.of(mSavedData.getValue())
                    .filter(container -> container.getLangId() != null
                            && (container.getLangId().equals(currentLanguage) || currentLanguage == null))
                    .findFirst()
                    .map(StringMultilocaleDataContainer::getValue)
                    .orElse(null);

            // Rich text is parsed into spans; a null value is passed to the parser as null.
            if (mIsRichText) {
                mEditText.setText(parseRichText(value != null ? value.toString() : null, mEditText));
            } else {
                mEditText.setText(value);
            }
        }
        // Runs on both paths, so the field hides or shows according to the text that was just set.
        checkVisibility();
    }

    /**
     * The parsed spans and the target view go to the handler's dependent-span update before the
     * text is returned.
     */
    private Spanned parseRichText(String text, TextView tv) {
        Spanned spanned = mRichTextHandler.parseRichText(text);
        mRichTextHandler.updateTextViewDependableSpans(spanned, tv);
        return spanned;
    }

    /**
     * The style pass runs here only if no refresh has run one yet; later calls return the same
     * view.
     */
    @Override
    public View getView(ViewGroup group) {
        if (!areStylesChecked) {
            checkStyles();
        }

        return mView;
    }

    private void showText() {
        mText.setVisibility(View.VISIBLE);
        if (mEditText != null) {
            mEditText.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the edit box means a caller must call setText afterwards to refill it. Survey style
     * gives the box a 120 dp minimum height and top-start gravity.
     */
    private void showEditText() {
        if (mEditText == null) {
            if (!mBinding.editTextStub.isInflated()) {
                mBinding.editTextStub.getViewStub().inflate();
            }
            mEditText = (AbsEditText) mBinding.editTextStub.getRoot();
        }
        mText.setVisibility(View.GONE);
        mEditText.setVisibility(View.VISIBLE);
        mEditText.setText(null);

        if (mIsSurveyStyle) {
            int minHeight = DeviceUtils.convertDpToPixel(120, mEditText.getContext());
            mEditText.setMinHeight(minHeight);
            mEditText.setGravity(Gravity.START | Gravity.TOP);
        } else {
            mEditText.setMinHeight(0);
        }
    }

    @Override
    public void setState(ViewState state) {
        super.setState(state);

        // True for ADD and EDIT; it is passed to the binding's isNotAtView variable.
        boolean viewState = state != ViewState.VIEW;
        mBinding.setIsNotAtView(viewState);

        // In edit states the title parts lose the vertical centering that
        // applyMarginsAndPaddingForTitle adds.
        if (viewState && mTitleBinding != null) {
            removeCenterVerticalFromView(mTitleBinding.image);
            removeCenterVerticalFromView(mTitleBinding.title);
            removeCenterVerticalFromView(mTitleBinding.mandatory);
        }

        mIsLeftLabel = getModel().getStyle(LeftLabelStyle.class).isPresent();

        switch (state) {
            // ADD shares the EDIT block below, so its own steps are repeated there. In
            // non-left-label mode only the EDIT block shows the separators.
            case ADD:
                showEditText();
                if (mIsLeftLabel) {
                    if (mLeftLabelBinding == null) {
                        inflateLeftLabel();
                    }
                    if (mTitleBinding != null) {
                        mTitleBinding.mandatory.setVisibility(View.GONE);
                    }

                    mLeftLabelBinding.mandatoryLeftLabel.setVisibility(getModel().isMandatory() ? View.VISIBLE : View.GONE);
                } else {
                    if (mTitleBinding != null) {
                        mTitleBinding.mandatory.setVisibility(getModel().isMandatory() ? View.VISIBLE : View.GONE);
                    }
                }
                // falls through: ADD also runs the shared edit setup
            case EDIT:
                showEditText();
                if (mIsLeftLabel) {
                    if (mLeftLabelBinding == null) {
                        inflateLeftLabel();
                    }
                    if (mTitleBinding != null) {
                        mTitleBinding.mandatory.setVisibility(View.GONE);
                    }

                    mLeftLabelBinding.mandatoryLeftLabel.setVisibility(getModel().isMandatory() ? View.VISIBLE : View.GONE);
                } else {
                    mTopSeparator.setVisibility(View.VISIBLE);
                    mBottomSeparator.setVisibility(View.VISIBLE);
                    if (mTitleBinding != null) {
                        mTitleBinding.mandatory.setVisibility(getModel().isMandatory() ? View.VISIBLE : View.GONE);
                    }
                }
                // Edit states give the title row the form field background colour and give the
                // text the edit-mode top and bottom padding.
                if (mTitleBinding != null) {
                    mTitleBinding.titleLayout.setBackgroundResource(R.color.form_fields_color);
                }
                mText.setPadding(mText.getPaddingLeft(),
                        mView.getContext().getResources().getDimensionPixelSize(R.dimen.form_text_editadd_text_padding_top),
                        mText.getPaddingRight(),
                        mView.getContext().getResources().getDimensionPixelSize(R.dimen.form_text_editadd_text_padding_bottom));
                break;
            case VIEW:
                // In QR mode the QR code is redrawn for the current data, and the text and
                // separator handling below is skipped.
                if (mIsInQrMode) {
                    showAsQr(getStringData());
                } else {
                    // The forced-editable style keeps an edit box even in VIEW state.
                    if (mIsForcedEditable) {
                        showEditText();
                    } else {
                        showText();
                    }

                    if (mTitleBinding != null) {
                        mTitleBinding.getRoot().setBackgroundColor(Color.WHITE);
                    }
                    // Survey style lets the title wrap to up to 100 lines without caps and with 10
                    // dp of bottom padding. Otherwise the title is a fixed-height, single-line,
                    // all-caps bar.
                    if (mIsSurveyStyle) {

                        if (mTitleBinding != null) {
                            mTitleBinding.titleLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            int paddingBottom = DeviceUtils.convertDpToPixel(10, mBinding.getRoot().getContext());
                            mTitleBinding.titleLayout.setPadding(0, 0, 0, paddingBottom);
                            mTitleBinding.titleLayout.setLayoutParams(mTitleBinding.titleLayout.getLayoutParams());
                            mTitleBinding.title.setMaxLines(100);
                            mTitleBinding.title.setAllCaps(false);
                        }
                    } else {
                        if (mTitleBinding != null) {
                            mTitleBinding.titleLayout.getLayoutParams().height = mRoot.getContext().getResources().getDimensionPixelSize(R.dimen.forms_title_bar_height);
                            mTitleBinding.titleLayout.setPadding(0, 0, 0, 0);
                            mTitleBinding.titleLayout.setLayoutParams(mTitleBinding.titleLayout.getLayoutParams());
                            mTitleBinding.title.setAllCaps(true);
                            mTitleBinding.title.setMaxLines(1);
                        }
                    }
                    if (mIsLeftLabel) {
                        if (mLeftLabelBinding != null) {
                            mLeftLabelBinding.mandatoryLeftLabel.setVisibility(View.GONE);
                        }
                    } else {
                        if (mTitleBinding != null) {
                            mTitleBinding.mandatory.setVisibility(View.GONE);
                        }
                    }
                    // In VIEW state the top separator is always hidden. The bottom separator shows
                    // only for surveys, and the bottomest separator only for forced-editable
                    // fields.
                    mTopSeparator.setVisibility(View.GONE);
                    mBottomSeparator.setVisibility(mIsSurveyStyle ? View.VISIBLE : View.GONE);
                    mBottomestSeparator.setVisibility(mIsForcedEditable ? View.VISIBLE : View.GONE);
                }
                break;
        }

        // Leaving VIEW state ends QR mode. mQrImageView is non-null here because only showAsQr
        // sets the flag, and it inflates the stub first.
        if (!state.equals(ViewState.VIEW) && mIsInQrMode) {
            mIsInQrMode = false;
            mQrImageView.setVisibility(View.GONE);
        }

        // The form-title style hides the title row in VIEW state; otherwise the title stub is
        // inflated lazily once it is needed.
        if (mIsFormTitleStyle && state.equals(ViewState.VIEW)) {
            if (mTitleBinding != null) {
                mTitleBinding.getRoot().setVisibility(View.GONE);
            }

        } else if (!mIsIconWithoutTitle && !mIsLeftLabel && hasTitle() && mTitleBinding == null) {
            inflateTitle();
        }

        if (mTitleBinding != null) {
            mTitleBinding.titleLayout.setVisibility(hasTitle() ? View.VISIBLE : View.GONE);
        }

        // Same icon-only layout as in bind, applied here after the title handling above.
        if (mIsIconWithoutTitle && state.equals(ViewState.VIEW)) {
            if (mLeftLabelBinding == null) {
                inflateLeftLabel();
            }

            mLeftLabelBinding.leftLabelLayout.setVisibility(View.VISIBLE);
            mLeftLabelBinding.leftLabelTitle.setVisibility(View.GONE);
            mLeftLabelBinding.mandatoryLeftLabel.setVisibility(View.GONE);

            if (mTitleBinding != null) {
                mTitleBinding.getRoot().setVisibility(View.GONE);
            }
        }


        // Runs last, so its left-label decisions override the label visibility set earlier in this
        // method.
        updateLeftLabel();
    }

    /**
     * Writes the typed text into mSavedData first, then returns that same instance rather than a
     * copy.
     */
    @Override
    public TextLocaleFormDataModel getSubmitData() {
        onSaveData();
        return mSavedData;
    }

    @Override
    protected TextLocaleFormDataModel getData() {
        return (TextLocaleFormDataModel) super.getData();
    }

    /**
     * Measures the visible edit box, or the read-only text when no edit box is shown. Checks run
     * in the order minimum, maximum, then mandatory, so an empty field with a positive minimum
     * reports the minimum-length error. Example: minCount 2, forced-editable minimum 10, length 7
     * gives the minimum-length error naming 10.
     */
    @Override
    public Optional<CharSequence> validate(boolean isCheckMandatory) {
        boolean showEditText = mEditText != null && mEditText.getVisibility() == View.VISIBLE;
        int length = showEditText ? mEditText.getText().length() : mText.getText().length();
        Context context = mBinding.getRoot().getContext();

        int forcedEditableMinCount = minCount;

        // A non-zero minimum answer length replaces minCount, but only for forced-editable fields.
        if (getModel().getStyle(ForcedEditableStyle.class).isPresent() && getModel().getMinimumAnswerLength() != 0) {
            forcedEditableMinCount = getModel().getMinimumAnswerLength();
        }

        if (length < forcedEditableMinCount) {
            return Optional.of(App.getString(context, SR.min_char_limit_text
                    , getModel().getName(), forcedEditableMinCount));
        }

        if (length > maxCount) {
            return Optional.of(App.getString(context, SR.max_char_limit_text
                    , getModel().getName(), maxCount));
        }

        // The mandatory check applies only when the caller asks for it and the field is empty.
        if (getModel().isMandatory() && length == 0 && isCheckMandatory) {
            return Optional.of(App.getString(context, SR.mandatory_field_text, getModel().getName()));
        }

        return Optional.empty();
    }

    /**
     * Survey style always shows both bottom separators; otherwise the bottom separator shows only
     * in edit states.
     */
    @Override
    protected void checkVisibility() {
        if (mIsSurveyStyle) {
            mBottomestSeparator.setVisibility(View.VISIBLE);
            mBottomSeparator.setVisibility(View.VISIBLE);

        } else {
            mBottomSeparator.setVisibility(getState() == ViewState.VIEW ? View.GONE : View.VISIBLE);
        }

        if (mIsFormTitleStyle && getState().equals(ViewState.VIEW)) {
            if (mTitleBinding != null) {
                mTitleBinding.getRoot().setVisibility(View.GONE);
            }
        }

        // In VIEW state, empty text hides the whole field unless it is forced editable. The
        // superclass check runs only when the field stays visible.
        if (getState() == ViewState.VIEW && TextUtils.isEmpty(mText.getText()) && !mIsForcedEditable) {
            mView.setVisibility(View.GONE);
        } else {
            mView.setVisibility(View.VISIBLE);

            super.checkVisibility();
        }
    }

    /**
     * Does nothing when no language is selected. Otherwise the current language's container is
     * updated, or a new one is appended; the value is null when no edit box exists.
     */
    @Override
    public void onSaveData() {
        getCurrentLanguageId().ifPresent(languageId -> {
            if (mSavedData.getValue() == null) {
                mSavedData.setValue(new ArrayList<>());
            }

            Optional<StringMultilocaleDataContainer> stringOptional = Stream.of(mSavedData.getValue())
                    .filter(container ->
                            container.getLangId() != null && container.getLangId().equals(languageId))
                    .findFirst();

            if (stringOptional.isPresent()) {
                stringOptional.get().setValue(mEditText != null ? mEditText.text() : null);
            } else {
                StringMultilocaleDataContainer container = new StringMultilocaleDataContainer(languageId,
                        mEditText != null ? mEditText.text() : null);
                mSavedData.getValue().add(container);
            }
        });
    }

    /**
     * Replaces the saved model with a fresh one, dropping its tid and every language value.
     */
    @Override
    public void clear() {
        mSavedData = new TextLocaleFormDataModel();
    }

    protected int getAsDp(float dp) {
        return DeviceUtils.convertDpToPixel(dp, mView.getContext());
    }

    protected int getDimen(int resId) {
        return mView.getContext().getResources().getDimensionPixelSize(resId);
    }

    /**
     * Places the icon 19.2 dp and the title 15 dp from the start edge and centers the icon, title
     * and marker vertically. setState removes that centering in edit states.
     */
    protected void applyMarginsAndPaddingForTitle() {

        if (mTitleBinding != null) {
            mTitleBinding.titleLayout.setPadding(0, 0, 0, 0);

            RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) mTitleBinding.image.getLayoutParams();
            iconLayoutParams.setMarginStart(getAsDp(19.2f));
            iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTitleBinding.image.setLayoutParams(iconLayoutParams);

            RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) mTitleBinding.title.getLayoutParams();
            textLayoutParams.setMarginStart(getAsDp(15f));
            textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            mTitleBinding.title.setLayoutParams(textLayoutParams);

            RelativeLayout.LayoutParams mandatoryLayoutParams = (RelativeLayout.LayoutParams) mTitleBinding.mandatory.getLayoutParams();
            mandatoryLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTitleBinding.mandatory.setLayoutParams(mandatoryLayoutParams);
        }
    }

    /**
     * Relative padding, so start and end swap sides in right-to-left layouts.
     */
    protected void applyMarginsAndPaddings() {
        applyMarginsAndPaddingForTitle();
        mText.setPaddingRelative(
                getAsDp(16.7f),
                getAsDp(8f),
                getAsDp(20.8f),
                getDimen(R.dimen.form_text_view_text_padding_bottom));
    }

    /**
     * The view's layout params must be RelativeLayout params, or the cast throws.
     */
    private void removeCenterVerticalFromView(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Renders the view-mode text for a field: its own value for the current language, followed by
     * the matching values of its child entities.
     */
    public static class Helper {

        public static void setTextInViewMode(TextFormView formView, TextLocaleFormDataModel data, AbsTextView textView) {
            Long currentLanguage = formView.getCurrentLanguageId().orElse(null);
            Optional<TextLocaleFormDataModel> dataOptional = Optional.ofNullable(data);

            Context context = textView.getContext();

            Optional<List<StringMultilocaleDataContainer>> list = dataOptional.map(TextLocaleFormDataModel::getValue);

            list.ifPresent(l -> Stream.of(l)
                    .filter(it -> it.getLangId() == null)
                    .forEach(it -> it.setLangId(currentLanguage))
            );

            // Viewing resets the form view's saved data, so a later submit starts from an empty
            // model.
            formView.clear();

            // Same selection rule as getStringData: nothing without a language, otherwise the
            // first container matching it, or simply the first container in mixed-language mode.
            Optional<StringMultilocaleDataContainer> value = (currentLanguage == null
                    ? Optional.<StringMultilocaleDataContainer>empty()
                    : list.stream().flatMap(Stream::of)
                    .filter(container ->
                            (container.getLangId() != null &&
                                    container.getLangId().equals(currentLanguage)) ||
                                    (formView.getCurrentLangsEntity().isPresent() && formView.getCurrentLangsEntity().get().isMixedLanguage()))
                    .findFirst());

            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(value.map(StringMultilocaleDataContainer::getValue).orElse(""));

            // Children are joined with spaces, and each child value is followed by a space. For
            // example, own "Main" and child "A" give "Main A ".
            if (CollectionsUtil.isNotEmpty(formView.getFormEntity().getChildFormEntities())) {
                sb.append(" ");
                for (FormEntity childFormEntity : formView.getFormEntity().getChildFormEntities()) {
                    IFormDataModel data1 = childFormEntity.getData();
                    // Children whose data is not localized text, or whose value list is null, are
                    // skipped.
                    if (data1 instanceof TextLocaleFormDataModel && ((TextLocaleFormDataModel) data1).getValue() != null) {
                        TextLocaleFormDataModel localeFormData = (TextLocaleFormDataModel) data1;
                        Stream.of(localeFormData.getValue())
                                .filter(it -> it.getLangId() == null)
                                .forEach(it -> it.setLangId(currentLanguage));

                        Stream.of(localeFormData.getValue())
                                .filter(container ->
                                        (container.getLangId() != null &&
                                                container.getLangId().equals(currentLanguage)) ||
                                                (formView.getCurrentLangsEntity().isPresent() && formView.getCurrentLangsEntity().get().isMixedLanguage())
                                )
                                .findFirst().executeIfPresent(existCont -> {
                            sb.append(existCont.getValue());
                            sb.append(" ");
                        });
                    }
                }
            }
            textView.setText(sb, TextView.BufferType.NORMAL);
        }
    }
}
