/*
 * Runs the sign-up screen: it gathers first name, last name, email and password, checks them on
 * the device, then sends them with an optional community code through the SDK's signUp call and
 * hands the email to the router on success. The factory stores the community code and terms data
 * in the arguments, and onViewCreated reads them back. When the terms data has a community type,
 * an agreement switch appears and gates the continue button. Both the toolbar look and the lazily
 * built toolbar model come from instance preferences and color resources.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.model.InstanceAgreement;
import co.galtefen.alsma.data.model.TermsAndCondsData;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.model.CustomToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TitleToolbarView;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.router.IAbsActivityRouter;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.databinding.FragmentSignupBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SignUpFragment extends BaseFragment<SignUpFragment.SignUpRouter> {

    /**
     * Argument keys written by newInstance and read back in onViewCreated; either value may be
     * stored as null.
     */
    public static final String COMMUNITY_CODE_KEY = "COMMUNITY_CODE_KEY";
    public static final String TERMS_AND_CONDS_DATA_KEY = "TERMS_AND_CONDS_DATA_KEY";

    /**
     * Lowest accepted password length, checked in checkInputFields; a 6-character password is
     * rejected with the min_char_limit message and a 7-character one passes.
     */
    private static final int MIN_PASSWORD_LENGTH = 7;

    private FragmentSignupBinding mBinding;
    private ErrorHandler mErrorHandler;
    /**
     * Assigned in onSetupWithComponent and used by onViewCreated, the dialogs and validation, so
     * that setup must have run before the view is built.
     */
    private IStringResources mStringResources;

    private TermsAndCondsData mTermsData;
    private String mCommunityCode;
    private CustomToolbarModel mToolbarModel;

    /**
     * With no terms data the agreement row is hidden, so the continue button is enabled straight
     * away.
     */
    public static SignUpFragment newInstance() {
        return newInstance(null, null);
    }

    public static SignUpFragment newInstance(String code, TermsAndCondsData termsData) {

        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putString(COMMUNITY_CODE_KEY, code);
        args.putParcelable(TERMS_AND_CONDS_DATA_KEY, termsData);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent screenComponent) {
        // The error handler is kept for the sign-up request, where it supplies the transformer
        // that applies the error policies.
        mErrorHandler = screenComponent.getErrorHandler();
        mStringResources = App.getApplication(getContext()).getStringResources();
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentSignupBinding.inflate(inflater, container, false);

        setCurrentScreenName(this.getClass());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Toolbar styling is applied only when the current instance has preferences; otherwise the
        // binding keeps its defaults.
        InstancePreferences prefs = InstanceManager.getCurrentInstancePreferences();
        if (prefs != null) {

            if (prefs.getFirstLineHeight() != null) {
                // The preference is expected as a pixel string such as "48px", which becomes 48;
                // any other non-digit text makes Integer.parseInt throw.
                int height = Integer.parseInt(prefs.getFirstLineHeight().replace("px", ""));
                mBinding.setToolbarHeight(height);
            }
            if (prefs.getMobileNavigationBarBorderColor() != null) {
                int borderColor = Color.parseColor(prefs.getMobileNavigationBarBorderColor());
                mBinding.toolbarHolder.toolbarHolder.setBottomBorderColor(borderColor);
            } else {
                // With no configured border color, the border is made transparent rather than left
                // at its previous color.
                mBinding.toolbarHolder.toolbarHolder.setBottomBorderColor(Color.TRANSPARENT);
            }
            BindingAdapters.setCRBackgroundWithDefaults(mBinding.toolbarHolder.getRoot(), CR.mobile_navigation_bar_color, CR.colorPrimary);
            IColorResources colorResources = App.getApplication(view.getContext()).getColorResources();

            // Falls back to colorPrimary when the instance defines no navigation bar color,
            // matching the background fallback set just above.
            Integer color =  colorResources.getColorInt(CR.mobile_navigation_bar_color);
            if (color == null) {
                color = colorResources.getColorInt(CR.colorPrimary);
            }

            ToolbarLayoutManager.ToolbarStyle style = new ToolbarLayoutManager.ToolbarStyle(color);
            ToolbarLayoutManager.ToolbarConfiguration config = new ToolbarLayoutManager.ToolbarConfiguration(style ,false);
            mBinding.setToolbarConfig(config);
        }

        // The toolbar does not depend on the arguments, so it can be built before they are read.
        updateActionBar();

        mCommunityCode = getArguments().getString(COMMUNITY_CODE_KEY);
        mTermsData = getArguments().getParcelable(TERMS_AND_CONDS_DATA_KEY);

        // rejects any input containing whitespace
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (Character.isWhitespace(source.charAt(i))) {
                    return "";
                }
            }

            return null;
        };

        mBinding.setTitleText(mStringResources.getString(SR.sign_up_as_text, mTermsData != null && mTermsData.getCommunityName() != null ? mTermsData.getCommunityName() : "null"));
        mBinding.password.setFilters(new InputFilter[]{filter});
        mBinding.setBackClickListener(v -> getRouter().performBackClick());
        mBinding.setSignUpClickListener(v -> onSignUpClick());

        // The keyboard's Done or Send action runs the same path as the continue button, and
        // returning true consumes the action.
        mBinding.password.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                onSignUpClick();
                return true;
            }

            return false;
        });

        // The agreement row is shown only when terms data exists and names a community type.
        if (mTermsData == null || mTermsData.getCommunityType() == null) {
            mBinding.agreeLayout.setVisibility(View.GONE);
        } else {
            mBinding.agreeLabel.setText(TermsAndCondsFragment.getAgreeText(mTermsData, mStringResources, SignUpFragment.this::onAgreementTextClick));
            // LinkMovementMethod is needed for the clickable spans built by getAgreeText to react
            // to taps.
            mBinding.agreeLabel.setMovementMethod(LinkMovementMethod.getInstance());

            // Toggling the switch re-evaluates the continue button each time.
            mBinding.agreeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> checkContinueButtonEnable());
        }

        // Sets the button's first state, since no switch event has fired yet.
        checkContinueButtonEnable();
    }

    private void updateActionBar() {
        IToolbarModel toolbarModel = getToolbarModel();
        // The left and center views are swapped in between the holder's start and finish update
        // calls.
        mBinding.toolbarHolder.toolbarHolder.onStartUpdate();
        mBinding.toolbarHolder.toolbarHolder.setLeft(toolbarModel.getLeftView());
        mBinding.toolbarHolder.toolbarHolder.setCenter(toolbarModel.getCenterView());
        mBinding.toolbarHolder.toolbarHolder.onFinishUpdate();
    }
    
    /**
     * Builds the toolbar model on first call and returns the cached instance afterward; it reads
     * mBinding, so it needs the view to exist.
     */
    IToolbarModel getToolbarModel() {
        if (mToolbarModel == null) {

            mToolbarModel = new CustomToolbarModel();

            Integer navBarTextColor = App.getApplication(mBinding.getRoot().getContext()).getColorResources().getColorInt(CR.mobile_navigation_bar_text_color);

            TextToolbarView toolbarBackView = new TextToolbarView();
            toolbarBackView.setText(SR.back_text);
            toolbarBackView.setGravity(Gravity.START);
            toolbarBackView.setDrawable(R.drawable.ic_arrow_back_20_0);
            // The back arrow uses the navigation bar text color when the instance defines one,
            // otherwise the generic toolbar content color.
            toolbarBackView.setDrawableTint(
                navBarTextColor == null ? CR.toolbar_content_color : CR.mobile_navigation_bar_text_color
            );
            toolbarBackView.setOnClickListener(v -> {
                // The keyboard is hidden for all four input fields before navigating back, so it
                // does not stay open over the previous screen.
                DeviceUtils.hideSoftKeyboard(getActivity(), mBinding.lastName, mBinding.password, mBinding.email, mBinding.firstName);
                getRouter().performBackClick();
            });
            mToolbarModel.setLeftToolbarView(toolbarBackView);

            TitleToolbarView titleToolbarView = new TitleToolbarView();
            titleToolbarView.setTitle(SR.sign_up_menu_text);
            mToolbarModel.setCenterToolbarView(titleToolbarView);

        }

        return mToolbarModel;
    }

    private void onAgreementTextClick(InstanceAgreement agreement) {
        // Opens the screen for the tapped agreement, using its view id and its id as the view data
        // id.
        getRouter().showScreen(agreement.getViewId(), agreement.getId());
    }

    private void checkContinueButtonEnable() {
        // With no agreement row the button is always enabled; otherwise it follows the switch.
        if(mBinding.agreeLayout.getVisibility() == View.GONE){
            mBinding.continueBtn.setEnabled(true);
        }else{
            mBinding.continueBtn.setEnabled(mBinding.agreeSwitch.isChecked());
        }

        // A disabled button is drawn at half opacity.
        mBinding.continueBtn.setAlpha(mBinding.continueBtn.isEnabled() ? 1f : 0.5f);
    }

    void onSignUpClick() {
        // The field texts are read before validation, and those same values are what the request
        // sends.
        String firstName = mBinding.firstName.getText().toString();
        String lastName = mBinding.lastName.getText().toString();
        String email = mBinding.email.getText().toString();
        String password = mBinding.password.getText().toString();

        if (checkInputFields()) {
            showProgress();
            // The request is made on a new thread and its results are delivered on the main
            // thread, so the callbacks can touch the UI and the router.
            AlsmSDK.getInstance().getApi().signUp(firstName, lastName, email, password, mCommunityCode)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showProgress)
                    .doOnCompleted(this::cancelProgress)
                    .compose(mErrorHandler.builder()
                            .setNetworkErrorPolicy(1, 1)
                            .setApiErrorPolicy(0)
                            .createPolicy())
                    .subscribe(response -> {
                        cancelProgress();
                        // The entered email is passed to the router as the login of the new
                        // account.
                        getRouter().onSignUpSuccess(email);
                    }, e -> {
                        cancelProgress();

                        // After the progress is hidden, a failure that reaches this callback is
                        // only logged here.
                        Timber.e(e, "Error while signUp");
                    });
        }
    }

    /**
     * The OK button closes the dialog and, when a field is given, opens the soft keyboard for it
     * so the user can correct it.
     */
    private void showErrorMessage(CharSequence message, @Nullable EditText editText) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(mStringResources.getString(SR.ok_btn_text), (dialog, which) -> {
                    dialog.dismiss();
                    if (editText != null) {
                        DeviceUtils.showSoftKeyboard(getActivity(), editText);
                    }
                })
                .create()
                .show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one dialog shows; for
     * example, an empty email with a short password reports just the email.
     */
    private boolean checkInputFields() {

        if (mBinding.firstName.isEmpty()) {
            showErrorMessage(mStringResources.getString(SR.mandatory_field_text, mStringResources.getString(SR.first_name_text)), mBinding.firstName);
            return false;
        }

        if (mBinding.lastName.isEmpty()) {
            showErrorMessage(mStringResources.getString(SR.mandatory_field_text, mStringResources.getString(SR.last_name_text)), mBinding.lastName);
            return false;
        }

        if (TextUtils.isEmpty(mBinding.email.getText().toString())) {
            showErrorMessage(mStringResources.getString(SR.mandatory_field_text, mStringResources.getString(SR.email_adr_text)), mBinding.email);
            return false;
        }
        // A non-empty email must also match the platform's EMAIL_ADDRESS pattern, so "name@host"
        // without a domain suffix is rejected.
        if (!Patterns.EMAIL_ADDRESS.matcher(mBinding.email.getText().toString()).matches()) {
            showErrorMessage(mStringResources.getString(SR.incorrect_email_format_text), mBinding.email);
            return  false;
        }

        if (TextUtils.isEmpty(mBinding.password.getText().toString())) {
            showErrorMessage(mStringResources.getString(SR.mandatory_field_text, mStringResources.getString(SR.password_text)), mBinding.password);
            return false;
        }
        // The length is counted on the raw text; the input filter has already kept whitespace out
        // of this field.
        if (mBinding.password.getText().toString().length() < MIN_PASSWORD_LENGTH) {
            showErrorMessage(mStringResources.getString(SR.min_char_limit_text, mStringResources.getString(SR.password_text), MIN_PASSWORD_LENGTH), mBinding.password);
            return false;
        }
        return true;
    }

    /**
     * Navigation contract the hosting activity must implement: one call for a finished sign-up and
     * one for opening an agreement screen.
     */
    public interface SignUpRouter extends IAbsActivityRouter {
        void onSignUpSuccess(String login);
        void showScreen(String viewId, String viewDataId);
    }
}
