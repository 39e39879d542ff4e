/*
 * First sign-in step: collects an email, asks the API whether a matching account exists, and hands
 * the recognized email and name to the router for the password step. onCreateView inflates the
 * binding and wires Back. onViewCreated themes the toolbar from the current instance preferences,
 * fills it through updateActionBar and a lazily built model, and wires the remaining listeners.
 * The Next button and the keyboard's Done, Go and Send actions all go through onNextClick. It
 * validates the input before checkUserExistence sends the request with a progress indicator, with
 * errors composed through the ErrorHandler policy.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.InstanceManager;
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
import co.galtefen.databinding.FragmentLoginBinding;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LoginFragment extends BaseFragment<LoginFragment.LoginRouter> {
    private FragmentLoginBinding mBinding;

    private ErrorHandler mErrorHandler;
    private IStringResources mStringResources;
    /**
     * Built on the first getToolbarModel call and reused afterwards, so the back button and title
     * views are created once per fragment instance.
     */
    private CustomToolbarModel mToolbarModel;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent component) {
        // onNextClick and checkUserExistence use these two dependencies, so they must be set
        // before either of those runs.
        mErrorHandler = component.getErrorHandler();
        mStringResources = App.getApplication(getContext()).getStringResources();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentLoginBinding.inflate(inflater, container, false);
        mBinding.setBackClickListener(l -> getRouter().onBackFromLogin());
        mBinding.forgotPassword.setUnderline(true);
        setCurrentScreenName(getClass());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Theming runs only when instance preferences exist; with null preferences none of the
        // binding's toolbar height, border or config values are set here, but updateActionBar
        // below still fills the toolbar.
        InstancePreferences preferences = InstanceManager.getCurrentInstancePreferences();
        if (preferences != null) {
            if (preferences.getFirstLineHeight() != null) {
                // Heights arrive as strings with a px suffix: "48px" becomes 48 once the suffix is
                // stripped, and what remains must be a plain integer for parseInt to succeed.
                int toolbarHeight = Integer.parseInt(preferences.getFirstLineHeight().replace("px", ""));
                mBinding.setToolbarHeight(toolbarHeight);
            }

            if (preferences.getMobileNavigationBarBorderColor() != null) {
                // parseColor expects a form such as "#RRGGBB" or "#AARRGGBB". Without a configured
                // border color the border is set to transparent rather than left as it was.
                int borderColor = Color.parseColor(preferences.getMobileNavigationBarBorderColor());
                mBinding.toolbarHolder.toolbarHolder.setBottomBorderColor(borderColor);
            } else {
                mBinding.toolbarHolder.toolbarHolder.setBottomBorderColor(Color.TRANSPARENT);
            }

            BindingAdapters.setCRBackgroundWithDefaults(mBinding.toolbarHolder.getRoot(), CR.mobile_navigation_bar_color, CR.colorPrimary);

            IColorResources colorResources = App.getApplication(view.getContext()).getColorResources();
            // Resolves the toolbar color in the same order as the background just applied: the
            // navigation bar color if configured, otherwise colorPrimary, so the ToolbarStyle
            // matches what is drawn.
            Integer toolbarColor = colorResources.getColorInt(CR.mobile_navigation_bar_color);
            if (toolbarColor == null) {
                toolbarColor = colorResources.getColorInt(CR.colorPrimary);
            }

            ToolbarLayoutManager.ToolbarStyle style = new ToolbarLayoutManager.ToolbarStyle(toolbarColor);
            ToolbarLayoutManager.ToolbarConfiguration config = new ToolbarLayoutManager.ToolbarConfiguration(style, false);
            mBinding.setToolbarConfig(config);
        }

        updateActionBar();

        // The check is posted to the root view so it runs after the current layout pass. If the
        // username field's bottom lies below the scroll view's visible height, the view scrolls to
        // the header's top, bringing the field into view.
        mBinding.setScrollListener((x, y) -> {
            mBinding.getRoot().post(() -> {
                if (mBinding.usernameView.getBottom() > mBinding.scrollableView.getHeight()) {
                    mBinding.scrollableView.smoothScrollTo(0, mBinding.header.getTop());
                }
            });
        });

        // The sign-up prompt is a localized template filled with the app name.
        mBinding.setNewToText(mStringResources.getString(SR.sign_up_text, getString(R.string.app_name)));

        mBinding.setNextClickListener(l -> onNextClick());
        mBinding.setSignUpClickListener(l -> onSignUpClick());
        mBinding.forgotPassword.setOnClickListener(l -> getRouter().onForgotPasswordClick());

        mBinding.setPreferences(InstanceManager.getCurrentInstancePreferences());

        // Done, Go and Send count as a Next tap and returning true consumes them; any other action
        // returns false and falls through to the default handling.
        mBinding.usernameView.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEND) {
                onNextClick();
                return true;
            }
            return false;
        });
    }

    /**
     * Applies the left and center views between onStartUpdate and onFinishUpdate so they go in as
     * one update. getToolbarModel reads the binding's context, so this must run only after
     * onCreateView has inflated the binding.
     */
    private void updateActionBar() {
        IToolbarModel toolbarModel = getToolbarModel();
        mBinding.toolbarHolder.toolbarHolder.onStartUpdate();
        mBinding.toolbarHolder.toolbarHolder.setLeft(toolbarModel.getLeftView());
        mBinding.toolbarHolder.toolbarHolder.setCenter(toolbarModel.getCenterView());
        mBinding.toolbarHolder.toolbarHolder.onFinishUpdate();
    }

    /**
     * Lazily builds the back button and title once, resolving the tint from the binding's context;
     * later calls return the cached model unchanged.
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
            // Hides the keyboard tied to the username field before routing back.
            backButton.setOnClickListener(v -> {
                DeviceUtils.hideSoftKeyboard(getActivity(), mBinding.usernameView);
                getRouter().onBackFromLogin();
            });
            mToolbarModel.setLeftToolbarView(backButton);

            TitleToolbarView titleToolbar = new TitleToolbarView();
            titleToolbar.setTitle(SR.sign_in_title_text);
            mToolbarModel.setCenterToolbarView(titleToolbar);
        }
        return mToolbarModel;
    }

    void onSignUpClick() {
        DeviceUtils.hideSoftKeyboard(getActivity(), mBinding.usernameView);
        getRouter().onSignUpClick();
    }

    /**
     * TextUtils.isEmpty treats null and "" as empty, so whitespace-only input still goes to the
     * request. On empty input a dialog names the email field as mandatory, and its OK button
     * dismisses the dialog and reopens the keyboard on the field.
     */
    void onNextClick() {
        String username = mBinding.usernameView.text();
        if (TextUtils.isEmpty(username)) {
            new AlertDialog.Builder(getContext())
                    .setMessage(mStringResources.getString(SR.mandatory_field_text, mStringResources.getString(SR.email_adr_text)))
                    .setPositiveButton(mStringResources.getString(SR.ok_btn_text), (dialog, which) -> {
                        dialog.dismiss();
                        DeviceUtils.showSoftKeyboard(getActivity(), mBinding.usernameView);
                    }).create().show();
        } else {
            DeviceUtils.hideSoftKeyboard(getActivity(), mBinding.usernameView);
            checkUserExistence();
        }
    }

    /**
     * showProgress is called directly and again on subscribe. cancelProgress runs on a response,
     * on completion and on error, so the indicator is cleared whatever the outcome. The request
     * runs on a new thread and results come back on the main thread, where views may be touched.
     * The subscription is handed to the base fragment through addSubscription.
     */
    private void checkUserExistence() {
        showProgress();
        Subscription subscription = AlsmSDK.getInstance().getApi().checkUserExistence(mBinding.usernameView.text())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doOnCompleted(this::cancelProgress)
                .compose(mErrorHandler.builder()
                        .setNetworkErrorPolicy(1, 1)
                        .setApiErrorPolicy(0)
                        .createPolicy()
                )
                .subscribe(
                        response -> {
                            cancelProgress();
                            // A null response or hasUser false leaves the user on this screen with
                            // only the progress cleared; only a recognized user moves on through
                            // onUserRecognized with the email and name from the response.
                            if (response != null) {
                                if (response.hasUser) {
                                    getRouter().onUserRecognized(response.userEmail, response.userName);
                                }
                            }
                        }, e -> {
                            cancelProgress();
                            // An error reaching this callback only clears progress and is logged.
                            Timber.e(e, "Error checking existing user");
                        }
                );
        addSubscription(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding after the base teardown, because the fragment instance can outlive
        // its view.
        mBinding.unbind();
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    public interface LoginRouter {
        void onBackFromLogin();
        void onForgotPasswordClick();
        void onUserRecognized(String email, String name);
        void onSignUpClick();
    }
}
