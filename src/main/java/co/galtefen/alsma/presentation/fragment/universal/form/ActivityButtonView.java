/*
 * Renders a form field as a tappable button and sends its click either to a form events handler or
 * to a standalone IActivityButtonEvents callback. The handler-backed constructor calls init, which
 * registers a data-set listener. That listener recomputes the greyed flag from GrayedStyle, then
 * refreshes enablement and visibility. The standalone constructor registers no listener, so both
 * flags stay false there. getView builds the binding once and reapplies styles on every call. A
 * click is dropped while greyed, may first pass a PopupWarning confirmation, and then handleClick
 * picks an action from the field's data name.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.style.PopupWarning;
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonOnlyDotStyle;
import co.galtefen.alsma.data.model.form.style.ad.button.BtnBgColor;
import co.galtefen.alsma.data.model.form.style.ad.button.BtnBorderColor;
import co.galtefen.alsma.data.model.form.style.ad.button.BtnBorderSize;
import co.galtefen.alsma.data.model.form.style.ad.button.BtnFontSize;
import co.galtefen.alsma.data.model.form.style.ad.button.BtnFontStyle;
import co.galtefen.alsma.data.model.form.style.ad.button.BtnFontWeight;
import co.galtefen.alsma.data.model.form.style.ad.button.BtnTextColor;
import co.galtefen.alsma.data.model.form.style.ad.button.IAdButtonStyle;
import co.galtefen.alsma.data.model.form.style.general.GrayedStyle;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;
import co.galtefen.alsma.data.model.form.style.text.TextColorStyle;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.view.drawable.DrawablePlaceholder;
import co.galtefen.alsma.utils.ColorUtils;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.StateListDrawableUtils;
import co.galtefen.databinding.LayoutActivityButtonFormViewBinding;

import com.annimon.stream.Optional;

public class ActivityButtonView extends FormView implements FormView.SingleView {

    /**
     * Created lazily by the first getView call and null until then, so the data-set listener and
     * setState check it before touching views.
     */
    private LayoutActivityButtonFormViewBinding mBinding;
    /**
     * Recomputed on each data set; it blocks clicks in every state but disables the root only in
     * VIEW state.
     */
    private boolean mIsGreyed;
    /**
     * Top and bottom margin in pixels for the inflated root; 0 in standalone mode.
     */
    private final int mVerticalMargins;
    /**
     * When true the button text is a single dot instead of the model name; only init can set it.
     */
    private boolean mIsOnlyDot;
    private final boolean mIsLineVisible;

    public ActivityButtonView(Context context, FormEntity formEntity, IFormEventsHandler formEventsHandler) {
        super(formEntity);

        this.mEventsHandler = formEventsHandler;
        this.mEvents = null;
        // Only registers a listener and reads a style; the listener skips all view work while
        // mBinding is null, so running it before the margin is assigned is harmless.
        init(formEntity);
        mVerticalMargins = context.getResources().getDimensionPixelSize(R.dimen.form_activity_button_vertical_margin);
        mIsLineVisible = true;
    }

    /**
     * Exactly one of mEventsHandler and mEvents is non-null, and handleClick uses the null handler
     * to pick the standalone callback.
     */
    final IFormEventsHandler mEventsHandler;
    private final IActivityButtonEvents mEvents;


    /**
     * Standalone mode: no margins, no divider line, no data-set listener, so the greyed and
     * only-dot flags keep their false defaults.
     */
    public ActivityButtonView(FormEntity formEntity, IActivityButtonEvents events) {
        super(formEntity);

        this.mEventsHandler = null;
        this.mEvents = events;
        mVerticalMargins = 0;
        mIsLineVisible = false;
    }

    private void init(FormEntity formEntity) {
        // Only the presence of ActionButtonOnlyDotStyle matters; its value is not read.
        mIsOnlyDot = formEntity.getModel().getStyle(ActionButtonOnlyDotStyle.class).isPresent();

        formEntity.setOnDataSetListener(data -> {
            final Optional<GrayedStyle> styleOptional = this.getModel().getStyle(GrayedStyle.class);
            // A GrayedStyle that is present but not enabled leaves the button active.
            this.mIsGreyed = styleOptional.isPresent() && styleOptional.get().isEnabled();

            // Enablement follows the greyed flag only in VIEW state, matching setState, which
            // keeps other states enabled.
            if (mBinding != null && getState().equals(ViewState.VIEW)) {
                mBinding.root.setEnabled(!mIsGreyed);
            }

            if (mBinding == null) return;

            checkVisibility();
        });
    }

    @Override
    public View getView(ViewGroup container) {
        // Views are built only on the first call; later calls just reapply styles to the same
        // binding.
        if (mBinding == null){
            final Context context = container.getContext();
            mBinding = LayoutActivityButtonFormViewBinding.inflate(LayoutInflater.from(context), container, false);

            View root = mBinding.root;
            // The root must carry MarginLayoutParams from the container; top and bottom both get
            // mVerticalMargins.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            layoutParams.bottomMargin = layoutParams.topMargin = mVerticalMargins;
            root.setLayoutParams(layoutParams);

            mBinding.setIsLineVisible(mIsLineVisible);

            // Applies a greyed flag that a data event may have set before the view existed.
            if (mBinding != null && getState().equals(ViewState.VIEW)) {
                mBinding.root.setEnabled(!mIsGreyed);
            }

            mBinding.setText(mIsOnlyDot ? "." : getModel().getName());
            mBinding.setImagePlaceholder(new DrawablePlaceholder());

            // The image is switched on only when the model has a URL; otherwise the layout's
            // default image visibility stays.
            if (getModel().getImageUrl() != null) {
                mBinding.setImage(ImageData.ofRelativeUrl(getModel().getImageUrl(),false));
                mBinding.setIsImageVisible(true);
            }

            mBinding.setClickListener(v -> {
                // Greyed buttons ignore taps even outside VIEW state, where setState leaves the
                // root enabled.
                if (mIsGreyed){
                    return;
                }

                final Optional<PopupWarning> style = getModel().getStyle(PopupWarning.class);
                if (style.isPresent() && mEventsHandler != null){
                    // With a PopupWarning style, the action runs only after the user confirms the
                    // dialog. In standalone mode mEventsHandler is null, so no dialog is shown and
                    // the click is handled directly.
                    mEventsHandler.showDialogWithTextResourceId(style.get().getValue(), (dialog, which) -> {
                        handleClick();
                        dialog.dismiss();
                    });

                } else {
                    handleClick();
                }
            } );
        }

        applyStyles();

        return mBinding.getRoot();
    }

    /**
     * Picks the action by data name: enter_network, check_in, submit_survey and add_to_cart go to
     * their handler calls. Without a handler, any name goes to the standalone callback. Otherwise
     * the field is submitted, or its selection view opens in ADD state when one is set. For
     * example, check_in launches a QR scan.
     */
    private void handleClick() {
        if ("enter_network".equals(getModel().getDataName()) && mEventsHandler != null) {
            mEventsHandler.enterNetwork(String.valueOf(getModel().getId()));
        } else if ("check_in".equals(getModel().getDataName()) && mEventsHandler != null) {
            final Bundle args = new Bundle();
            // The bundle value is always check_in here, since this branch runs only for that data
            // name.
            args.putString("KEY_ACTIVITY_NAME", getModel().getDataName());
            mEventsHandler.launchQrScan(args, true);
        } else if ("submit_survey".equals(getModel().getDataName()) && mEventsHandler != null) {
            mEventsHandler.submitSurveyAsSubmit(getModel());
        } else if ("add_to_cart".equals(getModel().getDataName()) && mEventsHandler != null) {
            mEventsHandler.addToCart(getModel());
        } else if (mEventsHandler == null) {
            mEvents.onClick(getFormEntity());
        } else {
            if (getModel().getSelectionViewId() == null) {
                mEventsHandler.submitActivityAndShowView(getModel());

            } else {

                mEventsHandler.showScreen(getModel(), getModel().getSelectionViewId(), ViewState.ADD);

            }
        }
    }

    /**
     * A border is drawn only when both BtnBorderColor and BtnBorderSize exist. BtnBgColor replaces
     * the resource background and its darkened form becomes the pressed colour, while the disabled
     * colour always comes from resources. Without any of these styles the resource colours are
     * used with no border.
     */
    private void applyStyles() {
        Optional<BtnBorderColor> borderColorOptional = getModel().getStyle(BtnBorderColor.class);
        Optional<BtnBorderSize> borderSizeOptional = getModel().getStyle(BtnBorderSize.class);

        Optional<BtnBgColor> colorOptional = getModel().getStyle(BtnBgColor.class);

        // Corner radius of 2dp, converted to pixels for the drawable.
        int rectRadius = DeviceUtils.convertDpToPixel(2, mBinding.root.getContext());
        IColorResources colorResources = App.getApplication(mBinding.root.getContext()).getColorResources();
        int bgPressedColor = colorResources.getColorInt(CR.color_button_main_bg_pressed);
        int bgColor = colorResources.getColorInt(CR.color_button_main_bg);
        int bgDisabledColor = colorResources.getColorInt(CR.color_button_bg_disabled);

        StateListDrawable background;

        if (borderColorOptional.isPresent()
                && borderSizeOptional.isPresent()){
            int borderColor = borderColorOptional.get().getValue();
            int borderWidth= borderSizeOptional.get().getValue();

            if (colorOptional.isPresent()){
                bgColor = colorOptional.get().getValue();
                bgPressedColor = ColorUtils.darken(bgColor);
            }

            background = StateListDrawableUtils.generateButtonBackground(
                    borderColor, borderWidth,
                    bgPressedColor,bgColor,bgDisabledColor,
                    rectRadius);

        } else if (colorOptional.isPresent()) {
            bgColor = colorOptional.get().getValue();
            bgPressedColor = ColorUtils.darken(bgColor);

            background = StateListDrawableUtils.generateButtonBackground(
                    0, 0,
                    bgPressedColor,bgColor,bgDisabledColor,
                    rectRadius);

        }else {
            background = StateListDrawableUtils.generateButtonBackground(
                    0, 0,
                    bgPressedColor,bgColor,bgDisabledColor,
                    rectRadius);
        }

        mBinding.root.setBackground(background);

        Optional<BtnFontStyle> fontStyleOptional = getModel().getStyle(BtnFontStyle.class);
        Optional<BtnFontWeight> fontWeightOptional = getModel().getStyle(BtnFontWeight.class);
        // Only presence counts: both styles give bold italic, either alone gives italic or bold,
        // and with neither the font style is left unchanged.
        if (fontStyleOptional.isPresent()
                && fontWeightOptional.isPresent()){
            mBinding.textView.setFontStyle(R.string.bold_italic);

        } else if (fontStyleOptional.isPresent()){
            mBinding.textView.setFontStyle(R.string.italic);

        } else if (fontWeightOptional.isPresent()){
            mBinding.textView.setFontStyle(R.string.bold);
        }

        // First, every button style that can apply itself to the text view does so, except
        // TextColorStyle. Then the styles already handled above are filtered out, and BtnTextColor
        // and BtnFontSize are set directly, after that helper pass.
        getModel().getStyles(IAdButtonStyle.class)
                .peek(iAdButtonStyle -> {
                    if (iAdButtonStyle instanceof IStyleApplyHelper
                            && !(iAdButtonStyle instanceof TextColorStyle)){

                        IStyleApplyHelper iStyleApplyHelper = ((IStyleApplyHelper) iAdButtonStyle);
                        if (iStyleApplyHelper.isSupported(mBinding.textView)){
                            iStyleApplyHelper.applyStyle(mBinding.textView);
                        }
                    }
                })
                .filterNot(iStyle -> iStyle instanceof BtnBorderSize)
                .filterNot(iStyle -> iStyle instanceof BtnBorderColor)
                .filterNot(iStyle -> iStyle instanceof BtnFontWeight)
                .filterNot(iStyle -> iStyle instanceof BtnFontStyle)
                .filterNot(iStyle -> iStyle instanceof BtnBgColor)
                .forEach(iStyle -> {
                    if (iStyle instanceof BtnTextColor){
                        mBinding.textView.setTextColor(((BtnTextColor)iStyle).getValue());
                    } else if (iStyle instanceof BtnFontSize){
                        // The font size value is taken as scaled pixels.
                        mBinding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((BtnFontSize)iStyle).getValue());
                    }
                });
    }

    /**
     * Outside VIEW state the root is always enabled, even when greyed; the click listener's greyed
     * check still blocks taps.
     */
    @Override
    public void setState(ViewState state) {
        super.setState(state);
        switch (state){
            case VIEW:
                if (mBinding != null) {
                    mBinding.getRoot().setEnabled(!mIsGreyed);
                }
                break;

            default:
                if (mBinding != null) {
                    mBinding.getRoot().setEnabled(true);
                }
        }
    }
}
