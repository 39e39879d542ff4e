/*
 * Connects a ChatComposer view to the chat screen. It registers itself as the composer's send
 * listener and turns the composer's button callbacks into IComposerListener calls. It also uploads
 * a picked attachment before the message is sent. A file chosen from the attachment bottom sheet
 * comes back through onOk, which starts an upload and stores the server's file id in
 * mUploadFileId. onSendClick then sends that id together with the text. Upload progress goes
 * through the mProgress subject to the composer's progress listener on the main thread, and
 * onClear, onBigComposerClick and clear reset or read the shared upload state.
 */
package co.galtefen.alsma.presentation.fragment.chat.delegates;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.error.ApiError;
import co.galtefen.alsma.data.error.NetworkError;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.view.StreamViewState;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.response.BaseResponse;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.fragment.chat.IAttachmentPicker;
import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.ChatComposer;
import co.galtefen.alsma.presentation.view.text.ChatComposerEditText;
import co.galtefen.alsma.utils.FileChooserHelper;
import co.galtefen.alsma.utils.FileUtils;

import java.io.File;

import org.michaelbel.bottomsheet.BottomSheet;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class ComposerDelegate implements ChatComposer.IComposerCallbacks, FileChooserHelper.IFileChooserResults {
    private ChatComposer mChatComposer;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    private IComposerListener mComposerListener;
    private FileChooserHelper mFileChooser;
    private IAttachmentPicker mAttachmentPicker;
    private final AlsmSDK mAlsmSDK;
    private final ErrorHandler mErrorHandler;
    private final IStringResources mStringResources;
    private Subscription mFileUploadSubscription;
    /**
     * Carries upload progress from whatever thread the upload callback runs on to the composer; 0
     * is pushed after success or failure so the indicator resets.
     */
    private PublishSubject<Double> mProgress = PublishSubject.create();
    /**
     * Server id of the last finished upload. It is null while nothing is attached, while an upload
     * runs, or after an upload failed.
     */
    private String mUploadFileId;
    /**
     * True from the moment onOk accepts a file until its upload succeeds or fails;
     * onBigComposerClick reads it so it never hands over a half-uploaded file.
     */
    private boolean misUploading = false;

    public ComposerDelegate(final ChatComposer chatComposer,
                            final AlsmSDK alsmSDK,
                            final ErrorHandler errorHandler,
                            final IStringResources stringResources,
                            final IComposerListener composerListener,
                            final IAttachmentPicker attachmentPicker) {
        mAttachmentPicker = attachmentPicker;
        mChatComposer = chatComposer;
        mAlsmSDK = alsmSDK;
        mErrorHandler = errorHandler;
        mStringResources = stringResources;
        mComposerListener = composerListener;

        mFileChooser = new FileChooserHelper(this);

        mChatComposer.setSendListener(this);

        // This subscription is not added to mSubscriptions. onBackpressureLatest drops
        // intermediate values when the UI falls behind and keeps only the newest progress.
        mProgress.subscribeOn(AndroidSchedulers.mainThread())
                 .onBackpressureLatest()
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(aDouble -> {
                     if (mChatComposer != null) {
                         mChatComposer.getProgressListener().onProgressUpdate(aDouble);
                     }
                 });
    }

    public void mention(AlsmUser user) {
        // The cast requires the composer's edit text to be a ChatComposerEditText; any other
        // EditText throws ClassCastException here.
        EditText editText = mChatComposer.getEditText();
        ((ChatComposerEditText) editText).mention(user);
    }

    // ChatComposer.IComposerCallbacks
    @Override
    public void onSendClick(SynergyChatMessage replyMessage, Spanned text) {
        // A message goes out when there is text or a finished upload id. For example, an
        // attachment with empty text still sends. Empty text while an upload is still running (id
        // still null) is ignored, and the composer keeps its content.
        if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(mUploadFileId)) {
            mComposerListener.onSendMessage(replyMessage, text, mUploadFileId);
            mChatComposer.clear();
        }
    }

    @Override
    public void onAddAttachmentClick() {

        // The order of items and icons must match the switch below: index 0 is camera, 1 is photo
        // or video, 2 is any file.
        CharSequence[] items = {
            mStringResources.getString(SR.file_picker_camera),
            mStringResources.getString(SR.photo_or_video),
            mStringResources.getString(SR.file)
        };

        int[] icons = {
            R.drawable.ic_photo_camera_19dp,
            R.drawable.ic_photo_video_ico,
            R.drawable.ic_file_ico
        };

        BottomSheet.Builder bottomSheetBuilder = new BottomSheet.Builder(mChatComposer.getContext());
        bottomSheetBuilder.setContentType(1).setFullWidth(true)
                          .setWindowDimming(125);
        bottomSheetBuilder.setItems(items, icons, (dialog, which) -> {
            // All three choices report back through mFileChooser, whose results arrive at onOk or
            // onError on this delegate.
            switch (which) {
                case 0:
                    mAttachmentPicker.openCamera(mFileChooser);
                    break;
                case 1:
                    mAttachmentPicker.openFileChooser(mFileChooser, true);
                    break;
                case 2:
                    mAttachmentPicker.openFileChooser(mFileChooser, false);
                    break;
            }
            dialog.dismiss();
        });
        bottomSheetBuilder.create().show();

    }

    public EditText getComposerEditText() {
        return mChatComposer.getEditText();
    }

    @Override
    public void onSearchSmilesClick() {
        mComposerListener.onOpenSearchSmilesFragment();
    }

    @Override
    public void onBigComposerClick() {
        Spanned spannedMessageText = mChatComposer.getSpannedMessageText();
        File file = mChatComposer.getFile();
        // While an upload is still running its result cannot be used yet, so the big composer
        // receives neither the file nor an id.
        if (misUploading) {
            mUploadFileId = null;
            file = null;
        }
        mComposerListener.onOpenBigComposer(spannedMessageText,
                                            file,
                                            mUploadFileId );
        mChatComposer.clearSpannedText();
    }

    @Override
    public void onClear() {
        // A running upload is cancelled and its done mark is reset; a finished or absent upload
        // leaves the view's done state alone. The file id is dropped in both cases.
        if (mFileUploadSubscription != null && !mFileUploadSubscription.isUnsubscribed()) {
            mFileUploadSubscription.unsubscribe();
            mFileUploadSubscription = null;
            mChatComposer.setUploadDone(false);
        }
        mUploadFileId = null;
    }

    public void insertEmoji(Emoji emoji) {
        mChatComposer.insertEmoji(emoji);
    }

    public void setChatComposerText(Spanned spannedText, File file, String fileId) {
        mChatComposer.setFile(file);
        // A non-null file is taken as already uploaded: it is marked done without starting an
        // upload, and fileId is stored as given.
        if (file != null) {
            mChatComposer.setUploadDone(true);
        }
        mUploadFileId = fileId;
        mChatComposer.setSpannedText(spannedText);
    }

    // IFileChooserResults
    @Override
    public void onOk(File file) {
        // The picked file is shown in the composer first; the size limits below then decide
        // whether an upload starts.
        mChatComposer.setFile(file);
        boolean isVideo = FileUtils.isVideoFile(file);
        // progress
        misUploading = true;
        // Any earlier upload is cancelled and its id dropped, so only the most recent pick can
        // supply mUploadFileId.
        if (mFileUploadSubscription != null && !mFileUploadSubscription.isUnsubscribed()) {
            mFileUploadSubscription.unsubscribe();
        }
        mUploadFileId = null;
        // The limits are those of FileUtils.isSizeMoreOrEqualThan: non-video files at or above 100
        // and videos at or above 200 are not uploaded. For example, a video of 150 uploads but
        // another file of 150 does not. A file that is not uploaded stays shown with no id, so on
        // its own it cannot make a message sendable.
        if (FileUtils.isSizeMoreOrEqualThan(file, 100) && !isVideo) {
            misUploading = false;
            return;
        }
        if (isVideo && FileUtils.isSizeMoreOrEqualThan(file, 200)) {
            misUploading = false;
            return;
        }

        Observable.Transformer errorPolicy = mErrorHandler.builder()
                                                          .setNetworkErrorPolicy(-1)
                                                          .setApiErrorPolicy(0)
                                                          .createPolicy();
        if (mFileUploadSubscription != null && !mFileUploadSubscription.isUnsubscribed()) {
            mFileUploadSubscription.unsubscribe();
        }
        // Progress callbacks are forwarded into mProgress rather than touching the view. Results
        // are observed on the main thread because both handlers update the composer view.
        mFileUploadSubscription = mAlsmSDK.getApi()
                                    .uploadWithProgress(file.getAbsolutePath(), null,
                                                        progress -> {mProgress.onNext(progress);})
                                    .compose(errorPolicy)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((Action1<BaseResponse>) uploadResponse -> {
                                        Timber.i("OK");
                                        mProgress.onNext(.0);
                                        mChatComposer.setUploadDone(true);
                                        misUploading = false;
                                        // Storing the id is what lets onSendClick send the
                                        // attachment.
                                        mUploadFileId = uploadResponse.id;
                                    }, (Action1<Throwable>) throwable -> {
                                        mProgress.onNext(.0);
                                        mChatComposer.setUploadDone(false);
                                        misUploading = false;
                                        Timber.e(throwable);
                                        mUploadFileId = null;
                                        // An ApiError shows the server's own message; a
                                        // NetworkError and any other failure each show a fixed
                                        // string.
                                        if (throwable instanceof ApiError) {
                                            mChatComposer.onUploadError(((ApiError) throwable)
                                                                            .getErrorMessage());
                                        } else if (throwable instanceof NetworkError) {
                                            mChatComposer.onUploadError(mStringResources.getString(SR.file_upload_servererror).toString());
                                        } else {
                                            mChatComposer.onUploadError(mStringResources.getString(
                                                SR.file_upload_failed)
                                                            .toString());
                                        }
                                    });
    }

    @Override
    public void onError(Exception e) {
        // A chooser failure only logs and drops the id; a running upload and the uploading flag
        // are left as they are.
        Timber.e(e);
        mUploadFileId = null;
    }

    public void onReply(SynergyChatMessage replyMessage) {
        mChatComposer.addUser(replyMessage);
    }

    public void saveState(StreamViewState streamViewState) {
        // Only the plain text and the reply parent are saved; the attachment and its file id are
        // not part of the saved state.
        String unfinishedMessage = mChatComposer.getMessageText();
        SynergyChatMessage unfinishedParent = mChatComposer.getParentMessage();

        streamViewState.setUnfinishedMessage(unfinishedMessage);
        streamViewState.setUnfinishedMessageParent(unfinishedParent);
    }

    public void restoreState(StreamViewState state) {
        // A null state leaves the composer untouched; otherwise the reply parent is re-added
        // before the text is set.
        if (state != null) {
            if (state.getUnfinishedMessageParent() != null) {
                mChatComposer.addUser(state.getUnfinishedMessageParent());
            }
            mChatComposer.setSpannedText(new SpannableStringBuilder(state.getUnfinishedMessage()));
        }
    }

    public void clear() {
        // clear, unlike unsubscribe, leaves mSubscriptions able to accept new subscriptions.
        mSubscriptions.clear();
        if (mFileUploadSubscription != null && !mFileUploadSubscription.isUnsubscribed()) {
            mFileUploadSubscription.unsubscribe();
        }
        mFileUploadSubscription = null;
        mAttachmentPicker = null;
    }

    /**
     * fileId may be null when no upload has finished.
     */
    public interface IComposerListener {
        void onSendMessage(SynergyChatMessage replyMessage, Spanned spannedText, String fileId);

        void onOpenBigComposer(Spanned spannedText, File file, String fileId);

        void onOpenSearchSmilesFragment();
    }
}
