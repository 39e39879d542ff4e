/*
 * Second sign-in step: greets the user by the name passed to newInstance, shows their email, takes
 * a password and authenticates it through AlsmSDK. It then tells the router about the result:
 * success, a terms-and-conditions requirement, or a request to reset the password. Setup follows
 * the same order as the login screen: component setup supplies the error handler and strings, and
 * onCreateView inflates the binding. onViewCreated themes the toolbar from the instance
 * preferences, fills the text and opens the keyboard on the password field. Sign In taps and the
 * keyboard's Done, Go and Send actions all go through onSignInClick.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.error.ApiError;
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
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.Keyboard;
import co.galtefen.databinding.FragmentPasswordBinding;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class PasswordFragment extends BaseFragment<PasswordFragment.PasswordRouter> {
    /**
     * Argument keys written by newInstance and read back in onViewCreated and
     * onForgotPasswordClick.
     */
    private static final String KEY_EMAIL = "EMAIL";
    private static final String KEY_NAME = "NAME";

    private FragmentPasswordBinding mBinding;

    private ErrorHandler mErrorHandler;
    private IStringResources mStringResources;
    /**
     * Created on the first getToolbarModel call and cached, so the toolbar views are built once
     * per fragment instance.
     */
    private CustomToolbarModel mToolbarModel;


    public static PasswordFragment newInstance(String email, String name) {
        Bundle args = new Bundle();
        args.putString(KEY_EMAIL, email);
        args.putString(KEY_NAME, name);

        PasswordFragment fragment = new PasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent component) {
        // onSignInClick uses both of these, so they must be set before any tap reaches it.
        mErrorHandler = component.getErrorHandler();
        mStringResources = App.getApplication(getContext()).getStringResources();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentPasswordBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With null preferences none of the toolbar height, border or config values are set here,
        // while updateActionBar below still fills the toolbar.
        InstancePreferences preferences = InstanceManager.getCurrentInstancePreferences();
        if (preferences != null) {
            if (preferences.getFirstLineHeight() != null) {
                // A height such as "48px" becomes 48 after the px suffix is removed; the remainder
                // must parse as a plain integer.
                int toolbarHeight = Integer.parseInt(preferences.getFirstLineHeight().replace("px", ""));
                mBinding.setToolbarHeight(toolbarHeight);
            }

            if (preferences.getMobileNavigationBarBorderColor() != null) {
                // The configured value must be in a form parseColor accepts, such as "#RRGGBB";
                // when none is configured the border is made transparent.
                int borderColor = Color.parseColor(preferences.getMobileNavigationBarBorderColor());
                mBinding.toolbarHolder.toolbarHolder.setBottomBorderColor(borderColor);
            } else {
                mBinding.toolbarHolder.toolbarHolder.setBottomBorderColor(Color.TRANSPARENT);
            }

            BindingAdapters.setCRBackgroundWithDefaults(mBinding.toolbarHolder.getRoot(), CR.mobile_navigation_bar_color, CR.colorPrimary);

            IColorResources colorResources = App.getApplication(view.getContext()).getColorResources();
            // Same order as the background set above: the navigation bar color if present,
            // otherwise colorPrimary, so the style matches the drawn toolbar.
            Integer toolbarColor = colorResources.getColorInt(CR.mobile_navigation_bar_color);
            if (toolbarColor == null) {
                toolbarColor = colorResources.getColorInt(CR.colorPrimary);
            }

            ToolbarLayoutManager.ToolbarStyle style = new ToolbarLayoutManager.ToolbarStyle(toolbarColor);
            ToolbarLayoutManager.ToolbarConfiguration config = new ToolbarLayoutManager.ToolbarConfiguration(style, false);
            mBinding.setToolbarConfig(config);
        }

        updateActionBar();

        // Posting defers the check until layout has settled. If the password field's bottom is
        // below the scroll view's visible height, the view scrolls to the top of the password
        // header so the field shows.
        mBinding.setScrollListener((x, y) -> {
            mBinding.getRoot().post(() -> {
                if (mBinding.password.getBottom() > mBinding.scrollableView.getHeight()) {
                    mBinding.scrollableView.smoothScrollTo(0, mBinding.passwordHeaderContainer.getTop());
                }
            });
        });

        mBinding.setEmail(getArguments().getString(KEY_EMAIL));

        String name = getArguments().getString(KEY_NAME);
        // The title is the localized hello template filled with the name from the arguments; the
        // email is bound directly just above.
        CharSequence hello = mStringResources.getString(SR.hello_text, name);

        mBinding.setTitleText(hello);
        mBinding.setSignInClickListener(l -> onSignInClick());
        mBinding.setForgotClickListener(l -> onForgotPasswordClick());

        // Opens the keyboard on the password field straight after setup, so typing can start
        // without a tap.
        Keyboard.show(getActivity(), mBinding.password);

        // Done, Go and Send act as a Sign In tap and are consumed; any other action returns false
        // for default handling.
        mBinding.password.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEND) {
                onSignInClick();
                return true;
            }
            return false;
        });
    }

    /**
     * Left and center views are applied between onStartUpdate and onFinishUpdate as one update.
     * getToolbarModel needs the inflated binding, so this runs only from onViewCreated onward.
     */
    private void updateActionBar() {
        IToolbarModel toolbarModel = getToolbarModel();
        mBinding.toolbarHolder.toolbarHolder.onStartUpdate();
        mBinding.toolbarHolder.toolbarHolder.setLeft(toolbarModel.getLeftView());
        mBinding.toolbarHolder.toolbarHolder.setCenter(toolbarModel.getCenterView());
        mBinding.toolbarHolder.toolbarHolder.onFinishUpdate();
    }

    /**
     * Builds the back button and title once from the binding's context and returns the cached
     * model on later calls.
     */
    IToolbarModel getToolbarModel() {
        if (mToolbarModel == null) {
            mToolbarModel = new CustomToolbarModel();

            IColorResources colorResources = App.getApplication(mBinding.getRoot().getContext()).getColorResources();
            Integer textColorId = colorResources.getColorInt(CR.mobile_navigation_bar_text_color);

            TextToolbarView backButton = new TextToolbarView();
            backButton.setText(SR.back_text);
            backButton.setGravity(Gravity.START);
            backButton.setDrawable(R.drawable.ic_arrow_back_20_0);

            // falls back to the default toolbar tint when no navigation bar text color is configured
            backButton.setDrawableTint(textColorId == null ? CR.toolbar_content_color : CR.mobile_navigation_bar_text_color);
            backButton.setOnClickListener(v -> getRouter().onBackFromPassword());
            mToolbarModel.setLeftToolbarView(backButton);

            TitleToolbarView titleToolbar = new TitleToolbarView();
            titleToolbar.setTitle(SR.sign_in_title_text);
            mToolbarModel.setCenterToolbarView(titleToolbar);
        }
        return mToolbarModel;
    }

    /**
     * TextUtils.isEmpty treats null and "" as empty. On empty input the dialog names the password
     * field as mandatory, and OK reopens the keyboard on it; otherwise the keyboard is hidden and
     * authentication starts.
     */
    private void onSignInClick() {
        if (TextUtils.isEmpty(mBinding.password.text())) {
            new AlertDialog.Builder(getContext())
                    .setMessage(mStringResources.getString(SR.mandatory_field_text, mStringResources.getString(SR.password_text)))
                    .setPositiveButton(mStringResources.getString(SR.ok_btn_text), (dialog, which) -> {
                        dialog.dismiss();
                        DeviceUtils.showSoftKeyboard(getActivity(), mBinding.password);
                    }).create().show();
        } else {
            DeviceUtils.hideSoftKeyboard(getActivity(), mBinding.password);
            // The policy builder is kept in a local variable so the error callback below can reuse
            // it to show an API error message itself.
            ErrorHandler.ErrorPolicyBuilder errorPolicyBuilder = mErrorHandler.builder()
                    .setNetworkErrorPolicy(1)
                    .setApiErrorPolicy(-1);
            // There is no subscribeOn here, so the thread the call runs on is left to
            // authenticate(); results are still moved to the main thread before touching views or
            // the router.
            Subscription subscription = AlsmSDK.getInstance().authenticate(mBinding.password.text())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showProgress)
                    .doOnCompleted(this::cancelProgress)
                    .compose(errorPolicyBuilder.createPolicy())
                    .subscribe(
                            response -> {
                                // Progress is cleared before routing, so the indicator is gone
                                // when the router takes over.
                                cancelProgress();
                                getRouter().onLoginSuccess();
                            },
                            e -> {
                                // An ApiError carrying "terms_and_conds" data means terms must be
                                // accepted, so that data is cast to TermsAndCondsData and routed.
                                // Any other ApiError shows its message through the same builder,
                                // and other errors are only logged. Progress is cleared in every
                                // case.
                                if (e instanceof ApiError) {
                                    ApiError apiError = (ApiError) e;
                                    Object dataTermAndCondition = apiError.getErrorData("terms_and_conds");
                                    if (dataTermAndCondition != null) {
                                        TermsAndCondsData data = (TermsAndCondsData) dataTermAndCondition;
                                        getRouter().onTermsAndCondition(data);
                                    } else {
                                        errorPolicyBuilder.showApiErrorMessage(apiError);
                                    }
                                }
                                cancelProgress();
                                Timber.e(e, "Error login");
                            }
                    );
            addSubscription(subscription);
        }
    }

    /**
     * Passes the email taken from the arguments, not anything typed on this screen, after hiding
     * the keyboard.
     */
    private void onForgotPasswordClick() {
        DeviceUtils.hideSoftKeyboard(getActivity(), mBinding.password);
        String email = getArguments().getString(KEY_EMAIL);
        getRouter().onForgotPassword(email);
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    /**
     * Navigation callbacks supplied by the host through getRouter; each outcome of this screen
     * maps to exactly one of them.
     */
    public interface PasswordRouter {
        void onBackFromPassword();
        void onForgotPassword(String email);
        void onTermsAndCondition(TermsAndCondsData data);
        void onLoginSuccess();
    }
}
