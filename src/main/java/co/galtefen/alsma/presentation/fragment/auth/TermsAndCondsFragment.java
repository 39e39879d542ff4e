/*
 * Shows a community terms-and-conditions screen with optional access code entry, an agreement
 * switch with tappable agreement links, and an optional account picker, then joins the community
 * or checks a sign-up code through the SDK. The static createInstance overloads pack the data into
 * the argument bundle, and onCreateView unpacks it, builds the views and wires every listener.
 * checkCodeEdit runs on each code or switch change and gates the agree button. Pressing agree
 * either reveals the account picker or calls apply directly, and apply reports success or close to
 * the router after updating the session network stack. onSetupWithComponent must run before
 * onCreateView, because the text builders read mStringResources.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.data.SynergyNetwork;
import co.galtefen.alsma.data.model.InstanceAgreement;
import co.galtefen.alsma.data.model.MultipleAccountsData;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.TermsAndCondsData;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.fragment.auth.accounts.AccountsAdapter;
import co.galtefen.alsma.presentation.fragment.auth.accounts.SearchDelegate;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.fragment.toolbar.model.CustomToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.spans.InstanceAgreementSpan;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.databinding.FragmentTermsAndCondsBinding;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

import timber.log.Timber;

/**
 * Fragment whose router receives success, code-valid, close and agreement-screen requests.
 */
public class TermsAndCondsFragment extends BaseFragment<TermsAndCondsFragment.TermsAndCondsRouter> {

    /**
     * Bundle keys for the optional account list, its network and a preselected account id; the two
     * public keys hold the terms data and the register flag.
     */
    private static final String ACCOUNTS = "ACCOUNTS_TO_ENTER";
    private static final String ACCOUNTS_NETWORK = "ACCOUNTS_NETWORK";
    private static final String ACCOUNT_ID = "ACCOUNT_ID";

    public static final String TERMS_AND_CONDS_DATA_KEY = "TERMS_AND_CONDS_DATA_KEY";
    public static final String TERMS_AND_CONDS_REGISTER_KEY = "TERMS_AND_CONDS_REGISTER_KEY";

    private FragmentTermsAndCondsBinding mBinding;

    /**
     * Stays null unless an account list was passed in; onAgreeButtonClick uses this to choose
     * between showing the picker and applying at once.
     */
    private MultipleAccountsData mAccounts = null;

    private AccountsAdapter mAdapter;
    private SearchDelegate mSearchDelegate;

    private TermsAndCondsData mData;
    private SynergyNetwork mNetwork;
    private String mAccountId;

    /**
     * Optional callback run after a successful join or code check, before the router is notified.
     */
    private Action0 mAction;
    /**
     * True in the sign-up flow: the code is checked with checkCommunityPwd instead of joining, the
     * agreement switch is hidden, and the button needs only a non-empty code.
     */
    private boolean isRegister;

    private ErrorHandler mErrorHandler;
    private IStringResources mStringResources;

    private CustomToolbarModel mToolbarModel;

    /**
     * Sets the action on the new instance itself, not in the bundle, after delegating to the full
     * factory with no accounts and no network.
     */
    public static TermsAndCondsFragment createInstance(TermsAndCondsData data, String accountId, Action0 action) {
        TermsAndCondsFragment fragment = createInstance(data, false, null, null, accountId);
        fragment.mAction = action;
        return fragment;
    }

    public static TermsAndCondsFragment createInstance(TermsAndCondsData data) {
        return createInstance(data, false, null, null, null);
    }

    public static TermsAndCondsFragment createInstance(TermsAndCondsData data, MultipleAccountsData accounts, SynergyNetwork network) {
        return createInstance(data, false, accounts, network, null);
    }

    /**
     * Null accounts, network or accountId are left out of the bundle, so the matching getters in
     * onCreateView return null for them.
     */
    public static TermsAndCondsFragment createInstance(TermsAndCondsData data, boolean isRegisterFl, MultipleAccountsData accounts, SynergyNetwork network, String accountId) {
        TermsAndCondsFragment fragment = new TermsAndCondsFragment();
        Bundle args = new Bundle();
        args.putParcelable(TERMS_AND_CONDS_DATA_KEY, data);
        args.putBoolean(TERMS_AND_CONDS_REGISTER_KEY, isRegisterFl);
        if (accounts != null) {
            args.putParcelableArrayList(ACCOUNTS, accounts);
        }
        if (network != null) {
            args.putParcelable(ACCOUNTS_NETWORK, network);
        }
        if (accountId != null) {
            args.putString(ACCOUNT_ID, accountId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setCurrentScreenName(getClass());

        // Read before the null check on mData so all bundle values come from the same arguments
        // object.
        ArrayList accountsList = getArguments().getParcelableArrayList(ACCOUNTS);
        mData = (TermsAndCondsData) getArguments().get(TERMS_AND_CONDS_DATA_KEY);

        // The terms data is required; without it the binding and every later branch would have
        // nothing to show.
        if (mData == null) {
            throw new IllegalStateException("Null mData for terms and conds fragment");
        }

        isRegister = getArguments().getBoolean(TERMS_AND_CONDS_REGISTER_KEY);

        mBinding = FragmentTermsAndCondsBinding.inflate(inflater, container, false);
        mBinding.setData(mData);

        mNetwork = getArguments().getParcelable(ACCOUNTS_NETWORK);
        mAccountId = getArguments().getString(ACCOUNT_ID);

        // An account list also needs the network argument, since its id is read without a null
        // check and stamped onto the account data.
        if (accountsList != null) {
            mAccounts = new MultipleAccountsData(accountsList);
            mAccounts.setNetworkId(mNetwork.getNetworkId());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            mAdapter = new AccountsAdapter(mAccounts);
            mBinding.accountsList.setLayoutManager(linearLayoutManager);
            mBinding.accountsList.setAdapter(mAdapter);

            SearchViewConfiguration searchConfiguration = new SearchViewConfiguration();
            // The search delegate filters the adapter from the search view; onAttach is called
            // here because the fragment is already attached when the view is built.
            mSearchDelegate = new SearchDelegate(mAdapter, mBinding.search, searchConfiguration);
            mBinding.setSearchConfig(searchConfiguration);
            mBinding.search.setSearchConfiguration(searchConfiguration);
            mBinding.search.executePendingBindings();
            mSearchDelegate.onAttach();
        }

        mBinding.termsOpenPass.cancelBtn.setOnClickListener(v -> getRouter().termsAndCondsClose());

        mBinding.termsClose.ok.setOnClickListener(v -> getRouter().termsAndCondsClose());

        // Cancel only hides the account picker; the fragment stays open.
        mBinding.cancelLabel.setOnClickListener(v -> mBinding.accountsContainer.setVisibility(View.GONE));
        mBinding.seletLabel.setOnClickListener(v -> {
            // Nothing happens until an account is picked; the picked id is applied together with
            // the terms data's network id, not the passed-in network.
            if (mAdapter != null && mAdapter.getPicked().isPresent()) {
                apply(((StructuredListItem) mAdapter.getPicked().get()).getId(), mData.getNetworkId());
            }
        });

        // Toolbar styling comes only from instance preferences; without them the binding keeps its
        // defaults for height, border and toolbar config.
        InstancePreferences instancePreferences = InstanceManager.getCurrentInstancePreferences();
        if(instancePreferences != null)
        {
            if(instancePreferences.getFirstLineHeight() != null)
            {
                // Height arrives as a string such as "56px", which becomes 56; a value that is not
                // an integer after removing "px" throws NumberFormatException.
                int height = Integer.parseInt(instancePreferences.getFirstLineHeight().replace("px", ""));
                mBinding.setToolbarHeight(height);
            }
            if(instancePreferences.getMobileNavigationBarBorderColor() != null)
            {
                // Color.parseColor throws IllegalArgumentException for an unrecognised color
                // string; with no border color the border is made transparent.
                mBinding.toolbarHolder.toolbarHolder.setBottomBorderColor(Color.parseColor(instancePreferences.getMobileNavigationBarBorderColor()));
            }
            else
            {
                mBinding.toolbarHolder.toolbarHolder.setBottomBorderColor(Color.TRANSPARENT);
            }
            BindingAdapters.setCRBackgroundWithDefaults(mBinding.toolbarHolder.getRoot(), CR.mobile_navigation_bar_color, CR.colorPrimary);

            IColorResources colorResources = App.getApplication(mBinding.getRoot().getContext()).getColorResources();
            Integer navigationBarColor = colorResources.getColorInt(CR.mobile_navigation_bar_color);

            // Falls back to colorPrimary when no navigation bar color is configured.
            int colorPrimary = navigationBarColor != null ? navigationBarColor : colorResources.getColorInt(CR.colorPrimary);
            ToolbarLayoutManager.ToolbarStyle toolbarStyle = new ToolbarLayoutManager.ToolbarStyle(colorPrimary);
            ToolbarLayoutManager.ToolbarConfiguration toolbarConfiguration = new ToolbarLayoutManager.ToolbarConfiguration(toolbarStyle, false);
            mBinding.setToolbarConfig(toolbarConfiguration);
        }
        updateActionBar();

        // Same button, different label: enter for sign-up, agree otherwise.
        mBinding.termsOpenPass.agreeBtn.setTextCompat(isRegister ? SR.enter_btn_text : SR.agree_btn_text);

        // Only onTextChanged matters: the button state is recomputed on every edit of the code.
        mBinding.termsOpenPass.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkCodeEdit();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        TermsAndCondsFragment fragment = this;
        // Links in the label call showInstanceAgreementScreen; LinkMovementMethod on the next line
        // is what makes the spans respond to taps.
        mBinding.termsOpenPass.agreeLabel.setText(getAgreeText(mData, mStringResources, fragment::showInstanceAgreementScreen));
        mBinding.termsOpenPass.agreeLabel.setMovementMethod(LinkMovementMethod.getInstance());

        mBinding.termsOpenPass.agreeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> checkCodeEdit());

        mBinding.termsOpenPass.agreeBtn.setOnClickListener(v -> {
            onAgreeButtonClick();
        });


        // Password communities ask for a code with sign-up or sign-in wording; open communities
        // hide the code field and label and show the agreement title instead.
        if (mData.isPassword()) {
            mBinding.termsOpenPass.title.setText(mStringResources.getStringSpannable(isRegister ? SR.force_to_enter_code_signup_text : SR.force_to_enter_code_signin_text, mData.getCommunityName()));
        } else if (mData.isOpen()) {
            mBinding.termsOpenPass.title.setText(getOpenTitleText(mData));
            mBinding.termsOpenPass.codeEdit.setVisibility(View.GONE);
            mBinding.termsOpenPass.codeLabel.setVisibility(View.GONE);
        }

        // Hiding the switch and label in sign-up mode matches checkCodeEdit, which ignores the
        // switch there.
        if (isRegister || mData.getCommunityType() == null) {
            mBinding.termsOpenPass.agreeSwitch.setVisibility(View.GONE);
            mBinding.termsOpenPass.agreeLabel.setVisibility(View.GONE);
        }

        // Sets the initial button state, since neither listener has fired yet.
        checkCodeEdit();

        return mBinding.getRoot();
    }

    /**
     * The keyboard is hidden first so the picker or progress is not covered. A non-empty account
     * list defers apply to the picker's select label; otherwise the stored account id is used.
     */
    private void onAgreeButtonClick() {
        DeviceUtils.hideSoftKeyboard(getActivity(), mBinding.termsOpenPass.codeEdit);
        if (mAccounts != null && !mAccounts.isEmpty()) {
            mBinding.accountsContainer.setVisibility(View.VISIBLE);
        } else {
            apply(mAccountId, mData == null ? null : mData.getNetworkId());
        }
    }

    /**
     * Updates are bracketed by onStartUpdate and onFinishUpdate on the toolbar holder, with left
     * and center views taken from the cached model.
     */
    private void updateActionBar() {
        IToolbarModel model = getToolbarModel();
        mBinding.toolbarHolder.toolbarHolder.onStartUpdate();
        mBinding.toolbarHolder.toolbarHolder.setLeft(model.getLeftView());
        mBinding.toolbarHolder.toolbarHolder.setCenter(model.getCenterView());
        mBinding.toolbarHolder.toolbarHolder.onFinishUpdate();
    }

    /**
     * Built once and cached; the back arrow is tinted with the navigation bar text color if one is
     * configured, else with the default toolbar content color.
     */
    IToolbarModel getToolbarModel() {
        if (mToolbarModel == null) {
            mToolbarModel = new CustomToolbarModel();
            Integer navigationBarColor = App.getApplication(mBinding.getRoot().getContext()).getColorResources().getColorInt(CR.mobile_navigation_bar_text_color);

            TextToolbarView backAction = new TextToolbarView();
            backAction.setText(SR.back_text);
            backAction.setGravity(Gravity.START);
            backAction.setDrawable(R.drawable.ic_arrow_back_20_0);
            backAction.setDrawableTint(navigationBarColor == null ? CR.toolbar_content_color : CR.mobile_navigation_bar_text_color);
            backAction.setOnClickListener(v -> getRouter().termsAndCondsClose());
            mToolbarModel.setLeftToolbarView(backAction);
        }
        return mToolbarModel;
    }

    /**
     * Both branches show progress on subscribe, hide it on completion, success or error, and route
     * errors through the error handler's policy first. On success a network with id "pop" removes
     * the last network from the session stack, while any other network is pushed onto it; with no
     * network the stack is untouched.
     */
    private void apply(String accountId, String networkId) {
        if (isRegister) {
            // Sign-up path: only the typed code is sent; accountId and networkId are ignored.
            addSubscription(AlsmSDK.getInstance().getApi().checkCommunityPwd(mBinding.termsOpenPass.codeEdit.text())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> showProgress())
                    .doOnCompleted(() -> cancelProgress())
                    .compose(mErrorHandler.builder()
                            .setNetworkErrorPolicy(0)
                            .setApiErrorPolicy(0)
                            .createPolicy())
                    .subscribe(response -> {
                        if (mNetwork != null && !mNetwork.getNetworkId().equals("pop"))
                            SessionManager.addNetworkToStack(mNetwork);
                        else if (mNetwork != null && mNetwork.getNetworkId().equals("pop")) {
                            SessionManager.popLastNetwork();
                        }
                        cancelProgress();
                        if (mAction != null) {
                            mAction.call();
                        }
                        // Hands the checked code and the bound terms data to the router rather
                        // than reporting success.
                        getRouter().termsAndCondsCodeValid(mBinding.termsOpenPass.codeEdit.text(), mBinding.getData());
                    }, e -> {
                        cancelProgress();
                        Timber.e(e, "Error login");
                    }));
        } else {
            // Join path: sends the code, which may be empty for open communities, with the chosen
            // account and network ids.
            addSubscription(AlsmSDK.getInstance().joinCommunity(mBinding.termsOpenPass.codeEdit.text(), accountId, networkId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> showProgress())
                    .doOnCompleted(() -> cancelProgress())
                    .compose(mErrorHandler.builder()
                            .setNetworkErrorPolicy(0)
                            .setApiErrorPolicy(0)
                            .createPolicy())
                    .subscribe(response -> {
                        if (mNetwork != null && !mNetwork.getNetworkId().equals("pop"))
                            SessionManager.addNetworkToStack(mNetwork);
                        else if (mNetwork != null && mNetwork.getNetworkId().equals("pop")) {
                            SessionManager.popLastNetwork();
                        }
                        cancelProgress();
                        if (mAction != null) {
                            mAction.call();
                        }
                        getRouter().onTermsAndCondsSuccess();
                    }, e -> {
                        cancelProgress();
                        Timber.e(e, "Error login");
                    }));
        }
    }

    /**
     * Password mode needs a non-empty code, plus a checked switch outside sign-up; open mode needs
     * only the switch. For example, signing in with code "1234" and the switch off leaves the
     * button disabled at alpha 0.5. Data that is neither password nor open keeps whatever enabled
     * state the button already has.
     */
    private void checkCodeEdit() {
        if (mBinding.getData().isPassword()) {
            if (isRegister) {
                if (mBinding.termsOpenPass.codeEdit.getText().length() != 0) {
                    mBinding.termsOpenPass.agreeBtn.setEnabled(true);
                } else {
                    mBinding.termsOpenPass.agreeBtn.setEnabled(false);
                }
            } else {
                if (mBinding.termsOpenPass.codeEdit.getText().length() != 0 && mBinding.termsOpenPass.agreeSwitch.isChecked()) {
                    mBinding.termsOpenPass.agreeBtn.setEnabled(true);
                } else {
                    mBinding.termsOpenPass.agreeBtn.setEnabled(false);
                }
            }

        } else if (mBinding.getData().isOpen()) {
            if (mBinding.termsOpenPass.agreeSwitch.isChecked()) {
                mBinding.termsOpenPass.agreeBtn.setEnabled(true);
            } else {
                mBinding.termsOpenPass.agreeBtn.setEnabled(false);
            }
        }
        // Dims a disabled button to half opacity so the state is visible.
        mBinding.termsOpenPass.agreeBtn.setAlpha(mBinding.termsOpenPass.agreeBtn.isEnabled() ? 1.0f : 0.5f);
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent component) {
        // Both dependencies are used later by apply, getAgreeText and getOpenTitleText.
        mErrorHandler = component.getErrorHandler();
        mStringResources = App.getApplication(getContext()).getStringResources();
    }

    /**
     * A leading slash is stripped before the path is appended to the API base URL, so "/terms/5"
     * is joined as "terms/5". The span covers the whole text, so any part of it opens the
     * agreement.
     */
    private static SpannableString getUrlString(String text, String url, InstanceAgreement instanceAgreement, InstanceAgreementSpan.InstanceAgreementClickListener clickListener) {
        if(url != null && url.startsWith("/")) {
            url = url.substring(1);
        }
        url = AlsmSDK.getInstance().getApi().getBaseUrl() + url;
        InstanceAgreementSpan clickableSpan = new InstanceAgreementSpan(instanceAgreement, clickListener, url);
        SpannableString spanableText = new SpannableString(text);
        spanableText.setSpan(clickableSpan, 0, spanableText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanableText;
    }
    /**
     * Opens the agreement as a screen by its view id and object id.
     */
    private void showInstanceAgreementScreen(InstanceAgreement instanceAgreement) {
        getRouter().showScreen(instanceAgreement.getViewId(), instanceAgreement.getId());
    }

    /**
     * With neither agreement URL present the text has no links. If the instance side has neither
     * URL nor agreement object, only the synergy agreement is linked; otherwise, if the synergy
     * side has neither, only the community agreement is linked; when both sides have something,
     * two links are built. Static so it can be called without a fragment instance.
     */
    public static CharSequence getAgreeText(TermsAndCondsData data, IStringResources mStringResources, InstanceAgreementSpan.InstanceAgreementClickListener clickListener) {
        if (data.getInstanceAgreementUrl() == null && data.getSynergyInstanceAgreementUrl() == null) {
            return mStringResources.getString(SR.agree_to_single_privacy_text, mStringResources.getString(SR.confirm_privacy_linked_text, mStringResources.getString(SR.synergy_community_name_text)));
        }

        if ((data.getInstanceAgreementUrl() == null && data.getInstanceAgreement() == null) || (data.getSynergyInstanceAgreementUrl() == null && data.getSynergyInstanceAgreement() == null)) {
            if (data.getInstanceAgreementUrl() == null && data.getInstanceAgreement() == null) {
                return mStringResources.getStringSpannable(
                        SR.agree_to_single_privacy_text,
                        getUrlString(
                                mStringResources.getString(SR.confirm_privacy_linked_text, mStringResources.getString(SR.synergy_community_name_text)).toString(),
                                data.getSynergyInstanceAgreementUrl(),
                                data.getSynergyInstanceAgreement(),
                                clickListener));
            } else {
                return mStringResources.getStringSpannable(
                        SR.agree_to_single_privacy_text,
                        getUrlString(
                                mStringResources.getString(SR.confirm_privacy_linked_text, data.getCommunityName()).toString(),
                                data.getInstanceAgreementUrl(),
                                data.getInstanceAgreement(),
                                clickListener));
            }
        } else {
            return mStringResources.getStringSpannable(
                    SR.agree_to_double_privacy_text,
                    getUrlString(mStringResources.getString(SR.confirm_privacy_linked_text, data.getCommunityName()).toString(), data.getInstanceAgreementUrl(), data.getInstanceAgreement(), clickListener),
                    getUrlString(
                            mStringResources.getString(SR.confirm_privacy_linked_text, mStringResources.getString(SR.synergy_community_name_text)).toString(),
                            data.getSynergyInstanceAgreementUrl(),
                            data.getSynergyInstanceAgreement(),
                            clickListener));
        }
    }

    /**
     * The delegate is cleared and dropped with the view because it holds the search view and
     * adapter.
     */
    @Override
    public void onDestroyView() {
        if (mSearchDelegate != null) {
            mSearchDelegate.clear();
            mSearchDelegate = null;
        }
        super.onDestroyView();
    }

    /**
     * The delegate is null on first attach, since it is created in onCreateView, so this only
     * reconnects it when it was created earlier and not yet cleared.
     */
    @Override
    public void onAttach(Context context) {
        if (mSearchDelegate != null) {
            mSearchDelegate.onAttach();
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        if (mSearchDelegate != null) {
            mSearchDelegate.onDetach();
        }
        super.onDetach();
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    /**
     * Back first closes an open account picker and consumes the event; otherwise the base class
     * handles it.
     */
    @Override
    public boolean onBackPressed() {
        if(mBinding != null && mBinding.accountsContainer.getVisibility() == View.VISIBLE)
        {
            mBinding.accountsContainer.setVisibility(View.GONE);
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Unlike getAgreeText, only the URLs decide the wording here: community name when only the
     * instance URL exists, both names when both exist, and the synergy name when only the synergy
     * URL exists or neither does.
     */
    private CharSequence getOpenTitleText(TermsAndCondsData data) {
        if (data.getInstanceAgreementUrl() == null && data.getSynergyInstanceAgreementUrl() == null) {
            return mStringResources.getString(SR.agree_single_privacy_on_login_text,
                    mStringResources.getString(SR.synergy_community_name_text),
                    mStringResources.getString(SR.synergy_community_name_text));
        }
        if((data.getInstanceAgreementUrl() != null && data.getSynergyInstanceAgreementUrl() != null)) {
            return mStringResources.getString(SR.agree_double_privacy_on_login_text, data.getCommunityName(),  data.getCommunityName(), mStringResources.getString(SR.synergy_community_name_text));
        }
        if(data.getInstanceAgreementUrl() != null) {
            return mStringResources.getString(SR.agree_single_privacy_on_login_text,data.getCommunityName(),  data.getCommunityName());
        } else {
            return mStringResources.getString(SR.agree_single_privacy_on_login_text,  mStringResources.getString(SR.synergy_community_name_text), mStringResources.getString(SR.synergy_community_name_text));
        }
    }

    /**
     * Implemented by the host: success after joining, code-valid after a sign-up check, close for
     * every cancel and back action, and showScreen for agreement links.
     */
    public interface TermsAndCondsRouter {
        void onTermsAndCondsSuccess();

        void termsAndCondsCodeValid(String code, TermsAndCondsData termsAndCondsData);

        void termsAndCondsClose();

        void showScreen(String viewId, String objectId);
    }


}
