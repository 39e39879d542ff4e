/*
 * Shows a password-reset screen with an email field prefilled from the launching intent's "email"
 * extra, a back action and a send action. Send checks that the field is not empty, then calls the
 * API's resetPassword through a composed error-handling policy, with a progress indicator tied to
 * the subscription. On success it shows a dialog that leaves the screen. When instance preferences
 * are present they set the toolbar height, border and background, and the toolbar's back and title
 * views come from a lazily built model. Last, the window's system bars are painted with the dark
 * primary color.
 */
package co.galtefen.alsma.presentation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.presentation.activity.base.BaseActivity;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.model.CustomToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TitleToolbarView;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.databinding.ActivityForgotPasswordBinding;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ForgotPasswordActivity extends BaseActivity {
    IStringResources mStringResources;
    ActivityForgotPasswordBinding mBinding;
    /**
     * Built once by getToolbarModel and reused on later toolbar updates.
     */
    private CustomToolbarModel mToolbarModel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStringResources = App.getApplication(this).getStringResources();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        // getStringExtra returns null when the extra is absent, so the field may start empty.
        mBinding.setEmail(getIntent().getStringExtra("email"));
        mBinding.setBackClickListener(v -> onBackPressed());
        mBinding.setSendClickListener(v -> {
            // An empty field stops here with a dialog naming the email address as required; its OK
            // button reopens the keyboard on the field.
            if (mBinding.emailView.isEmpty()) {
                new AlertDialog.Builder(this).setMessage(mStringResources.getString(SR.required_text, mStringResources.getString(SR.email_adr_text)))
                        .setPositiveButton(mStringResources.getString(SR.ok_btn_text), (dialog, which) -> {
                            dialog.dismiss();
                            DeviceUtils.showSoftKeyboard(this, mBinding.emailView);
                        }).show();
            } else {
                DeviceUtils.hideSoftKeyboard(this);
                // Results are observed on the main thread because the success path builds a
                // dialog. Progress shows on subscribe and is cancelled on unsubscribe. Failures
                // are only logged here, beyond whatever the composed error handler does.
                addSubscription(AlsmSDK.getInstance().getApi().resetPassword(mBinding.emailView.text())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showProgress)
                        .doOnUnsubscribe(this::cancelProgress)
                        .compose(getScreenComponent().getErrorHandler().builder()
                                .setNetworkErrorPolicy(1, 1)
                                .setApiErrorPolicy(0)
                                .createPolicySingle())
                        .subscribe(response -> successMessage(),
                                e -> Timber.e(e, "Error send reset request")));
            }
        });
        // When prefs is null, the toolbar keeps its layout defaults and only the model views set
        // below are applied.
        InstancePreferences prefs = InstanceManager.getCurrentInstancePreferences();
        if(prefs != null){
            if(prefs.getFirstLineHeight() != null){
                // A value such as "48px" becomes 48 once the suffix is stripped; text that is not
                // a whole number after stripping makes parseInt throw NumberFormatException.
                int firstLineHeight = Integer.parseInt(prefs.getFirstLineHeight().replace("px",""));
                mBinding.setToolbarHeight(firstLineHeight);
            }
            if(prefs.getMobileNavigationBarBorderColor() != null){
                // Color.parseColor takes forms such as "#FF0000" (opaque red) or "#80FF0000" with
                // alpha.
                int bottomColor = Color.parseColor(prefs.getMobileNavigationBarBorderColor());
                mBinding.toolbarHolder.toolbarHolder.setBottomBorderColor(bottomColor);
            }else{
                // With no configured border color the border is set to 0, which as an ARGB int is
                // fully transparent.
                mBinding.toolbarHolder.toolbarHolder.setBottomBorderColor(0);
            }
            BindingAdapters.setCRBackgroundWithDefaults(mBinding.toolbarHolder.getRoot(), CR.mobile_navigation_bar_color, CR.colorPrimary);
            IColorResources colorResources = App.getApplication(this).getColorResources();
            // The style color prefers the navigation bar color and falls back to the primary color
            // when that resource is unset, the same fallback used for the background just above.
            Integer color = colorResources.getColorInt(CR.mobile_navigation_bar_color);
            if(color == null){
                color = colorResources.getColorInt(CR.colorPrimary);
            }
            ToolbarLayoutManager.ToolbarStyle style = new ToolbarLayoutManager.ToolbarStyle(color);
            ToolbarLayoutManager.ToolbarConfiguration configuration = new ToolbarLayoutManager.ToolbarConfiguration(style, false);
            mBinding.setToolbarConfig(configuration);
        }
        // Fills the toolbar holder from getToolbarModel, which builds the model on first use.
        updateActionBar();
        // Pending bindings are flushed now, so the email text and toolbar values reach the views
        // before the keyboard opens on the field.
        mBinding.executePendingBindings();
        DeviceUtils.showSoftKeyboard(this, mBinding.emailView);
        setScreenName(getClass());
        IColorResources colorResources = App.getApplication(this).getColorResources();
        // Translucent bars are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set because
        // Android only applies setStatusBarColor and setNavigationBarColor when the window draws
        // the bar backgrounds itself.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(colorResources.getColorInt(CR.colorPrimaryDark));
        getWindow().setNavigationBarColor(colorResources.getColorInt(CR.colorPrimaryDark));
    }

    @Override
    public int getFragmentContainerId() {
        return 0;
    }

    private void updateActionBar() {
        IToolbarModel model = getToolbarModel();
        // The left and center views are replaced between onStartUpdate and onFinishUpdate, which
        // bracket the change on the holder.
        mBinding.toolbarHolder.toolbarHolder.onStartUpdate();
        mBinding.toolbarHolder.toolbarHolder.setLeft(model.getLeftView());
        mBinding.toolbarHolder.toolbarHolder.setCenter(model.getCenterView());
        mBinding.toolbarHolder.toolbarHolder.onFinishUpdate();
    }

    /**
     * The first call builds the model and caches it in mToolbarModel, so every later call returns
     * the same views. The back arrow uses the navigation bar text color as its tint when that
     * resource resolves to a value, and the generic toolbar content color otherwise.
     */
    IToolbarModel getToolbarModel() {
        if (mToolbarModel == null) {
            mToolbarModel = new CustomToolbarModel();
            Integer color = App.getApplication(mBinding.getRoot().getContext()).getColorResources()
                    .getColorInt(CR.mobile_navigation_bar_text_color);
            TextToolbarView backView = new TextToolbarView();
            backView.setText(SR.back_text);
            backView.setGravity(Gravity.START);
            backView.setDrawable(R.drawable.ic_arrow_back_20_0);
            backView.setDrawableTint(color == null ? CR.toolbar_content_color : CR.mobile_navigation_bar_text_color);
            backView.setOnClickListener(v -> onBackPressed());
            mToolbarModel.setLeftToolbarView(backView);

            TitleToolbarView TitleToolbarView =new TitleToolbarView();
            TitleToolbarView.setTitle(SR.reset_password);
            mToolbarModel.setCenterToolbarView(TitleToolbarView);
        }
        return mToolbarModel;
    }

    private void successMessage() {
        // The message joins the localized prefix, a space and the address in the field. Pressing
        // OK dismisses the dialog and then leaves through onBackPressed.
        new AlertDialog.Builder(this).setMessage(mStringResources.getString(SR.password_sent_to) + " " + mBinding.emailView.text())
                .setPositiveButton(mStringResources.getString(SR.ok_btn_text), (dialog, which) -> {
                    dialog.dismiss();
                    onBackPressed();
                }).create().show();
    }
}
