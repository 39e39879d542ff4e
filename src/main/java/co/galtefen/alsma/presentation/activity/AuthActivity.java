/*
 * Hosts the sign-in flow and the splash start-up path, choosing between them by the extras on the
 * launching Intent. Intents with the result, login or register extra go straight to the login or
 * sign-up fragments. Any other intent shows the splash image, prepares the application, registers
 * the instance and then opens the main screen or the login form. Fragments report back through the
 * router callbacks implemented here, which swap fragments, finish, or restart this activity in a
 * new task. Touch events also go to a gesture detector, so swipe listeners that fragments register
 * receive them.
 */
package co.galtefen.alsma.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.AlsmaRegisterFlow;
import co.galtefen.alsma.data.data_providers.datastrategy.DataStrategy;
import co.galtefen.alsma.data.error.NetworkError;
import co.galtefen.alsma.data.error.RequiredUpdateError;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.TermsAndCondsData;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.chat.LastTimeOnline;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.request.models.GetSynergyStreamsRequest;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.presentation.activity.base.GoogleServicesDependedActivity;
import co.galtefen.alsma.presentation.fragment.AuthWatcher;
import co.galtefen.alsma.presentation.fragment.auth.ConfirmSignUpFragment;
import co.galtefen.alsma.presentation.fragment.auth.LoginFragment;
import co.galtefen.alsma.presentation.fragment.auth.PasswordFragment;
import co.galtefen.alsma.presentation.fragment.auth.SignUpFragment;
import co.galtefen.alsma.presentation.fragment.auth.TermsAndCondsFragment;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.model.IExplorableContainerData;
import co.galtefen.alsma.presentation.model.MenuStyle;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.router.INestedChild;
import co.galtefen.alsma.presentation.view.SwipeGestureListener;
import co.galtefen.alsma.utils.ColorStateListBuilder;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.Keyboard;

import com.annimon.stream.Stream;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class AuthActivity extends GoogleServicesDependedActivity
  implements LoginFragment.LoginRouter,
  PasswordFragment.PasswordRouter,
  SignUpFragment.SignUpRouter,
  AuthWatcher.Holder,
  TermsAndCondsFragment.TermsAndCondsRouter,
  ConfirmSignUpFragment.IConfirmSignUpRouter,
  IExplorableContainer,
  IExplorableRouter,
  ISwipeDelegateCallbacks{


  /**
   * Only whether each extra is present is tested, never its value. The result, login and register
   * keys select the direct-auth path; anything else takes the splash path.
   */
  private static final    String KEY_FOR_RESULT = "FOR_RESULT";
  private static final    String KEY_FOR_LOGIN  = "FOR_LOGIN";
  private static final    String KEY_FOR_REGISTER  = "FOR_REGISTER";
  /**
   * Does not count toward isSplash, so an intent carrying it still runs the splash path. It only
   * sets the flag passed to prepareApplication.
   */
  private static final    String KEY_FOR_ENTER_NETWORK  = "FOR_ENTER_NETWORK";


  private MenuStyle               mMenuStyle;
  private ToolbarLayoutManager.ToolbarStyle mToolbarStyle;

  /**
   * Read in onCreate. When false, leaving the confirm-sign-up screen finishes the activity instead
   * of returning to login.
   */
  private boolean            mCanLogin = true;

  /**
   * Stays null until initStringResources runs. On the splash path that happens only after
   * prepareApplication emits, and registerInstanceId and processError run after it.
   */
  private IStringResources   mStringResources;

  private AuthWatcher        mAuthWatcher;

  private GestureDetectorCompat mDetector;
  private SwipeGestureListener  mGestureListener;


  public static Intent intentForResult(Context context) {
    return new Intent(context, AuthActivity.class).putExtra(KEY_FOR_RESULT, true);
  }

  public static Intent intentForLogin(Context context) {
    return new Intent(context, AuthActivity.class).putExtra(KEY_FOR_LOGIN, true);
  }
  public static Intent intentForRegister(Context context) {
    return new Intent(context, AuthActivity.class).putExtra(KEY_FOR_REGISTER, true);
  }
  public static Intent intentForNetworkChange(Context context) {
    return new Intent(context, AuthActivity.class).putExtra(KEY_FOR_ENTER_NETWORK, true);
  }
  /**
   * Sets none of the three auth keys, so this intent takes the splash path. Its extras, including
   * push_info, are copied onto the MainActivity intent in onGotResponse.
   */
  public static Intent intentForOpenMeridianPush(Context context, InterceptorInfo pushInfo) {
    Intent i = new Intent(context, AuthActivity.class);
    i.putExtra("KEY_TO_OPEN_BOOTH_DETAILS", true);
    i.putExtra("push_info", pushInfo);
    return i;
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // On the splash path the immersive flags are applied again each time the window regains focus,
    // in addition to the call in onCreate.
    if (hasFocus && isSplash()) {
      // Called when the current window gains focus.
      hideSystemUI();
    }
  }

  private void hideSystemUI() {
    // Hides the status and navigation bars and lays content out behind them; immersive mode keeps
    // them hidden until the user swipes from an edge.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    if(isSplash()) {
      hideSystemUI();
    }

    setContentView(R.layout.activity_auth);
    // Same test as isSplash: true unless the result, login or register extra is present.
    boolean splash = !getIntent().hasExtra(KEY_FOR_RESULT) && !getIntent().hasExtra(KEY_FOR_LOGIN) && !getIntent().hasExtra(KEY_FOR_REGISTER);
    findViewById(R.id.splash_image).setVisibility(splash ? View.VISIBLE : View.GONE);

    mAuthWatcher = new AuthWatcher(this, this);

    InstancePreferences instancePreferences = Realm.getDefaultInstance().where(InstancePreferences.class).findFirst();
    // With no stored InstancePreferences row, login is allowed; otherwise the row's login feature
    // flag decides.
    mCanLogin = instancePreferences == null || instancePreferences.isLoginFeature();

    IColorResources resources = App.getApplication(this).getColorResources();

    // Text uses the toolbar content color when selected and the disabled color in every other
    // state.
    ColorStateList content = ColorStateListBuilder.newBuilder()
      .addState(new int[]{android.R.attr.state_selected}, resources.getColorInt(CR.toolbar_content_color))
      .addState(new int[]{-android.R.attr.state_selected}, resources.getColorInt(CR.toolbar_content_disabled_color))
      .addDefaultState(resources.getColorInt(CR.toolbar_content_disabled_color))
      .build();
    // Icons are visible only in the selected state and transparent otherwise.
    ColorStateList icon = ColorStateListBuilder.newBuilder()
      .addState(new int[]{android.R.attr.state_selected}, resources.getColorInt(CR.toolbar_content_color))
      .addState(new int[]{-android.R.attr.state_selected}, Color.TRANSPARENT)
      .addDefaultState(Color.TRANSPARENT)
      .build();

    mMenuStyle = new MenuStyle(resources.getColorInt(CR.colorPrimary), content, icon);
    mToolbarStyle = new ToolbarLayoutManager.ToolbarStyle(resources.getColorInt(CR.colorPrimary));

    if (getIntent().hasExtra(KEY_FOR_RESULT) || getIntent().hasExtra(KEY_FOR_LOGIN) || getIntent().hasExtra(KEY_FOR_REGISTER)) {
      setTheme(R.style.AuthTheme);
      initStringResources();
      // The register extra wins over the login and result extras when more than one is present.
      if (getIntent().hasExtra(KEY_FOR_REGISTER)) {
        onSignUpClick();
      } else {
        showLogin();
      }
    } else {
      // Splash path. prepareApplication gets the network-change flag, and only when it emits are
      // string resources loaded and registration started. The subscription is handed to
      // addSubscription.
      App.getApplication(this).shouldCallStartSeance(false);
      Subscription session = AlsmaRegisterFlow.getInstance()
        .prepareApplication(getApplicationContext(), getIntent().hasExtra(KEY_FOR_ENTER_NETWORK))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          initStringResources();
          registerInstanceId();
        });
      addSubscription(session);
    }

    mGestureListener = new SwipeGestureListener(this);
    mDetector = new GestureDetectorCompat(this, mGestureListener);

    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    getWindow().setStatusBarColor(resources.getColorInt(CR.colorPrimaryDark));

    // The navigation bar is recolored only outside splash, where it is not hidden by hideSystemUI.
    if(!isSplash()) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      getWindow().setNavigationBarColor(resources.getColorInt(CR.colorPrimaryDark));
    }
  }

  private boolean isSplash() {
    return (!getIntent().hasExtra(KEY_FOR_RESULT) && !getIntent().hasExtra(KEY_FOR_LOGIN) && !getIntent().hasExtra(KEY_FOR_REGISTER));
  }

  private void initStringResources() {
    mStringResources = App.getApplication(this).getStringResources();
  }

  private void showLogin() {
    Keyboard.hide(this);
    replaceFragmentImmediate(LoginFragment.newInstance(), FragmentAnimation.NONE, false);
  }

  @Override
  public void onUserRecognized(String data, String title) {
    Keyboard.hide(this);
    // Pushed with back-stack set to true, so back returns to the login form.
    replaceFragment(PasswordFragment.newInstance(data, title), FragmentAnimation.SWIPE_FROM_RIGHT, true);
  }

  @Override
  public void onBackFromLogin() {
    onBackPressed();
  }

  @Override
  public void onBackFromPassword() {
    onBackPressed();
  }

  @Override
  public void onSignUpClick() {
    Keyboard.hide(this);
    showProgress();
    // With no terms data, no community type, or an open community, sign-up opens directly with no
    // code. Otherwise the terms screen is shown first, and termsAndCondsCodeValid later opens
    // sign-up. On error the progress is only cancelled and the current screen stays.
    AlsmSDK.getInstance().getApi().getTermsAndCondsData(null)
      .subscribe(
        termsAndCondsData -> {
          cancelProgress();
          if (termsAndCondsData == null || termsAndCondsData.getCommunityType() == null || termsAndCondsData.isOpen()) {
            replaceFragment(SignUpFragment.newInstance(null, termsAndCondsData), FragmentAnimation.SWIPE_FROM_RIGHT, true);
          } else {
            replaceFragment(TermsAndCondsFragment.createInstance(termsAndCondsData, true, null, null, null), FragmentAnimation.SWIPE_FROM_RIGHT, true);
          }
        },
        throwable -> {
          Timber.e(throwable, "Error getting terms and conds");
          cancelProgress();
        }
      );
  }

  @Override
  public void onLoginSuccess() {
    // Read before any branching. A first login always goes through the restart branch even if a
    // result was requested.
    boolean firstLogin = getAuthWatcher().isFirstLogin();
    Keyboard.hide(this);
    // A caller that asked for a result gets RESULT_OK, unless this is the first login. Otherwise
    // the activity restarts itself in a cleared task with the network-change extra. That reruns
    // the splash path: prepareApplication, registration, then onGotResponse.
    if (getIntent().hasExtra(KEY_FOR_RESULT) && !firstLogin) {
      setResult(RESULT_OK);
      finish();
    } else {
      Intent intent = intentForNetworkChange(this);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    }
  }

  @Override
  public void onForgotPassword(String email) {
    Keyboard.hide(this);
    startActivity(new Intent(this, ForgotPasswordActivity.class).putExtra("email", email));
  }

  @Override
  public void onTermsAndCondition(TermsAndCondsData termsAndCondsData) {
    Keyboard.hide(this);
    // Opens the one-argument terms screen, which differs from the five-argument form used in
    // onSignUpClick.
    replaceFragment(TermsAndCondsFragment.createInstance(termsAndCondsData), FragmentAnimation.SWIPE_FROM_RIGHT, true);
  }

  @Override
  public void onForgotPasswordClick() {
    // Passes an empty string as the email extra instead of a null.
    onForgotPassword("");
  }

  @Override
  public void onSignUpSuccess(String email) {
    // Replaces without adding to the back stack, so back from confirmation cannot return to the
    // sign-up form.
    replaceFragmentImmediate(ConfirmSignUpFragment.newInstance(email), FragmentAnimation.SLIDE_FROM_RIGHT, false);
  }

  @Override
  public void onBackFromConfirmSignUp() {
    // Same handling as onFinishConfirmSignUp: return to a fresh login form when login is allowed,
    // otherwise close.
    if (mCanLogin) {
      Keyboard.hide(this);
      replaceFragmentImmediate(LoginFragment.newInstance(), FragmentAnimation.SLIDE_FROM_LEFT, false);
    } else {
      finish();
    }
  }

  @Override
  public void onFinishConfirmSignUp() {
    if (mCanLogin) {
      Keyboard.hide(this);
      replaceFragmentImmediate(LoginFragment.newInstance(), FragmentAnimation.SLIDE_FROM_LEFT, false);
    } else {
      finish();
    }
  }

  /**
   * Runs registration on the main thread through the screen error handler's policy. For an account
   * whose id is non-zero, it fetches chat groups twice before continuing. The emitted value s is
   * passed through unchanged, so onGotResponse runs the same way whichever branch is taken.
   */
  private void registerInstanceId() {
    Subscription register =
      AlsmaRegisterFlow.getInstance().register(getApplicationContext())
        .observeOn(AndroidSchedulers.mainThread())
      .compose(getScreenComponent().getErrorHandler().builder()
        .setNetworkErrorPolicy(1, 1)
        .createPolicy())
      .flatMap(
        s -> {
          // An account id of 0 skips both chat requests and passes the registration result
          // straight on.
          if (AlsmSDK.getInstance().getAccount().getIdLong() != 0) {
            // lastActualDt stays null when no last-online info is stored. The first request then
            // carries no time value.
            LastTimeOnline lastTimeOnlineInfo = getScreenComponent().provideChatDataProvider().getLastTimeOnlineInfo();
            Long lastActualDt = lastTimeOnlineInfo != null ? lastTimeOnlineInfo.getLastActualDt() : null;
            GetSynergyStreamsRequest request = new GetSynergyStreamsRequest(null, null,
              0, null, lastActualDt, null);
            GetSynergyStreamsRequest unreadRequest = new GetSynergyStreamsRequest(null, null,
              1, null, null, null);
            return getScreenComponent().provideChatDataProvider()
              .getChatGroups(request, null, DataStrategy.NETWORK_ONLY)
              .onErrorResumeNext(
                throwable -> {
                  // A NetworkError in the first request becomes an empty response, so the second
                  // request still runs. Any other error ends the chain and reaches processError.
                  if (throwable instanceof NetworkError) {
                    return Observable.just(new ChatStreamsResponse());
                  }
                  return Observable.error(throwable);
                }
              )
              .flatMap(
                chatStreamsResponse -> getScreenComponent().provideChatDataProvider().getChatGroups(unreadRequest, null, DataStrategy.NETWORK_ONLY)
              )
              .onErrorResumeNext(
                throwable -> {
                  // Same recovery for the second request. A network failure while fetching chats
                  // never blocks entry to the app.
                  if (throwable instanceof NetworkError) {
                    return Observable.just(new ChatStreamsResponse());
                  }
                  return Observable.error(throwable);
                }
              )
              .flatMap(
                chatStreamsResponse -> Observable.just(s)
              );
          }
          return Observable.just(s);
        }
      )
      .subscribe(
        s -> onGotResponse(),
        throwable -> {
          Timber.e(throwable, "startRegisterFlow: ");
          processError(throwable);
        }
      );

    addSubscription(register);
  }

  /**
   * Opens login only when the required_auth resource is true and the user is not logged in.
   * Otherwise it opens MainActivity in a cleared task and passes on this intent's extras, which
   * may be null.
   */
  private void onGotResponse() {
    boolean loggedIn = mAuthWatcher.isLoggedIn();

    if (loggedIn) {
      // Marks the first login consumed, so a later onLoginSuccess takes the result branch when one
      // was requested.
      mAuthWatcher.setConsumedFirstLogin();
    }

    if (getResources().getBoolean(R.bool.required_auth) && !loggedIn) {
      showLogin();
    } else {
      startActivityAndClearStack(MainActivity.class, getIntent().getExtras());
    }
  }

  @Override
  public void startActivityAndClearStack(Class activityClass, Bundle extras) {
    Intent i = new Intent(this, activityClass);
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    if (extras != null) {
      i.putExtras(extras);
    }
    startActivity(i);
    finish();
  }

  /**
   * Any other error finishes the activity with no message. A RequiredUpdateError shows a dialog
   * whose two buttons both finish the activity, after the update button opens the store page for
   * the hard-coded application id.
   */
  private void processError(Throwable throwable) {

    if (throwable instanceof RequiredUpdateError) {
      new AlertDialog.Builder(this)
        .setMessage(mStringResources.getString(SR.new_version_update_android_text))
        .setPositiveButton(mStringResources.getString(SR.update_text), (dialogInterface, i) -> {
          dialogInterface.dismiss();
          DeviceUtils.showApplicationLoadPage(this, "co.galtefen.localogyplace19");
          finish();
        })
        .setNegativeButton(mStringResources.getString(SR.close_text), (dialogInterface, i) -> {
          dialogInterface.dismiss();
          finish();
        })
        .show();

    } else {
      finish();
    }
  }


  /**
   * This activity implements the router interfaces but acts only on some calls. Menu, mode and
   * chat navigation requests are accepted and do nothing here.
   */
  @Override
  public void showMainMenu(View anchor, List<MenuItem> items) {
    // nothing
  }

  @Override
  public void showAppModeManageScreen() {
    // nothing
  }

  @Override
  public void showEditModeScreen(View destroyTrigger) {
    // nothing
  }

  @Override
  public MenuStyle getMenuStyle() {
    return mMenuStyle;
  }

  @Override
  public ToolbarLayoutManager.ToolbarStyle getToolbarStyle() {
    return mToolbarStyle;
  }

  @Override
  public void showChatGroupScreen(String chatGroupId) {
    // nothing
  }

  @Override
  public void showChatGroupScreen(SynergyStream stream, ChatStreamsResponse streams) {
    // nothing
  }

  @Override
  public void onTermsAndCondsSuccess() {
    onLoginSuccess();
  }

  @Override
  public void termsAndCondsClose() {
    onBackPressed();
  }

  @Override
  public void termsAndCondsCodeValid(String code, TermsAndCondsData termsAndCondsData) {
    replaceFragment(SignUpFragment.newInstance(code, termsAndCondsData), FragmentAnimation.SWIPE_FROM_RIGHT, true);

  }

  @Override
  public void showScreen(String viewId, String itemId) {
    showProgress();
    addSubscription(AlsmSDK.getInstance().getViewInfoByIdSingle(viewId)
      .observeOn(AndroidSchedulers.mainThread())
      .compose(mAuthWatcher.withAuthCheckingSingle())
      .map(viewType -> viewType.provideView(Parameters.newBuilder().itemId(itemId).build(), null))
      .subscribe(
        fragment -> {
          cancelProgress();
          addFragment(fragment);
        },
        throwable -> {
          cancelProgress();
          Timber.e(throwable, "Error open screen");
        }
      ));
  }

  @Override
  public void showScreen(Fragment fragment) {
    // nothing
  }

  @Override
  public void showScreen(IMediaContainer iMediaContainer) {
    // nothing
  }

  @Override
  public boolean checkAndUpdateViewIfNecessary(String viewId, String itemId) {
    // Always reports that no view was updated.
    return false;
  }

  @Override
  public void showScreen(List<IMediaContainer> iMediaContainers, IMediaContainer current) {
    // nothing
  }

  @Override
  public void showScreen(IViewType iViewType, Parameters parameters) {
    // nothing
  }

  @Override
  public void showScreen(IViewType iViewType, Parameters parameters, SingleSubscriber<Boolean> resultSubscriber) {
    // nothing
  }

  @Override
  public void showScreen(String viewId, Parameters parameters) {
    // nothing
  }

  @Override
  public void showScreen(String viewId, Parameters parameters, SingleSubscriber<Boolean> resultSubscriber) {
    // nothing
  }

  @Override
  public void showScreen(IClickable menuItem) {
    // nothing
  }

  @Override
  public void handleAction(Object actionData, AlsmaActivity activity) {
    // nothing
  }

  @Override
  public AuthWatcher getAuthWatcher() {
    return mAuthWatcher;
  }

  @Override
  public void connectChildren(INestedChild child) {
  }

  @Override
  public List<IExplorableContainer> getNestedChildren() {
    // Returns only the attached fragments that implement IExplorableContainer, in fragment manager
    // order.
    return Stream.of(getSupportFragmentManager().getFragments()).filter(fragment -> fragment instanceof IExplorableContainer).map(fragment -> (IExplorableContainer)fragment).collect(ArrayList::new, List::add);
  }

  /**
   * Gives the target's index among BaseFragment instances by subtracting the earlier
   * non-BaseFragment entries. For example, with [other, A, B] and target B, i is 2 and count is 1,
   * so the result is 1. A fragment that is not found also yields 0, the same value as the first
   * BaseFragment.
   */
  @Override
  public int getStackPosition(Fragment targetFragment) throws IllegalArgumentException {
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    int count = 0;

    for (int i = 0; i < fragments.size(); i++) {
      Fragment fragment = fragments.get(i);
      if (fragment instanceof BaseFragment) {
        if (fragment == targetFragment) {
          return i - count;
        }
      } else {
        count++;
      }
    }

    return 0;
  }


  @Override
  public void requestToolbarUpdate(ToolbarHandler fragment) {
    // The toolbar update gets null, and a null handler is ignored.
    if (fragment != null) fragment.updateToolbar(null);
  }

  /**
   * This activity is the top of the router chain: it reports itself as root, returns no container
   * data, and returns null for the parent router.
   */
  @Override
  public boolean isRoot() {
    return true;
  }

  @Override
  public IExplorableContainerData getExplorableContainerData() {
    return null;
  }

  @Override
  public IExplorableRouter getExplorableRouter() {
    return this;
  }

  @Override
  public int getFragmentContainerId() {
    // Fragments go straight into the window's content view, not into a container from the layout.
    return android.R.id.content;
  }

  @Override
  public IExplorableRouter getParentExplorableRouter() {
    return null;
  }

  @Override
  public void addOnSwipeListener(SwipeGestureListener.SwipeListener swipeListener) {
    // Works only after onCreate, because mGestureListener is created there.
    mGestureListener.addSwipeListener(swipeListener);
  }

  @Override
  public void removeOnSwipeListener(SwipeGestureListener.SwipeListener swipeListener) {
    mGestureListener.removeSwipeListener(swipeListener);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // The detector sees each event before normal dispatch, so swipe listeners fire even when a
    // child view consumes the touch. The return value still comes only from super.
    mDetector.onTouchEvent(ev);
    return super.dispatchTouchEvent(ev);
  }
}
