/*
 * A menu entry that Gson fills, arranged into a tree by addChild. Its style list drives the badge
 * value, font name, font size, auth requirement and whether a child is shown inline in its
 * parent's list. Derived values are computed on first access and cached in instance fields, so
 * later changes to styles or children do not update them. The LOGIN, REGISTER and LOGOUT constants
 * are shared entries with no name that always drill down and use a semi-bold font. They also
 * append a 14px size and a semi-bold weight to their styles.
 */
package co.galtefen.alsma.data.model;

import android.content.Context;

import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.form.style.BadgeStyle;
import co.galtefen.alsma.data.model.form.style.ChildMenuInListStyle;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.NeedAuth;
import co.galtefen.alsma.data.model.form.style.ad.FontWeight;
import co.galtefen.alsma.data.model.form.style.text.FontSize;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.DeviceUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuItem implements IContextItem, IAuthenticable {

    /**
     * Shared instance. Its style list is built once and the same list is returned to every caller.
     */
    public static final MenuItem LOGIN = new MenuItem() {

        private IStyle mDefaultFontSizeStyle = new FontSize("14px");
        private IStyle mDefaultFontWeight = new FontWeight(FontWeight.Weight.SEMI_BOLD.weightName);
        private List<IStyle> mModifiedStyles = null;

        @Override
        public List<IStyle> getStyles() {
            if (mModifiedStyles == null) {
                // Copies the base styles and then appends the defaults. getFontSize takes the
                // first FontSize it finds, so a size already present in the base styles comes
                // before the appended 14px.
                List<IStyle> originalStyles = super.getStyles();
                if (CollectionsUtils.isNotEmpty(originalStyles))
                    mModifiedStyles = new ArrayList<>(originalStyles);
                else
                    mModifiedStyles = new ArrayList<>();
                mModifiedStyles.add(mDefaultFontSizeStyle);
                mModifiedStyles.add(mDefaultFontWeight);
            }
            return mModifiedStyles;
        }

        @Override
        public String getFontName() {
            return "semi_bold";
        }

        @Override
        public boolean isDrillDown() {
            return true;
        }

        @Override
        public String getName() {
            return null;
        }
    };

    /**
     * Same behaviour as LOGIN: cached styles plus 14px and semi-bold, no name, always drill-down.
     */
    public static final MenuItem REGISTER = new MenuItem() {

        private IStyle mDefaultFontSizeStyle = new FontSize("14px");
        private IStyle mDefaultFontWeight = new FontWeight(FontWeight.Weight.SEMI_BOLD.weightName);
        private List<IStyle> mModifiedStyles = null;

        @Override
        public List<IStyle> getStyles() {
            if (mModifiedStyles == null) {
                List<IStyle> originalStyles = super.getStyles();
                if (CollectionsUtils.isNotEmpty(originalStyles))
                    mModifiedStyles = new ArrayList<>(originalStyles);
                else
                    mModifiedStyles = new ArrayList<>();
                mModifiedStyles.add(mDefaultFontSizeStyle);
                mModifiedStyles.add(mDefaultFontWeight);
            }
            return mModifiedStyles;
        }

        @Override
        public String getFontName() {
            return "semi_bold";
        }

        @Override
        public boolean isDrillDown() {
            return true;
        }

        @Override
        public String getName() {
            return null;
        }
    };

    /**
     * Same behaviour as LOGIN: cached styles plus 14px and semi-bold, no name, always drill-down.
     */
    public static final MenuItem LOGOUT = new MenuItem() {

        private IStyle mDefaultFontSizeStyle = new FontSize("14px");
        private IStyle mDefaultFontWeight = new FontWeight(FontWeight.Weight.SEMI_BOLD.weightName);
        private List<IStyle> mModifiedStyles = null;

        @Override
        public List<IStyle> getStyles() {
            if (mModifiedStyles == null) {
                List<IStyle> originalStyles = super.getStyles();
                if (CollectionsUtils.isNotEmpty(originalStyles))
                    mModifiedStyles = new ArrayList<>(originalStyles);
                else
                    mModifiedStyles = new ArrayList<>();
                mModifiedStyles.add(mDefaultFontSizeStyle);
                mModifiedStyles.add(mDefaultFontWeight);
            }
            return mModifiedStyles;
        }

        @Override
        public String getFontName() {
            return "semi_bold";
        }

        @Override
        public boolean isDrillDown() {
            return true;
        }

        @Override
        public String getName() {
            return null;
        }
    };
    /**
     * Menu item id
     */
    private long id;
    /**
     * Item view id
     */
    private long view_id;
    /**
     * Name translate id
     */
    private long name_tr_id;
    /**
     * Menu item name
     */
    private String name;
    /**
     * Symbolic name
     */
    private String symbolic_name;
    /**
     * Is element activated
     */
    private boolean active;
    /**
     * Icon id if is not selected
     */
    private String icon_id;
    /**
     * Icon id if is selected
     */
    private String selected_icon_id;
    /**
     * Should be placed in Side Menu
     */
    private boolean side_menu;
    private JsonElement context;
    /**
     * View info
     */
    private IViewType view_info;
    /**
     * Menu item type
     */
    private Type type_name;
    /**
     * Whether this is the default menu item
     */
    private boolean is_default_menu_item;

    /**
     * Transient caches that Gson skips. Each one is filled on first access.
     */
    private transient IImaginable.Stub __selectedImages;
    private transient IImaginable.Stub __images;
    private transient Boolean __isDrillDown;
    private transient Boolean __isChildMenuInList;
    private transient List<MenuItem> __childMenuInListItems;
    
    public boolean isHidden() {
        return type_name == Type.HIDDEN;
    }

    public boolean isLanguage() {
        return type_name == Type.LANGUAGE;
    }

    public Type getTypeName() {
        // A missing or unmatched JSON value leaves type_name null, which is reported as UNKNOWN.
        return type_name == null ? Type.UNKNOWN : type_name;
    }

    public String getSymbolicName() {
        return symbolic_name;
    }

    public long getId() {
        return id;
    }

    public long getViewId() {
        return view_id;
    }

    public long getNameTrId() {
        return name_tr_id;
    }

    public IViewType getViewInfo() {
        return view_info;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public String getIconId() {
        return icon_id;
    }

    public String getSelectedIconId() {
        return selected_icon_id;
    }

    public boolean isSideMenu() {
        return side_menu;
    }

    @Override
    public JsonElement getContext() {
        return context;
    }

    public IImaginable getSelectedIcon() {
        // The stub is built once from the id and URL current at that time.
        if (__selectedImages == null) __selectedImages = new IImaginable.Stub(selected_icon_id, selected_icon_url, ImageType.AS_IS);
        return __selectedImages;
    }

    public IImaginable getIcon() {
        if (__images == null) __images = new IImaginable.Stub(icon_id, icon_url, ImageType.AS_IS);
        return __images;
    }

    public boolean isDefaultMenuItem() {
        return is_default_menu_item;
    }

    public List<IStyle> getStyles() {
        // Never null, so callers can iterate without a check.
        return styles == null ? Collections.emptyList() : styles;
    }

    /**
     * UNKNOWN has no serialized name and is the fallback used by getTypeName.
     */
    public enum Type {
        @SerializedName("hidden_default")
        HIDDEN,
        @SerializedName("langs_selector")
        LANGUAGE,
        UNKNOWN
    }

    private String icon_url;
    private String selected_icon_url;
    private List<IStyle> styles;
    private List<MenuItem> mChildren;
    private String link;
    private List<FilterItem> on_click_view_filters;

    private String parent_id;

    /**
     * Creates the list on first use. Duplicates are not checked.
     */
    public void addChild(MenuItem child) {
        if (mChildren == null) {
            mChildren = new ArrayList<>();
        }
        mChildren.add(child);
    }

    public Stream<MenuItem> getChildrenStream() {
        return (mChildren == null) ? Stream.empty() : Stream.of(mChildren);
    }

    /**
     * Returns the first BadgeStyle in style order, if any.
     */
    public Optional<BadgeStyle> getBadgeStyle() {
        return Stream.of(getStyles())
                .filter(style -> style instanceof BadgeStyle)
                .map(style -> (BadgeStyle)style)
                .findFirst();
    }

    private transient String __badgeStyleValue;

    /**
     * Caches "" when there is no badge, so the style scan runs only once.
     */
    public String getBadgeStyleValue() {
        if (__badgeStyleValue == null) {
            Optional<BadgeStyle> badgeStyle = this.getBadgeStyle();
            if (badgeStyle.isPresent()) {
                __badgeStyleValue = badgeStyle.get().getValue();
            } else {
                __badgeStyleValue = "";
            }
        }
        return __badgeStyleValue;
    }

    public List<MenuItem> getChildrenList() {
        // May return null, unlike getChildrenStream.
        return mChildren;
    }

    public boolean isLeaf() {
        return mChildren == null || mChildren.isEmpty();
    }

    /**
     * True when at least one child is not shown inline. Example: three children, two of them with
     * ChildMenuInListStyle, gives 2 != 3, so true. A leaf returns false without caching.
     */
    public boolean isDrillDown() {
        if (isLeaf()) return false;
        if (__isDrillDown == null) {
            __isDrillDown = getChildMenuInListItems().size() != mChildren.size();
        }
        return __isDrillDown;
    }

    private String __fontName;
    /**
     * The first FontWeight style wins. Otherwise the default is semi_bold for drill-down, regular
     * if not. Any inline child also forces semi_bold: two children that are both inline make
     * isDrillDown false, yet the result is still semi_bold.
     */
    public String getFontName() {
        if (__fontName == null) {
            List<IStyle> styles = getStyles();
            if (CollectionsUtils.isNotEmpty(styles)) {
                for (IStyle style : styles) {
                    if (style instanceof FontWeight) {
                        __fontName = ((FontWeight) style).getWeight().weightName;
                        return __fontName;
                    }
                }
            }
            __fontName = isDrillDown() ? "semi_bold" : "regular";
            if (CollectionsUtils.isNotEmpty(getChildMenuInListItems())) {
                __fontName = "semi_bold";
            }
        }
        return __fontName;
    }


    /**
     * The filtered list is cached once children exist, so a child added after the first call is
     * not included.
     */
    public List<MenuItem> getChildMenuInListItems() {
        if (mChildren == null || mChildren.isEmpty()) {
            return Collections.emptyList();
        }
        if (__childMenuInListItems == null) {
            __childMenuInListItems = com.annimon.stream.Stream.of(mChildren).filter(MenuItem::isChildMenuInList).collect(ArrayList::new, ArrayList::add);
        }
        return __childMenuInListItems;
    }

    public String getParentId() {
        return parent_id;
    }

    @Override
    public boolean needAuth() {
        // True when any style is NeedAuth.
        return Stream.of(getStyles()).filter(s -> s instanceof NeedAuth).findFirst().isPresent();
    }

    public String getLink() {
        return link;
    }

    public List<FilterItem> getOnClickViewFilters() {
        return on_click_view_filters;
    }

    private Float __fontSize;
    /**
     * The first FontSize style writes its value into __fontSize through the callback. The next
     * line then converts that value from sp to pixels. With no size style the default is 13sp. The
     * cache keeps pixels computed with the first Context passed in.
     */
    public Float getFontSize(Context context) {
        if (__fontSize == null) {
            List<IStyle> styles = getStyles();
            if (CollectionsUtils.isNotEmpty(styles)) {
                for (IStyle style : styles) {
                    if (style instanceof FontSize) {
                        ((FontSize)style).applyStyle(size -> __fontSize = (float) size);
                        __fontSize = DeviceUtils.convertSpToPixel(__fontSize, context);
                        return __fontSize;
                    }
                }
            }
            __fontSize = DeviceUtils.convertSpToPixel(13.0F, context);
        }
        return __fontSize;
    }

    public boolean isChildMenuInList() {
        // Cached after the first scan of the styles.
        if (__isChildMenuInList == null) {
            for (IStyle style : getStyles()) {
                if (style instanceof ChildMenuInListStyle) {
                    __isChildMenuInList = true;
                    return true;
                }
            }
            __isChildMenuInList = false;
        }
        return __isChildMenuInList;
    }

    @Override
    public boolean isWithoutContext() {
        return false;
    }
}
