/*
 * Holds one chat message, filled from JSON through the Gson field names, stored by Realm and
 * passed between components as a Parcelable. The raw date strings are parsed on demand by
 * convertDateCreation into Date fields, the day group title and a relative display string;
 * getConvertedDateCreationInMillis and getDateToDisplay trigger that parse when needed.
 * parseMessageHtml builds the display text: it parses HTML or keeps plain text, adds emoji image
 * spans, enlarges emoji-only messages and adds links. handleMentions then bolds names in that same
 * builder, so it must run afterwards. Thread ancestry is stored as a flat string list and read
 * back as cached (time, id) pairs.
 */
package co.galtefen.alsma.data.models.chat;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.socket.SocketData;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler;
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiImageSpan;
import co.galtefen.alsma.presentation.fragment.composer.emojis.IEmojiObject;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.HtmlParser.HtmlUtils;
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser;
import co.galtefen.alsma.utils.RealmString;

import com.annimon.stream.Stream;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Ignore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Message objects that are parsed from JSON are presented by this model
 */

public class SynergyChatMessage extends RealmObject implements Parcelable, SocketData {

    /**
     * Each of these four constants is spelled exactly like a field declared below, so renaming the
     * field means changing its constant too.
     */
    public static final String DATE_FIELD_NAME = "mDate";
    public static final String GROUP_ID_FIELD_NAME = "mGroupId";
    public static final String ACTUAL_DT = "actual_dt_creation";

    public static final String IS_READ = "mRead";
    public static final String ID_FIELD_NAME = "mId";
    public static final int ENTRY_LIMIT = 5000;

    /**
     * Realm primary key; hashCode prefers it over mId, and getIdString falls back to it when mId
     * is 0.
     */
    @PrimaryKey
    @SerializedName("guid")
    private String guid;


    @SerializedName("id")
    private long mId;
    @SerializedName("ct_chat_group_id")
    private long mGroupId;
    @SerializedName("dt_creation")
    private String mDateCreation;
    @SerializedName("dt_modify")
    private String mDateModified;
    /**
     * mDate and mModifiedDate have no JSON name here; they are filled only by convertDateCreation
     * from the string fields, by the copy constructor, or by the Parcel constructor.
     */
    private Date mDate;
    private Date mModifiedDate;
    /**
     * Parsed into _actual_dt by convertDateCreation only when non-empty; getActualDt reads this
     * string to decide whether _actual_dt counts.
     */
    private String actual_dt;
    private Date _actual_dt;
    /**
     * Cached relative display string; getDateToDisplay recomputes it whenever it is empty.
     */
    private String convertedCreationDate;
    @SerializedName(value = "msg", alternate = {"msg_text"})
    private String mMessage;
    private String mGroupTitle;
    private String mFileId;
    private String parent_message_id;
    private SynergyChatMessage parent_msg;
    private Long seq_id;

    @SerializedName("read")
    private boolean mRead;
    private Long deviceTimestamp;

    @SerializedName("author")
    private AlsmUser mAuthor;

    @SerializedName("unread_cnt")
    private int unreadCount;

    private Integer depth;
    private boolean is_removed;

    private AlsmChatAttachment file;

    /**
     * Not persisted by Realm; stays null until parseMessageHtml runs, so getSpannedMessage and
     * handleMentions see nothing before that.
     */
    @Ignore
    private SpannableStringBuilder _spannedMessage;
    /**
     * Lazily built cache of the pairs decoded from parent_messages_ids.
     */
    @Ignore
    private List<ParentPair> __trail;

    /**
     * Flat list alternating time and id, so its size is expected to be even.
     */
    private RealmList<RealmString> parent_messages_ids;

    public SynergyChatMessage() {
    }

    /**
     * Copies only the listed fields; attachment, modified date, depth, sequence id and device
     * timestamp keep their defaults. The parent list, parent message, spanned text and trail cache
     * are shared by reference, not copied, so changing one object's spans shows in the other.
     */
    public SynergyChatMessage(SynergyChatMessage message) {
        setId(message.getId());
        setGroupId(message.getGroupId());
        setDateCreation(message.getDateCreation());
        mDate = message.getConvertedDateCreation();
        setGroupTitle(message.getGroupTitle());
        setMessage(message.getMessage());
        setRead(message.isRead());
        setAuthor(message.getAuthor());
        setUnreadCount(message.getUnreadCount());
        setGuid(message.getGuid());
        parent_messages_ids = message.parent_messages_ids;
        parent_msg = message.parent_msg;
        _spannedMessage = message._spannedMessage;
        __trail = message.__trail;
        setDeleted(message.isDeleted());
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public long getId() {
        return mId;
    }

    public String getIdString() {
        // Worked cases: id 42 gives "42"; id 0 with guid "abc" gives "abc"; id 0 with no guid
        // gives "0".
        if (getGuid() == null && getId() == 0) return String.valueOf(getId());
        else if (getId() == 0) return getGuid();
        else return String.valueOf(getId());
    }

    public void setId(long id) {
        mId = id;
    }

    public long getGroupId() {
        return mGroupId;
    }

    public void setGroupId(long groupId) {
        mGroupId = groupId;
    }

    public String getDateCreation() {
        return mDateCreation;
    }

    public Date getConvertedDateCreation() {
        return mDate;
    }

    /**
     * Converted creation time in millis, or 0 if the creation date can't be parsed.
     */
    public long getConvertedDateCreationInMillis() {
        // Parses lazily on first use; if the string is null or cannot be parsed, mDate stays null
        // and 0 is returned.
        if (mDate == null) convertDateCreation();
        if (mDate != null) return mDate.getTime();
        return 0;
    }

    public Long getDeviceTimestamp() {
        return deviceTimestamp;
    }

    public void setDeviceTimestamp(Long timestamp) {
        // The timestamp is formatted with the same pattern convertDateCreation parses, so the
        // value survives a round trip. mDate is not reset here, so convertDateCreation must run
        // again to refresh the derived date fields.
        deviceTimestamp = timestamp;
        mDateCreation = DateTimeUtils.getInstance()
                .formatWithPattern(new Date(timestamp), "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        false);
        // A message created locally has not been edited, so its modified time equals its creation
        // time.
        mDateModified = mDateCreation;
    }

    public void convertDateCreation() {
        // mDate must be parsed first because getDateNameForChatMessage reads it a few lines down.
        mDate = DateTimeUtils.getInstance()
                .parse(mDateCreation, "yyyy-MM-dd'T'HH:mm:ss'Z'", false);
        if (mDateModified != null) {
            mModifiedDate = DateTimeUtils.getInstance()
                    .parse(mDateModified, "yyyy-MM-dd'T'HH:mm:ss'Z'", false);
        }
        // Overwrites any title set through setGroupTitle, and sets it to null when the date could
        // not be parsed.
        mGroupTitle = getDateNameForChatMessage();
        if (!TextUtils.isEmpty(actual_dt)) {
            _actual_dt = DateTimeUtils.getInstance()
                    .parse(actual_dt, "yyyy-MM-dd'T'HH:mm:ss'Z'", false);
        }
        // On a failed parse convertedCreationDate keeps its previous value.
        if (mDate == null) return;
        convertedCreationDate = DateTimeUtils.getInstance()
                .getRelativeTimeStringForDiscussionBoard(mDate);
    }

    public String getDateNameForChatMessage() {
        if (mDate != null) {
            return DateTimeUtils.getInstance().getDateNameForChatMessage(mDate);
        }
        return null;
    }


    public void setDateCreation(String dateCreation) {
        mDateCreation = dateCreation;
    }

    public String getMessage() {
        return mMessage;
    }


    public Date getModifiedDate() {
        return mModifiedDate;
    }

    public String getModifiedDateString() {
        return mDateModified;
    }

    public Spanned getSpannedMessage() {
        return _spannedMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public boolean isDeleted() {
        return is_removed;
    }

    public void setDeleted(boolean isDeleted) {
        is_removed = isDeleted;
    }

    public String getGroupTitle() {
        return mGroupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        mGroupTitle = groupTitle;
    }

    public boolean isRead() {
        return mRead;
    }

    public void setRead(boolean read) {
        mRead = read;
    }

    public AlsmUser getAuthor() {
        return mAuthor;
    }

    public void setAuthor(AlsmUser author) {
        mAuthor = author;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor read order exactly. The guid, modified
        // date, attachment, depth and spans are not written, so they are lost after a parcel round
        // trip.
        dest.writeLong(this.mId);
        dest.writeLong(this.mGroupId);
        dest.writeInt(this.unreadCount);
        dest.writeString(this.mDateCreation);
        // A null date is encoded as -1 and read back as null.
        dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        dest.writeString(this.mMessage);
        dest.writeByte(this.mRead ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mAuthor, flags);
        dest.writeTypedList(this.parent_messages_ids);
        // The parent message is written recursively, so a chain of parents is serialized in full.
        dest.writeParcelable(this.parent_msg, 0);
    }

    protected SynergyChatMessage(Parcel in) {
        this.mId = in.readLong();
        this.mGroupId = in.readLong();
        this.unreadCount = in.readInt();
        this.mDateCreation = in.readString();
        long tmpMDate = in.readLong();
        this.mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        this.mMessage = in.readString();
        this.mRead = in.readByte() != 0;
        this.mAuthor = in.readParcelable(AlsmUser.class.getClassLoader());
        // The Parcel constructor always creates a non-null list, even when the parcel held none.
        this.parent_messages_ids = new RealmList<>();
        ArrayList<RealmString> parentIds = in.createTypedArrayList(RealmString.CREATOR);
        if (parentIds != null) this.parent_messages_ids.addAll(parentIds);
        this.parent_msg = in.readParcelable(SynergyChatMessage.class.getClassLoader());
    }

    public static final Parcelable.Creator<SynergyChatMessage> CREATOR = new Parcelable.Creator<SynergyChatMessage>() {
        @Override
        public SynergyChatMessage createFromParcel(Parcel source) {
            return new SynergyChatMessage(source);
        }

        @Override
        public SynergyChatMessage[] newArray(int size) {
            return new SynergyChatMessage[size];
        }
    };

    /**
     * Each message id is added as its decimal string; a null or empty list yields an empty array.
     */
    public static JsonArray convertMessagesIdsToJson(List<SynergyChatMessage> messageList) {
        JsonArray messageIds = new JsonArray();
        if (messageList != null && !messageList.isEmpty()) {
            for (int i = 0; i < messageList.size(); i++) {
                messageIds.add(Long.toString(messageList.get(i).getId()));
            }
        }
        return messageIds;
    }

    public void parseMessageHtml(IHtmlParser parser, EmojiHandler emojiHandler,
                                 boolean unescapeBefore) {
        // Text is treated as HTML only when it contains both '<' and '>'; otherwise it is trimmed
        // and used as is.
        if (!TextUtils.isEmpty(mMessage) && mMessage.contains("<") && mMessage.contains(">")) {
            _spannedMessage = new SpannableStringBuilder(parser.parse(mMessage.trim()));
            if (unescapeBefore)
                HtmlUtils.INSTANCE.unescape(_spannedMessage);
        }
        else {
            _spannedMessage = new SpannableStringBuilder(mMessage != null? mMessage.trim() : "");
            if (unescapeBefore)
                HtmlUtils.INSTANCE.unescape(_spannedMessage);
        }

        // Collects all text that is not emoji: text before the first emoji, between emojis and
        // after the last one. It decides below whether the message is emoji-only.
        StringBuilder remainingText = new StringBuilder();

        List<IEmojiObject> foundImages = emojiHandler.parseText(_spannedMessage.toString());
        int lastEmojiEnd = 0;
        for (int i = 0; i < foundImages.size(); i++) {
            IEmojiObject object = foundImages.get(i);
            int startIndex = object.getStart();
            int endIndex = object.getEnd();
            // Out-of-range emoji positions are skipped. A skipped one neither moves lastEmojiEnd
            // nor adds text, and if it is the last in the list, the trailing text is not appended.
            if (startIndex < 0 || startIndex >= _spannedMessage.length() || endIndex <= 0 || endIndex > _spannedMessage
                    .length() || startIndex >= endIndex) continue;
            _spannedMessage.setSpan(
                    new EmojiImageSpan(emojiHandler.getContext(), object.getEmoji(),
                            object.getDrawable()), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Example: text "ab" followed by one emoji at [2,4) appends "ab" here and nothing
            // after it, so remainingText is "ab" and the message is not enlarged.
            if (lastEmojiEnd >= 0 && lastEmojiEnd < _spannedMessage.length() && lastEmojiEnd < startIndex) {
                String emojiIsolation = _spannedMessage.toString().substring(lastEmojiEnd, startIndex);
                remainingText.append(emojiIsolation);
            }
            if (i == foundImages.size() - 1) {
                String lastIsolation = _spannedMessage.toString().substring(endIndex, _spannedMessage.length());
                remainingText.append(lastIsolation);
            }
            lastEmojiEnd = endIndex;
        }
        // A message of only a few emojis and no attachment is shown enlarged
        if (foundImages.size() > 0 && foundImages.size() < 4 && remainingText.toString().trim().isEmpty() && getAttachment() == null) {
            // The appended space is included in the span, which covers the whole text.
            _spannedMessage.append(" ");
            _spannedMessage.setSpan( new RelativeSizeSpan(3f), 0, _spannedMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Takes a snapshot of the URL spans produced by the HTML parser before Linkify runs on the
        // copy.
        URLSpan[] urlSpans = _spannedMessage.getSpans(0, _spannedMessage.length(), URLSpan.class);

        int urlSpansCount = urlSpans.length;

        // The copy holds the same text and spans, so start and end positions read from
        // _spannedMessage are valid in testBuilder.
        SpannableStringBuilder testBuilder = new SpannableStringBuilder(_spannedMessage);

        // Linkify drops existing URL spans, so the ones from the HTML are put back afterwards
        Linkify.addLinks(testBuilder, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        for (int i = 0; i < urlSpansCount; i++) {
            URLSpan urlSpan = urlSpans[i];
            testBuilder.setSpan(urlSpan, _spannedMessage.getSpanStart(urlSpan),
                    _spannedMessage.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The emoji and size spans reach the result through the copy made above.
        _spannedMessage = testBuilder;
    }

    public void parseMessageHtml(IHtmlParser parser, EmojiHandler emojiHandler) {
        // Defaults to unescaping HTML entities after parsing.
        parseMessageHtml(parser, emojiHandler, true);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SynergyChatMessage that = (SynergyChatMessage) o;
        // Only the id, group, read and removed flags, dates, title, text, author and guid are
        // compared; unread count, attachment and parents are ignored. Objects that are equal here
        // share guid and mId, so their hashCode values match.
        return mId == that.mId && mGroupId == that.mGroupId && mRead == that.mRead && is_removed == that.is_removed && Objects.equals(mDateCreation, that
                .mDateCreation) && Objects.equals(mDate, that.mDate) && Objects.equals(mGroupTitle, that.mGroupTitle) && Objects.equals(mMessage, that
                .mMessage) && Objects.equals(mAuthor, that.mAuthor) && Objects.equals(guid, that.guid);
    }

    @Override
    public int hashCode() {
        if (guid != null) {
            return guid.hashCode();
        }
        // Folds the 64-bit id into an int by XOR of its high and low halves, used only when there
        // is no guid.
        return (int) (mId ^ (mId >>> 32));
    }

    @Override
    public String getRemoteId() {
        return String.valueOf(mId);
    }

    @Override
    public String toStringShort() {
        return toString();
    }

    @Override
    public String toString() {
        return "SynergyChatMessage{" +
                "\nmId=" + mId +
                "\n, mGroupId=" + mGroupId +
                "\n, mDateCreation='" + mDateCreation + '\'' +
                "\n, mDate=" + mDate +
                "\n, mGroupTitle='" + mGroupTitle + '\'' +
                "\n, mMessage='" + mMessage + '\'' +
                "\n, mRead=" + mRead +
                "\n, mAuthor=" + mAuthor +
                "\n, unreadCount=" + unreadCount +
                "\n, guid='" + guid + '\'' +
                "\n, deviceTimestamp=" + deviceTimestamp +
                "\n, is_removed=" + is_removed +
                "\n, parent_message=" + parent_message_id +
                "\n, parent_message_ids=" + parent_messages_ids +
                "\n}";
    }

    public boolean hasParent() {
        // A trail of a single pair counts as no parent; getDirectParent also uses the
        // second-to-last pair, and setTrail records depth as the pair count minus one.
        return getParentsTrail().size() > 1;
    }

    public List<ParentPair> getParentsTrail() {
        if (parent_messages_ids == null || parent_messages_ids.isEmpty()) {
            return Collections.emptyList();
        }
        else {
            // The cache is rebuilt only when null or empty; setTrail does not clear it, so a trail
            // already read keeps its old pairs.
            if (__trail == null || __trail.isEmpty()) {
                __trail = new ArrayList<>();
                // ids are stored flat as (time, id) pairs
                for (int i = 0; i < parent_messages_ids.size(); i += 2) {
                    ParentPair parentPair = new ParentPair(parent_messages_ids.get(i).getString(), parent_messages_ids.get(i + 1).getString());
                    __trail.add(parentPair);
                }
            }
            return __trail;
        }
    }

    public void setTrail(List<ParentPair> trail) {
        // An empty trail is ignored, so the previous ids and depth stay as they were.
        if (trail.isEmpty()) return;
        parent_messages_ids = new RealmList<>();
        for (ParentPair parentPair : trail) {
            parent_messages_ids.add(new RealmString(parentPair.getTime()));
            parent_messages_ids.add(new RealmString(parentPair.getId()));
        }
        depth = trail.size() - 1;
    }

    public boolean trailContains(long msgId) {
       // Every stored id must parse as a long, or this throws NumberFormatException.
       return Stream.of(getParentsTrail()).filter(value -> Long.parseLong(value.getId()) == msgId)
                .findFirst()
                .isPresent();
    }

    public ParentPair getDirectParent() {
        // Returns null for an empty or single-pair trail; otherwise the pair just before the last.
        if (getParentsTrail().size() <= 1) return null;
        return getParentsTrail().get(getParentsTrail().size() - 2);
    }

    public String getDateToDisplay() {
        if (TextUtils.isEmpty(convertedCreationDate))
            convertDateCreation();
        return convertedCreationDate;
    }

    public int getDepth() {
        // A null depth, for example on a message whose setTrail was never called, reads as 0.
        return depth == null ? 0 : depth;
    }

    public AlsmChatAttachment getAttachment() {
        return file;
    }

    public void setAttachment(AlsmChatAttachment attachment) {
        file = attachment;
    }

    public String getParentMessageId() {
        // Order of preference: the explicit parent id, then the parent message's id string, then,
        // if both are empty, the direct parent from the trail.
        String id = parent_message_id == null ? (parent_msg == null ? null : parent_msg.getIdString()) : parent_message_id;
        return TextUtils.isEmpty(id)
                && getDirectParent() != null ? getDirectParent().getId() : id;
    }

    public SynergyChatMessage getParentMessage() {
        return parent_msg;
    }

    public void setFileId(String fileId) {
        mFileId = fileId;
    }

    public String getFileId() {
        return mFileId;
    }

    public Long getSequenceId() {
        return seq_id;
    }

    public Date getActualDt() {
        // Returns null when the string is empty, even if _actual_dt was parsed earlier. Before
        // convertDateCreation runs it also returns null.
        return android.text.TextUtils.isEmpty(actual_dt) ? null : _actual_dt;
    }

    public boolean mightContainMention() {
        // A quick check that skips the per-user search when the text has no '@' or has not been
        // parsed.
        return !TextUtils.isEmpty(_spannedMessage) && _spannedMessage.toString().contains("@");
    }

    public void handleMentions(List<AlsmUser> users) {
        // Needs parseMessageHtml to have run first, since it only adds spans to _spannedMessage.
        if (mightContainMention() && CollectionsUtils.isNotEmpty(users)) {
            int usersLength = users.size();
            for (int i = 0; i < usersLength; i++) {
                AlsmUser usr = users.get(i);
                String textMsg = _spannedMessage.toString();
                String mention = "@" + usr.getName();
                int index = textMsg.indexOf(mention);
                // Every occurrence is bolded, and the search resumes after the end of each match.
                // Example: "@Ann hi @Ann" for user Ann gets bold spans at [0,4) and [8,12).
                while (index != -1) {
                    _spannedMessage.setSpan(
                            new StyleSpan(Typeface.BOLD), index, index + mention.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index = textMsg.indexOf(mention, index + mention.length());
                }
            }
        }
    }
}
