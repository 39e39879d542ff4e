/*
 * Binds the side-menu layout's own views and four included menu-item bindings to a set of menu
 * properties: colors, visibility flags, the user name, language texts, item view models and click
 * listeners. Each setter stores its value, ORs one bit into the shared mDirtyFlags word and
 * requests a rebind. executeBindings later takes and clears that word under the object's lock,
 * derives visibilities from the stored values, writes only the views whose bits are set, and then
 * runs the four child bindings. invalidateAll sets a single full-refresh bit, 0x100000, that every
 * view-writing mask contains, so the first pass after construction writes every view. Changes
 * reported by the child bindings arrive through onFieldChange and set the low bits 0x1 to 0x8.
 */
package co.galtefen.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import co.galtefen.R;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

/**
 * The m-prefixed value fields and the public view and child-binding fields used here are inherited
 * from SideMenuBinding; this class only holds views that have no public field.
 */
public class SideMenuBindingImpl extends SideMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 24 binding slots, indexes 0 to 23, matching the count passed to mapBindings in
        // the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The view at binding index 1 hosts one include of item_side_menu_title, whose binding is
        // placed in slot 15.
        sIncludes.setIncludes(1, 
            new String[] {"item_side_menu_title"},
            new int[] {15},
            new int[] {co.galtefen.R.layout.item_side_menu_title});
        // The view at binding index 3 hosts three includes of the same item_side_menu layout,
        // placed in slots 16, 17 and 18, so each gets its own binding instance.
        sIncludes.setIncludes(3, 
            new String[] {"item_side_menu", "item_side_menu", "item_side_menu"},
            new int[] {16, 17, 18},
            new int[] {co.galtefen.R.layout.item_side_menu, co.galtefen.R.layout.item_side_menu, co.galtefen.R.layout.item_side_menu});
        // Views that have ids but no bound expressions are given slots 19 to 23, so mapBindings
        // can still place them in the array for the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 19);
        sViewsWithIds.put(R.id.navigation_items_container, 20);
        sViewsWithIds.put(R.id.sticky_items_container, 21);
        sViewsWithIds.put(R.id.user_avatar, 22);
        sViewsWithIds.put(R.id.image, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView10;
    @NonNull
    private final AbsTextView mboundView13;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final AbsTextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final ImageView mboundView9;

    /**
     * mapBindings walks the inflated tree under root and fills a 24-slot array; the private
     * constructor then takes views and child bindings from it by index.
     */
    public SideMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SideMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 is the number of observed child bindings, which onFieldChange
        // addresses as ids 0 to 3.
        super(bindingComponent, root, 4
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[12]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (co.galtefen.databinding.ItemSideMenuBinding) bindings[17]
            , (co.galtefen.databinding.ItemSideMenuBinding) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (co.galtefen.databinding.ItemSideMenuBinding) bindings[16]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (co.galtefen.databinding.ItemSideMenuTitleBinding) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[14]
            );
        // Each bound view's tag is reset to null once the view has been placed in its slot.
        this.absTextView2.setTag(null);
        this.container.setTag(null);
        this.itemsContainer.setTag(null);
        this.languageIcon.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.userName.setTag(null);
        this.versionText.setTag(null);
        // The final invalidateAll schedules the first full pass, so every view gets its initial
        // value before any setter has been called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending partial bits are replaced by the
                // full-refresh bit. Because every view-writing mask in executeBindings includes
                // 0x100000, nothing is lost.
                mDirtyFlags = 0x100000L;
        }
        // The children are invalidated as well, so their own views are rewritten when
        // executeBindingsOn runs them at the end of the next pass.
        title.invalidateAll();
        registerN.invalidateAll();
        loginN.invalidateAll();
        logoutN.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (registerN.hasPendingBindings()) {
            return true;
        }
        if (loginN.hasPendingBindings()) {
            return true;
        }
        if (logoutN.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (132 == variableId) {
            setSeparatorColor((java.lang.Integer) variable);
        }
        else if (133 == variableId) {
            setHasSticky((java.lang.Boolean) variable);
        }
        else if (109 == variableId) {
            setLanguageNameLocal((java.lang.CharSequence) variable);
        }
        else if (43 == variableId) {
            setRegisterViewModel((co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel) variable);
        }
        else if (193 == variableId) {
            setLanguageName((java.lang.CharSequence) variable);
        }
        else if (213 == variableId) {
            setLanguageClickListener((android.view.View.OnClickListener) variable);
        }
        else if (282 == variableId) {
            setCurrentMenuItem((co.galtefen.alsma.data.model.MenuItem) variable);
        }
        else if (287 == variableId) {
            setLogoutViewModel((co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel) variable);
        }
        else if (217 == variableId) {
            setArrowColor((java.lang.Integer) variable);
        }
        else if (107 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (27 == variableId) {
            // setHasLangMenu takes a primitive boolean, so a null passed here is unboxed and
            // throws NullPointerException, unlike the other Boolean flags, which accept null.
            setHasLangMenu((java.lang.Boolean) variable);
        }
        else if (46 == variableId) {
            setHasNavigation((java.lang.Boolean) variable);
        }
        else if (180 == variableId) {
            setVersionText((java.lang.String) variable);
        }
        else if (53 == variableId) {
            setPreferences((co.galtefen.alsma.data.response.InstancePreferences) variable);
        }
        else if (290 == variableId) {
            setMenuItemClickListener((co.galtefen.alsma.presentation.controllers.IMenuItemClickListener) variable);
        }
        else if (150 == variableId) {
            setLoginViewModel((co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeparatorColor(@Nullable java.lang.Integer SeparatorColor) {
        this.mSeparatorColor = SeparatorColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setHasSticky(@Nullable java.lang.Boolean HasSticky) {
        this.mHasSticky = HasSticky;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setLanguageNameLocal(@Nullable java.lang.CharSequence LanguageNameLocal) {
        // Bit 0x40 only rewrites absTextView2's text; the name text in mboundView13 is driven
        // separately by setLanguageName through bit 0x100.
        this.mLanguageNameLocal = LanguageNameLocal;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setRegisterViewModel(@Nullable co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setLanguageName(@Nullable java.lang.CharSequence LanguageName) {
        this.mLanguageName = LanguageName;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setLanguageClickListener(@Nullable android.view.View.OnClickListener LanguageClickListener) {
        this.mLanguageClickListener = LanguageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setCurrentMenuItem(@Nullable co.galtefen.alsma.data.model.MenuItem CurrentMenuItem) {
        // Bit 0x400 updates both the title item and the title's visibility. A null item hides the
        // title.
        this.mCurrentMenuItem = CurrentMenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
    @Override
    public void setLogoutViewModel(@Nullable co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel LogoutViewModel) {
        this.mLogoutViewModel = LogoutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }
    @Override
    public void setArrowColor(@Nullable java.lang.Integer ArrowColor) {
        this.mArrowColor = ArrowColor;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        // Bit 0x2000 falls inside two masks: 0x102000 for the logged-in views and the user name
        // text, and 0x122000 for the login and register entries, so one name change refreshes both
        // groups.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setHasLangMenu(boolean HasLangMenu) {
        this.mHasLangMenu = HasLangMenu;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setHasNavigation(@Nullable java.lang.Boolean HasNavigation) {
        this.mHasNavigation = HasNavigation;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setVersionText(@Nullable java.lang.String VersionText) {
        this.mVersionText = VersionText;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    @Override
    public void setPreferences(@Nullable co.galtefen.alsma.data.response.InstancePreferences Preferences) {
        // Bit 0x20000 only falls inside mask 0x122000, so new preferences affect only the login
        // and register visibility.
        this.mPreferences = Preferences;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setMenuItemClickListener(@Nullable co.galtefen.alsma.presentation.controllers.IMenuItemClickListener MenuItemClickListener) {
        this.mMenuItemClickListener = MenuItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    @Override
    public void setLoginViewModel(@Nullable co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        registerN.setLifecycleOwner(lifecycleOwner);
        loginN.setLifecycleOwner(lifecycleOwner);
        logoutN.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterN((co.galtefen.databinding.ItemSideMenuBinding) object, fieldId);
            case 1 :
                return onChangeLoginN((co.galtefen.databinding.ItemSideMenuBinding) object, fieldId);
            case 2 :
                return onChangeLogoutN((co.galtefen.databinding.ItemSideMenuBinding) object, fieldId);
            case 3 :
                return onChangeTitle((co.galtefen.databinding.ItemSideMenuTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterN(co.galtefen.databinding.ItemSideMenuBinding ItemSideMenuBinding, int fieldId) {
        // Only fieldId 0, the whole-object change, is handled. It marks bit 0x1 and returns true
        // so that this binding rebinds; changes to any other field of the child are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginN(co.galtefen.databinding.ItemSideMenuBinding ItemSideMenuBinding, int fieldId) {
        // The same handling for the login child, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogoutN(co.galtefen.databinding.ItemSideMenuBinding ItemSideMenuBinding, int fieldId) {
        // The same handling for the logout child, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(co.galtefen.databinding.ItemSideMenuTitleBinding ItemSideMenuTitleBinding, int fieldId) {
        // The same handling for the title child, using bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter that runs during the pass
        // sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, and the rest of the pass works only from these
        // copies.
        java.lang.Integer separatorColor = mSeparatorColor;
        java.lang.Boolean hasSticky = mHasSticky;
        java.lang.CharSequence languageNameLocal = mLanguageNameLocal;
        co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel registerViewModel = mRegisterViewModel;
        java.lang.CharSequence languageName = mLanguageName;
        android.view.View.OnClickListener languageClickListener = mLanguageClickListener;
        co.galtefen.alsma.data.model.MenuItem currentMenuItem = mCurrentMenuItem;
        co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel logoutViewModel = mLogoutViewModel;
        java.lang.Integer arrowColor = mArrowColor;
        java.lang.String name = mName;
        boolean hasLangMenu = mHasLangMenu;
        java.lang.Boolean hasNavigation = mHasNavigation;
        java.lang.String versionText = mVersionText;
        co.galtefen.alsma.data.response.InstancePreferences preferences = mPreferences;
        co.galtefen.alsma.presentation.controllers.IMenuItemClickListener menuItemClickListener = mMenuItemClickListener;
        co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel loginViewModel = mLoginViewModel;

        // Each result is used only under the same mask that computed it, so these zero defaults
        // are never written to a view unless their block has run.
        int stickyVisibility = 0;
        int titleVisibility = 0;
        boolean nameEmpty = false;
        int nameEmptyVisibility = 0;
        int langMenuVisibility = 0;
        int navigationVisibility = 0;
        boolean signupFeature = false;
        boolean loginFeature = false;
        int loginVisibility = 0;
        int registerVisibility = 0;

        if ((dirtyFlags & 0x100020L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null hasSticky hides the sticky
            // separator in mboundView5.
            boolean safeUnboxHasSticky = ViewDataBinding.safeUnbox(hasSticky);
            if ((dirtyFlags & 0x100020L) != 0) {
                if (safeUnboxHasSticky) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            stickyVisibility = safeUnboxHasSticky ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            boolean currentMenuItemNull = currentMenuItem == null;
            if ((dirtyFlags & 0x100400L) != 0) {
                if (currentMenuItemNull) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            titleVisibility = currentMenuItemNull ? View.GONE : View.VISIBLE;
        }
        // TextUtils.isEmpty is true for both null and "". The wider mask 0x122000 is used because
        // the login and register entries depend on the name as well as on the preferences.
        if ((dirtyFlags & 0x122000L) != 0) {
            nameEmpty = TextUtils.isEmpty(name);
            if ((dirtyFlags & 0x102000L) != 0) {
                if (nameEmpty) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x122000L) != 0) {
                if (nameEmpty) {
                    // An empty name sets the two bits that let the block below read the login and
                    // signup features; a non-empty name sets other bits, so the preferences are
                    // not consulted at all.
                    dirtyFlags |= 0x40000000L | 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L | 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x102000L) != 0) {
                nameEmptyVisibility = nameEmpty ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            if ((dirtyFlags & 0x104000L) != 0) {
                if (hasLangMenu) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            langMenuVisibility = hasLangMenu ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            boolean safeUnboxHasNavigation = ViewDataBinding.safeUnbox(hasNavigation);
            if ((dirtyFlags & 0x108000L) != 0) {
                if (safeUnboxHasNavigation) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            navigationVisibility = safeUnboxHasNavigation ? View.VISIBLE : View.GONE;
        }
        // Runs only when the name block has set a feature bit. A null preferences object leaves
        // both features false, which hides both entries.
        if ((dirtyFlags & 0x4040000000L) != 0) {
            if ((dirtyFlags & 0x4000000000L) != 0 && preferences != null) {
                signupFeature = preferences.isSignupFeature();
            }
            if ((dirtyFlags & 0x40000000L) != 0 && preferences != null) {
                loginFeature = preferences.isLoginFeature();
            }
        }
        if ((dirtyFlags & 0x122000L) != 0) {
            // login and register entries are offered only while no user name is set
            loginFeature = nameEmpty ? loginFeature : false;
            signupFeature = nameEmpty ? signupFeature : false;
            if ((dirtyFlags & 0x122000L) != 0) {
                if (loginFeature) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x122000L) != 0) {
                if (signupFeature) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // Example: name null, preferences with login true and signup false gives login VISIBLE
            // and register GONE; any non-empty name gives GONE for both.
            loginVisibility = loginFeature ? View.VISIBLE : View.GONE;
            registerVisibility = signupFeature ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x100040L) != 0) {
            TextViewBindingAdapter.setText(this.absTextView2, languageNameLocal);
        }
        // Runs only on a full refresh. The fixed colors, the tints and the logged-as label come
        // from CR and SR resources, and no setter reapplies them.
        if ((dirtyFlags & 0x100000L) != 0) {
            BindingAdapters.setTextColor(this.absTextView2, CR.side_menu_language_local_name_text_color);
            BindingAdapters.setTint(this.absTextView2, CR.side_menu_language_local_name_text_color);
            BindingAdapters.setTint(this.languageIcon, CR.side_menu_language_icon_tint_color);
            BindingAdapters.setTextColor(this.mboundView13, CR.side_menu_language_name_text_color);
            BindingAdapters.setText(this.mboundView6, SR.logged_as_text);
            BindingAdapters.setTextColor(this.mboundView6, CR.side_menu_logged_label_text_color);
            BindingAdapters.setTextColor(this.userName, CR.side_menu_items_actions_text_color);
            BindingAdapters.setTextColor(this.versionText, CR.side_menu_language_name_text_color);
        }
        if ((dirtyFlags & 0x180000L) != 0) {

                loginN.setViewModel(loginViewModel);
        }
        // The root views of the included login and register items are shown or hidden as whole
        // rows.
        if ((dirtyFlags & 0x122000L) != 0) {
            loginN.getRoot().setVisibility(loginVisibility);
            registerN.getRoot().setVisibility(registerVisibility);
        }
        if ((dirtyFlags & 0x100800L) != 0) {

            logoutN.setViewModel(logoutViewModel);
        }
        // This is the complement of the login and register rows: a non-empty name shows the logout
        // row, the logged-as label in mboundView6 and mboundView7, and puts the name into
        // userName; an empty name hides them.
        if ((dirtyFlags & 0x102000L) != 0) {
            logoutN.getRoot().setVisibility(nameEmptyVisibility);
            this.mboundView6.setVisibility(nameEmptyVisibility);
            this.mboundView7.setVisibility(nameEmptyVisibility);
            TextViewBindingAdapter.setText(this.userName, name);
        }
        if ((dirtyFlags & 0x100200L) != 0) {
            // The whole language row in mboundView10 is the click target. It is shown or hidden
            // just below according to hasLangMenu.
            this.mboundView10.setOnClickListener(languageClickListener);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            this.mboundView10.setVisibility(langMenuVisibility);
        }
        if ((dirtyFlags & 0x100100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, languageName);
        }
        if ((dirtyFlags & 0x100010L) != 0) {
            // One separator color tints all four divider images, including mboundView4 and
            // mboundView5, whose visibility is set separately by hasNavigation and hasSticky.
            BindingAdapters.setTint(this.mboundView2, separatorColor);
            BindingAdapters.setTint(this.mboundView4, separatorColor);
            BindingAdapters.setTint(this.mboundView5, separatorColor);
            BindingAdapters.setTint(this.mboundView9, separatorColor);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            this.mboundView4.setVisibility(navigationVisibility);
        }
        if ((dirtyFlags & 0x100020L) != 0) {
            this.mboundView5.setVisibility(stickyVisibility);
        }
        if ((dirtyFlags & 0x100080L) != 0) {

                registerN.setViewModel(registerViewModel);
        }
        if ((dirtyFlags & 0x101000L) != 0) {

                title.setArrowColor(arrowColor);
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            // The item and the visibility are applied under the same mask, so a null item is both
            // passed to the title and hidden.
            this.title.setItem(currentMenuItem);
            this.title.getRoot().setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x140000L) != 0) {

            this.title.setClickListener(menuItemClickListener);
        }
        if ((dirtyFlags & 0x110000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, versionText);
        }
        // The children run after this binding has pushed their view models, item, arrow color and
        // listener, so they render the new values in the same pass.
        executeBindingsOn(title);
        executeBindingsOn(registerN);
        executeBindingsOn(loginN);
        executeBindingsOn(logoutN);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
