/*
 * Composer field that keeps two sets of ComposerRecipientSpan chips. updateSpans inserts one chip
 * at index 0, built from the last user in mUsers. mention() replaces typed "@text" with a chip for
 * the picked user. A TextWatcher and onSelectionChanged use isMentionCase, isPartOfMention and
 * getMention to tell the callback whether a mention started, is being typed, or ended. Chips whose
 * isReply() is true are guarded: the caret is pushed past them, and getMessageText and
 * getSpannedMessageText drop the text before their end.
 */
package co.galtefen.alsma.presentation.view.text;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.spans.ComposerRecipientSpan;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ChatComposerEditText extends BigComposerEditText {
    /**
     * Users given to add and addSingle.
     */
    private List<AlsmUser> mUsers = new ArrayList<>();
    /**
     * Users given to mention(); cleared only by clear().
     */
    private List<AlsmUser> mMentions = new ArrayList<>();
    /**
     * While null, typing and caret moves report nothing.
     */
    private ComposerUserMentionCallback mCallback;

    public ChatComposerEditText(Context context) {
        super(context);
        init();
    }

    public ChatComposerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setHintCompat(SR.type_a_message_here);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Timber.i("change");
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                if (mCallback == null)
                    return;
                // Only net insertions are handled. Example: typing one char gives before 0 and
                // count 1; deletions and same-length replacements return here.
                final boolean isCharacterAdded = count > before;
                if (!isCharacterAdded)
                    return;
                // The first inserted char is tested. The callback gets the text after the '@' to
                // the end, or null when the '@' is last. Example: typing '@' at index 3 of "hi @"
                // passes null.
                if (cs.charAt(start) == '@' && isMentionCase(start)) {
                    String afterMentionChar = null;
                    if (start + 1 < cs.length())
                        afterMentionChar = cs.subSequence(start + 1, cs.length()).toString();
                    mCallback.onStartedMention(afterMentionChar);
                } else if (isPartOfMention(start)) {
                    String mention = getMention(start);
                    if (mention != null)
                        mCallback.onMentioned(mention);
                } else
                    mCallback.onEndMention();
            }

            @Override
            public void afterTextChanged(Editable s) {
                Timber.i("change");
            }

        });
    }

    /**
     * Adds user for reply in post.
     * All current users ARE removed
     *
     * @param user - user to reply to
     */
    public void addSingle(AlsmUser user) {
        // The list and the isReply() chips are cleared first, so exactly one user remains before
        // the chip is rebuilt.
        mUsers.clear();
        clearRecipientSpan();
        mUsers.add(user);
        updateSpans();
    }

    /**
     * Adds user for reply in post
     *
     * @param user - user to reply to
     */
    public void add(AlsmUser user) {
        // Earlier users stay in the list, but existing isReply() chips are removed so updateSpans
        // does not stack a second chip at the start.
        clearRecipientSpan();
        mUsers.add(user);
        updateSpans();
    }

    public void setMentionCallback(ComposerUserMentionCallback mCallback) {
        this.mCallback = mCallback;
    }


    public void mention(AlsmUser user) {
        if (user == null)
            return;
        mMentions.add(user);
        // The replaced range is found from the caret, so this expects the caret to still sit
        // inside the typed "@text".
        final int index = getSelectionStart();

        final int mentionStartIndex = getMentionStartPosition(index);
        final int mentionEndIndex = getMentionEndPosition(index);

        final Editable editable = getEditableText();

        final String recipientName = user.getName();
        final ComposerRecipientSpan userChipSpan = new ComposerRecipientSpan(getContext(), getTypeface(), recipientName, true);

        // Example: name "Ann" gives chip text " @Ann ", with the span covering all six chars.
        SpannableStringBuilder spannedMessage = new SpannableStringBuilder(recipientName);
        spannedMessage.append(" ");
        spannedMessage.insert(0, " @");
        spannedMessage.setSpan(userChipSpan, 0, spannedMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // A start of -1, or one at or past the end, inserts nothing, though the user is already
        // added to mMentions.
        if (mentionStartIndex < editable.length() && mentionStartIndex >= 0) {
            if (mentionEndIndex == -1) {
                editable.insert(mentionStartIndex, spannedMessage);
            } else {
                // Example: "hi @an" with the caret at 6 gives start 3 and end 6. Deleting 3..6 and
                // inserting leaves "hi  @Ann ".
                int realMentionEnd = Math.min(editable.length(), mentionEndIndex);
                editable.delete(mentionStartIndex, realMentionEnd);
                editable.insert(mentionStartIndex, spannedMessage);
            }
        }
        // The caret goes to the end of the whole text, not to the end of the inserted chip.
        setSelection(getText().length());
    }


    /**
     * If cursor in position where mention can start, than character is added for mention start
     * i.e. char before cursor should be "\n" or " ".
     * If no mention start char specified, currently edited position will be used
     */
    private boolean isMentionCase(Integer specialPosition) {
        final int index = specialPosition != null ? specialPosition : getSelectionStart();
        final Editable editable = getEditableText();

        if (isEmpty() || index == -1)
            return false;
        final char mentionChar = editable.charAt(index);
        if (mentionChar != '@')         // Current char is not mention character
            return false;
        if (index == 0)                 // "I am in beginning of text, mention is allowed"
            return true;
        final char charBeforeMention = editable.charAt(index - 1);
        // Example: in "a@b" the '@' is preceded by 'a', so no mention starts; in "a @b" it does.
        return isBreakChar(charBeforeMention);
    }

    /**
     * Checks whether the given position (or the cursor) lies inside a mention started by '@'
     */
    private boolean isPartOfMention(Integer specialPosition) {
        final int index = specialPosition != null ? specialPosition : getSelectionStart();
        final Editable editable = getEditableText();

        // At the end of the text there is no char at the caret, so the last char is examined
        // instead.
        final boolean isLastPosition = index == editable.length();
        final int editIndex = isLastPosition ? index - 1 : index;

        if (isEmpty() || editIndex == -1 || editIndex > editable.length())
            return false;

        final char charInPlace = editable.charAt(editIndex);
        // A space or newline still counts when it directly follows a mention and is not the last
        // char. Example: in "@ann b" position 4 is part of the mention, but in "@ann " the
        // trailing space ends it.
        if (isBreakChar(charInPlace)) {
            Character prevChar = getPreviousChar(editIndex);
            if (prevChar == null || isBreakChar(prevChar) || !isPartOfMention(editIndex - 1) || isLastPosition)
                return false;
        }

        if (charInPlace == '@')
            return isMentionCase(editIndex);
        int iterator = editIndex - 1;

        // The scan walks back to the nearest '@'. Hitting a break char first means the word is not
        // a mention.
        while (iterator >= 0) {
            char currentChar = editable.charAt(iterator);
            if (currentChar == '@')
                return isMentionCase(iterator);
            if (isBreakChar(currentChar))
                return false;
            iterator--;
        }
        return false;
    }


    /**
     * @return -1 if position is wrong, position of '@' or space/newlile if already in mention
     */
    private int getMentionEndPosition(Integer specialPosition) {
        final int index = specialPosition != null ? specialPosition : getSelectionStart();
        final Editable editable = getEditableText();

        // A caret at the end makes the caller delete everything from the mention start to the end.
        if (index == editable.length())
            return editable.length();   // already out of border

        int editedIndex = index;

        if (isEmpty() || editedIndex == -1 || editedIndex > editable.length())
            return -1;

        char charInPlace = editable.charAt(editedIndex);
        // When the caret sits on a break char or '@', the end is the caret itself, so only the
        // text before it is replaced.
        if (isBreakChar(charInPlace))
            return editedIndex;
        if (charInPlace == '@') {
            return editedIndex;
        }

        while (editedIndex < editable.length()) {
            char currentChar = editable.charAt(editedIndex);
            // Returns the index of the stopping '@' or break char; the caller clamps it to the
            // text length.
            if (currentChar == '@')
                return editedIndex;
            if (isBreakChar(currentChar))
                return editedIndex;
            editedIndex++;
        }
        return editable.length();
    }



    /**
     * @return -1 if position is wrong, otherwise position of the '@' that starts the mention
     */
    private int getMentionStartPosition(Integer specialPosition) {
        final int index = specialPosition != null ? specialPosition : getSelectionStart();
        final Editable editable = getEditableText();

        final boolean isLastPosition = index == editable.length();
        final int editIndex = isLastPosition ? index - 1 : index;

        if (isEmpty() || editIndex == -1 || editIndex > editable.length())
            return -1;

        char charInPlace = editable.charAt(editIndex);
        if (isBreakChar(charInPlace)) {
            Character prevChar = getPreviousChar(editIndex);
            if (prevChar == null || isBreakChar(prevChar) || !isPartOfMention(editIndex - 1) || isLastPosition)
                return -1;
        }
        if (charInPlace == '@')
            return editIndex;

        // Unlike isPartOfMention, this backward scan does not stop at break chars. Example: in "@a
        // b" with the caret at 3 it returns 0.
        int iterator = editIndex - 1;
        while (iterator >= 0) {
            char currentChar = editable.charAt(iterator);
            if (currentChar == '@')
                return iterator;
            iterator--;
        }
        return -1;
    }

    /**
     * Returns null for index 0 or past the end; callers treat that as "not in a mention".
     */
    private Character getPreviousChar(int index) {
        if (index - 1 < getEditableText().length() && index - 1 >= 0)
            return getEditableText().charAt(index - 1);
        return null;
    }
    /**
     * Returns the char after index, or null at the last position.
     */
    private Character getNextChar(int index) {
        if (index + 1 < getEditableText().length() && index + 1 >= 0)
            return getEditableText().charAt(index + 1);
        return null;
    }


    private String getMention(Integer specialPosition) {
        final int index = specialPosition != null ? specialPosition : getSelectionStart();
        final Editable editable = getEditableText();

        final boolean isLastPosition = index == editable.length();
        final boolean lastMentionChar = isLastPosition;
        final int editIndex = lastMentionChar ? index - 1 : index;

        if (isEmpty() || editIndex == -1 || editIndex > editable.length())
            return null;

        char charInPlace = editable.charAt(editIndex);
        if (isBreakChar(charInPlace)) {
            Character prevChar = getPreviousChar(editIndex);
            if (prevChar == null || isBreakChar(prevChar) || !isPartOfMention(editIndex - 1) || isLastPosition)
                return null;
        }

        int mentionStart = -1;
        int mentionEnd = -1;
        int iterator = editIndex;

        while (iterator >= 0) {             // Looking up the mention
            char currentChar = editable.charAt(iterator);
            if (currentChar == '@') {
                mentionStart = iterator;
                break;
            }
            iterator--;
        }
        // With no '@' found, the substring starts at index 0.
        if (mentionStart == -1)
            mentionStart = 0;

        iterator = editIndex;
        while (iterator < editable.length()) {
            char currentChar = editable.charAt(iterator);
            if (isBreakChar(currentChar)) {
                mentionEnd = iterator;
                break;
            }
            iterator++;
        }

        if (mentionEnd == -1)
            mentionEnd = editable.length();

        return editable.subSequence(mentionStart, mentionEnd).toString();
    }


    /**
     * The lists are emptied before updateSpans, so the final call inserts no chip.
     */
    public void clear() {
        mMentions.clear();
        mUsers.clear();
        clearRecipientSpan();
        clearSpannedText();
        clearActionStates();

        setText(null);
        updateSpans();
    }


    /**
     * Removes every span whose isReply() is true together with the text it covers.
     */
    public void clearRecipientSpan() {
        Editable editableText = getEditableText();
        if (editableText.length() > 0) {
            ComposerRecipientSpan[] spans = editableText.getSpans(0, editableText.length(), ComposerRecipientSpan.class);
            for (ComposerRecipientSpan span : spans) {
                if (!span.isReply())
                    continue;
                // Start and end are read before removeSpan, because a detached span reports -1 for
                // both.
                int start = editableText.getSpanStart(span);
                int end = editableText.getSpanEnd(span);
                editableText.removeSpan(span);
                editableText.replace(start, end, "");
            }
        }
    }

    /**
     * A delete with the caret before the end of the first isReply() chip removes the whole chip.
     * With no such chip the offset is 0, so nothing happens.
     */
    public void notifyDeletePressed() {
        if (getSelectionStart() < getRecipientSpanOffset()) {
            clearRecipientSpan();
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // A caret landing inside an isReply() chip is moved to the chip's end, clamped to the text
        // length. The mention callback is skipped for that move.
        if (isReplySpan(selStart)) {
            int recipientSpanOffset = getRecipientSpanOffset(selStart);
            if (selStart <= recipientSpanOffset) {
                int textLenght = getText().length();
                int offset = recipientSpanOffset >= textLenght ? textLenght : recipientSpanOffset;
                Selection.setSelection(getText(), offset);
                super.onSelectionChanged(selStart, selEnd);
                return;
            }
        }
        // Any other caret move reports whether the new position is inside a mention.
        if (mCallback != null) {
            if (isPartOfMention(selStart)) {
                String mention = getMention(selStart);
                if (mention != null)
                    mCallback.onMentioned(mention);
            } else
                mCallback.onEndMention();
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    private boolean isReplySpan(int position) {
        Editable editableText = getEditableText();
        if (editableText.length() > 0 && position < editableText.length()) {
            // Only the first span found at the position decides the result; a position at or past
            // the end gives false.
            ComposerRecipientSpan[] spans = editableText.getSpans(position, position, ComposerRecipientSpan.class);
            if (spans.length > 0) {
                return spans[0].isReply();
            }
        }
        return false;
    }

    private boolean isMentionSpan(int position) {
        Editable editableText = getEditableText();
        if (editableText.length() > 0 && position < editableText.length()) {
            // Same lookup as isReplySpan, with the result inverted for a found span.
            ComposerRecipientSpan[] spans = editableText.getSpans(position, position, ComposerRecipientSpan.class);
            if (spans.length > 0) {
                return !spans[0].isReply();
            }
        }
        return false;
    }

    public int getRecipientSpanOffset(int position) {
        Editable editableText = getEditableText();
        if (editableText.length() > 0 && position < editableText.length()) {
            // The search runs from the position to the end, so a chip ending before the position
            // is not found and 0 is returned.
            ComposerRecipientSpan[] spans = editableText.getSpans(position, editableText.length(), ComposerRecipientSpan.class);
            for (ComposerRecipientSpan span : spans) {
                // Offset is the end of the reply chip, which includes the trailing space appended
                // in updateSpans; mention chips are skipped.
                if (span.isReply())
                    return editableText.getSpanEnd(span);
            }
        }
        return 0;
    }

    public int getRecipientSpanOffset() {
        return getRecipientSpanOffset(0);
    }


    /**
     * Any ComposerRecipientSpan counts here, whatever its isReply() value.
     */
    public boolean hasRecipientSpan() {
        Editable editableText = getEditableText();
        return editableText.length() > 0 && editableText.getSpans(0, editableText.length(), ComposerRecipientSpan.class).length > 0;
    }

    public void updateSpans() {
        // Only the most recently added user gets a chip; it is always inserted at position 0.
        if (mUsers.isEmpty())
            return;

        // Example: last user "Ann" gives the chip text "Ann ", inserted at index 0.
        String name = mUsers.get(mUsers.size() - 1).getName().concat(" ");
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
        ComposerRecipientSpan chipSpan = new ComposerRecipientSpan(getContext(), getTypeface(), name, false);
        spannableStringBuilder.setSpan(chipSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getEditableText().insert(0, spannableStringBuilder);
        setSelection(getText().length());
    }

    /**
     * Example: "Ann hello" with an isReply() chip over 0..4 gives "hello". If the text is no
     * longer than the chip's end, the result is empty.
     */
    public String getMessageText() {
        if (isReplySpan(0) && getText().toString().length() <= getRecipientSpanOffset())
            return "";
        return getText().toString().substring(isReplySpan(0) ? getRecipientSpanOffset() : 0);
    }

    public Spanned getSpannedMessageText() {
        // The empty check uses any chip, while the start offset applies only when the span at
        // index 0 has isReply() true.
        if (hasRecipientSpan() && getText().toString().length() <= getRecipientSpanOffset())
            return new SpannableStringBuilder("");
        return getSpannedText(isReplySpan(0) ? getRecipientSpanOffset(): 0, isReplySpan(0));
    }

    public List<AlsmUser> getUsers() {
        // Returns the internal list itself, so callers' changes affect what updateSpans shows.
        return mUsers;
    }

    private boolean isBreakChar(char chr) {
        return chr == ' ' || chr == '\n';
    }
}
