/*
 * Holds one explore item, deserialized from a wide JSON object or built by hand from list items
 * through the two convert methods. Identity rests only on mId: equals and hashCode ignore every
 * other field, so two entities with the same id but different titles count as equal. Several
 * getters derive their values: getFileId parses the image URL field, optName falls back to the
 * title, and isSchedulable scans the activity list. Some interface methods give fixed results, so
 * the user id is always 0 and the address always null.
 */
package co.galtefen.alsma.data.models.view;

import android.text.TextUtils;

import co.galtefen.alsma.data.model.AutocompleteListItem;
import co.galtefen.alsma.data.model.ExploreItemField;
import co.galtefen.alsma.data.model.IFieldable;
import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.ListItem;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.SublineItem;
import co.galtefen.alsma.data.models.AlsmAccount;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExploreItemEntity implements AlsmAccount, IFieldable {

    @SerializedName("id")
    private long mId;
    @SerializedName("item_id")
    public long mItemId;
    @SerializedName("on_click_view_id")
    public long mOnClickViewId;
    @SerializedName("click_reaction_sn")
    public String mClickReactionSymbolicName;

    @SerializedName("tid")
    private String mTid;
    @SerializedName("name")
    private String mName;
    @SerializedName("titles")
    public String mTitle;
    @SerializedName("image_type")
    public String mImageType;
    /**
     * Boxed, so it is null when the key is absent or null, as distinct from false.
     */
    @SerializedName("online_indicator")
    public Boolean mOnlineIndicator;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("dt")
    private String mDate;
    @SerializedName("ava_line")
    private String mAvaLine;
    @SerializedName("slogan")
    private String mSlogan;
    @SerializedName("person_id")
    private String mPersonId;
    @SerializedName("avatar")
    private String mAvatar;
    @SerializedName("born_date")
    private String mBornDate;
    @SerializedName("subline")
    private String mSubline;
    @SerializedName("tz")
    private float mTz;
    @SerializedName("brand_name")
    private String mBrandName;

    @SerializedName("unsupported_name")
    private String mUnsupportedName;
    @SerializedName("data_name")
    private String mDataName;
    @SerializedName("email")
    private String mEmail;

    /**
     * Filled from whichever of "img_file_url" or "img_url" appears; if both appear, Gson keeps the
     * last one in the JSON. getFileId parses this same value as a number.
     */
    @SerializedName(value = "img_file_url", alternate = {"img_url"})
    private String mFileUrl;
    @SerializedName("img_file_ref")
    private String img_file_ref;

    @SerializedName("lat")
    private float lat;
    @SerializedName("lon")
    private float lon;

    @SerializedName("from_dt")
    private String mFromDate;
    @SerializedName("to_dt")
    private String mToDate;

    @SerializedName("brief")
    private String mBrief;

    /**
     * Filled from whichever of "speakers" or "sponsors" is in the JSON; the SPEAKERS and SPONSORS
     * constants name the same two keys. Each nested speaker or sponsor is itself a full entity.
     */
    @SerializedName(value = "speakers", alternate = {"sponsors"})
    private List<ExploreItemEntity> mItemList;

    @SerializedName("rawjson")
    private String mRawJson;

    @SerializedName("order_index")
    private String mOrderIndex;

    /**
     * Boxed, so an absent key leaves it null rather than false.
     */
    @SerializedName("active")
    private Boolean mActive;

    @SerializedName("spm_menu_id")
    private long spm_menu_id;

    @SerializedName("parent_id")
    private long mParentId;

    @SerializedName("value")
    private String mStringValue;

    @SerializedName("surname")
    private String mSurname;

    @SerializedName("sublines")
    private List<SublineItem> mSublineItems;

    @SerializedName("blocks")
    private List<ExploreItemBlockEntity> mBlocks;

    @SerializedName("activities")
    private List<AlsmaActivity> mActivities;

    @SerializedName("parent_from_dt")
    private String mParentFromDt;

    private List<KeyValueEntity> mValues;
    private List<KeyValueEntity> mPersonEmails;
    private List<KeyValueEntity> mPersonPhones;
    private String mAssociationType;
    private String mAssociationTypeName;

    @SerializedName("filters")
    private List<ExploreFilterEntity> mFilters;

    @SerializedName("is_unsupported")
    private Boolean mIsUnsupported;

    @SerializedName("rank")
    private String mRank;

    @SerializedName("name_tr_id")
    private long name_tr_id;

    @SerializedName("schedule_item_id")
    private long mScheduleItemId;

    @SerializedName("ct_sp_object_id")
    private long mCtSpObjectId;

    /**
     * Public flag with no Gson key; it takes no part in equals or hashCode.
     */
    public boolean isChecked;

    /**
     * Set by convert(ListItem) only for AutocompleteListItem input, or through setFields;
     * otherwise null.
     */
    private ExploreItemField fields;

    public static final String SPONSORS = "sponsors";
    public static final String SPEAKERS = "speakers";

    public boolean shouldBeRaw;

    public String getBrief() {
        return mBrief;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getFromDate() {
        return mFromDate;
    }

    public String getToDate() {
        return mToDate;
    }

    public String getDate() {
        return mDate;
    }

    public String getClickReactionSymbolicName() {
        return mClickReactionSymbolicName;
    }

    public String getSurname() {
        return mSurname;
    }

    /**
     * Returns 0 for null, for an empty string, or for the literal text "null". Otherwise it parses
     * the text, so "1234" gives 1234, and any non-numeric text, such as a full URL, makes
     * Long.parseLong throw NumberFormatException.
     */
    public long getFileId() {
        return mFileUrl != null && !mFileUrl.isEmpty() && !"null".equals(mFileUrl) ?
                Long.parseLong(mFileUrl) : 0;
    }

    public long getParentId() {
        return mParentId;
    }

    public long getScheduleItemId() {
        return mScheduleItemId;
    }

    public void setScheduleItemId(long scheduleItemId) {
        mScheduleItemId = scheduleItemId;
    }

    public String getRank() {
        return mRank;
    }

    /**
     * Returns true as soon as one activity's type name is "schedulable", the same text as
     * AlsmaActivity.ACTIVITY_SCHEDULE. A null list, an empty list, or a list whose type names are
     * all null gives false.
     */
    public boolean isSchedulable() {
        if (mActivities == null)
            return false;

        for (AlsmaActivity activity : mActivities) {
            if (activity.getTypeName() == null)
                continue;
            if (activity.getTypeName().equals(ExploreItemActivityType.SCHEDULABLE.value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Zero is the unset value, so an id of 0 reads as having no schedule item.
     */
    public boolean hasScheduleItemId() {
        return mScheduleItemId != 0;
    }

    public long getOnClickViewId() {
        return mOnClickViewId;
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }

    public String getImgFileRef() {
        return img_file_ref;
    }

    public long getNameTrId() {
        return name_tr_id;
    }

    public long getSpmMenuId() {
        return spm_menu_id;
    }

    public List<ExploreFilterEntity> getFilters() { return mFilters; }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String optName() {
        // TextUtils.isEmpty treats null and "" alike, so an empty name falls back to the title,
        // which may itself be null.
        return TextUtils.isEmpty(getName()) ? getTitle() : getName();
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    @Override
    public void setId(long id) {
        mId = id;
    }

    @Override
    public void setName(String name) {
        mName = name;
    }

    @Override
    public void setEmail(String email) {
        mEmail = email;
    }

    @Override
    public long getIdLong() {
        return mId;
    }

    public String getDataName() {
        return mDataName;
    }

    public void setDataName(String dataName) {
        mDataName = dataName;
    }

    public String getTid() {
        return mTid;
    }

    public void setTid(String tid) {
        mTid = tid;
    }

    public void setStringValue(String s) {
        mStringValue = s;
    }

    public void setValues(List<KeyValueEntity> values) {
        mValues = values;
    }

    public String getStringValue() {
        return mStringValue;
    }

    public List<KeyValueEntity> getValues() {
        return mValues;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubline() {
        return mSubline;
    }

    public String getImageType() {
        return mImageType;
    }

    /**
     * Matches the "circle" text that convert(StructuredListItem) writes for ImageType.CIRCLE; the
     * check is case-sensitive.
     */
    public boolean isCircleImage() {
        return mImageType != null && mImageType.equals("circle");
    }

    public void setOnlineIndicator(Boolean onlineIndicator) {
        mOnlineIndicator = onlineIndicator;
    }

    public Boolean getOnlineIndicator() {
        return mOnlineIndicator;
    }

    public long getItemId() {
        return mItemId;
    }

    public void setPersonId(String personId) {
        mPersonId = personId;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getBornDate() {
        return mBornDate;
    }

    public List<KeyValueEntity> getPersonEmails() {
        return mPersonEmails;
    }

    public List<KeyValueEntity> getPersonPhones() {
        return mPersonPhones;
    }

    public String getPersonId() {
        return mPersonId;
    }

    public void setPersonPhones(List<KeyValueEntity> phones) {
        mPersonPhones = phones;
    }

    public void setPersonEmails(List<KeyValueEntity> emails) {
        mPersonEmails = emails;
    }

    public void setBornDate(String bornDate) {
        mBornDate = bornDate;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setAssociationType(String associationType) {
        mAssociationType = associationType;
    }

    public void setAssociationTypeName(String associationTypeName) {
        mAssociationTypeName = associationTypeName;
    }

    public String getAssociationTypeName() {
        return mAssociationTypeName;
    }

    public String getAssociationType() {
        return mAssociationType;
    }

    @Override
    public String getAvaLine() {
        return mAvaLine;
    }

    @Override
    public void setAvaLine(String avaLine) {
        mAvaLine = avaLine;
    }

    @Override
    public String getImgFileUrl() {
        return mFileUrl;
    }

    @Override
    public void setImgFileUrl(String imgFileUrl) {
        mFileUrl = imgFileUrl;
    }

    @Override
    public String getImgUrl(int width, int height) {
        // Width and height are ignored; the stored URL is returned unchanged.
        return mFileUrl;
    }

    public String getSlogan() {
        return mSlogan;
    }

    public float getTz() {
        return mTz;
    }

    public void setTz(float tz) {
        mTz = tz;
    }

    public boolean isActive() {
        // A missing "active" key and an explicit false both read as false.
        return mActive != null && mActive;
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    public String getRawJson() {
        return mRawJson;
    }

    public void setRawJson(String rawJson) {
        mRawJson = rawJson;
    }

    public boolean isUnsupported() {
        // Null counts as false, as in isActive.
        return mIsUnsupported != null && mIsUnsupported;
    }

    public void setUnsupported(boolean unsupported) {
        mIsUnsupported = unsupported;
    }

    public String getOrderIndex() {
        return mOrderIndex;
    }

    public void setOrderIndex(String orderIndex) {
        mOrderIndex = orderIndex;
    }

    public String getUnsupportedName() {
        return mUnsupportedName;
    }

    public void setUnsupportedName(String unsupportedName) {
        this.mUnsupportedName = unsupportedName;
    }

    public void setSublineItems(List<SublineItem> sublineItems) {
        mSublineItems = sublineItems;
    }

    @Override
    public long getUserId() {
        // Always returns 0, and setUserId below stores nothing, so a user id set through the
        // interface cannot be read back.
        return 0;
    }

    @Override
    public void setUserId(long userId) {

    }

    /**
     * Copies the id, image, placeholder letters, title, image type, item id, click view id and
     * online indicator. The three ids arrive as strings and go through Long.parseLong, so a null
     * or non-numeric id throws NumberFormatException. Any image type other than CIRCLE leaves
     * mImageType null, so isCircleImage returns false.
     */
    public static ExploreItemEntity convert(final StructuredListItem listItem) {
        ExploreItemEntity exploreItemEntity = new ExploreItemEntity();
        exploreItemEntity.setId(Long.parseLong(listItem.getId()));
        exploreItemEntity.setImgFileUrl(listItem.getImageId());
        exploreItemEntity.setAvaLine(listItem.getPlaceholderLetters());
        exploreItemEntity.mTitle = listItem.getTitle();
        exploreItemEntity.mImageType =
                listItem.getImageType() == ImageType.CIRCLE ? "circle" : null;
        exploreItemEntity.mItemId = Long.parseLong(listItem.getItemId());
        exploreItemEntity.mOnClickViewId = Long.parseLong(listItem.getOnClickViewId());
        exploreItemEntity.mOnlineIndicator = listItem.getOnlineIndicator();

        return exploreItemEntity;
    }

    /**
     * Keeps only the id and the name, and the name goes into mStringValue rather than mName. So
     * getName on the result is null, and optName falls back to the title, which is also null.
     * Autocomplete items also bring their fields. The id goes through Long.parseLong and throws on
     * non-numeric text.
     */
    public static ExploreItemEntity convert(final ListItem listItem) {
        ExploreItemEntity exploreItemEntity = new ExploreItemEntity();
        exploreItemEntity.setId(Long.parseLong(listItem.getId()));
        exploreItemEntity.mStringValue = listItem.getName();

        if (listItem instanceof AutocompleteListItem) {
            AutocompleteListItem item = (AutocompleteListItem) listItem;
            exploreItemEntity.fields = item.getFields();
        }

        return exploreItemEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExploreItemEntity that = (ExploreItemEntity) o;

        // Only the id is compared, so an entity built by either convert method equals a fully
        // deserialized one with the same id.
        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int the same way Long.hashCode does. An id of 5 hashes to 5,
        // and 1L << 32 hashes to 1 because the high and low halves are XORed.
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * Returns this so calls can be chained, as in setLat(a).setLon(b), unlike the other setters
     * here.
     */
    public ExploreItemEntity setLat(float lat) {
        this.lat = lat;
        return this;
    }

    public ExploreItemEntity setLon(float lon) {
        this.lon = lon;
        return this;
    }

    public void setFields(ExploreItemField fields) {
        this.fields = fields;
    }

    @Override
    public ExploreItemField getFields() {
        return this.fields;
    }

    public String getAddress() {
        // Always null for this type.
        return null;
    }

    @Override
    public String toString() {
        // Shows only the data name, not the id or title; it is null when no data name was set.
        return mDataName;
    }
}
