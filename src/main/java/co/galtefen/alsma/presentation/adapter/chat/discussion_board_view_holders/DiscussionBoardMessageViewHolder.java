/*
 * Binds one chat message to a RecyclerView row: a title built from author name and display date,
 * the message text, a Glide-loaded avatar and an optional attachment that is a static or GIF
 * image, a YouTube video or an audio clip. Subclasses supply the concrete views and sizes through
 * the abstract hooks, while bind drives the order and calls bindAttachment last. Playback is
 * coordinated from outside through the player interfaces: the recycler view hands in an
 * IMediaPlayer and asks for YouTube initialization, play and stop. State shared between calls
 * (mMessage, mYouTubePlayer, mPlayerState, playWhenReady, mTarget) lets async callbacks check
 * whether the holder has since been rebound to another message.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.AudioPlayerView;
import co.galtefen.alsma.presentation.view.DiscussionBoardRecyclerView;
import co.galtefen.alsma.presentation.view.drawable.InitialsDrawable;
import co.galtefen.alsma.presentation.view.spans.CustomTypeFaceSpan;
import co.galtefen.alsma.presentation.view.spans.TextViewDependableSpan;
import co.galtefen.alsma.presentation.view.text.FontsHelper;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser;
import co.galtefen.alsma.utils.NetworkUtil;
import co.galtefen.alsma.utils.ViewUtils;
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation;
import co.galtefen.alsma.utils.glide.RoundedCornersTransformation;
import co.galtefen.databinding.ItemChatAttachmentBinding;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

import timber.log.Timber;

/**
 * Implements the click handler, Clearable, the Glide listener used for static image loads, and the
 * two player interfaces through which the recycler view picks which row plays media.
 */
public abstract class DiscussionBoardMessageViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener,
        Clearable, RequestListener<ImageData, GlideDrawable>, ISimpleYoutubePlayer, ISimplePlayer {
    /**
     * Grey applied only to the date part of the title in provideTitle.
     */
    private static final int sColor = Color.parseColor("#bfbfbf");
    /**
     * Message currently bound; async callbacks compare against it so results for a previously
     * bound message are dropped.
     */
    SynergyChatMessage mMessage;
    protected final int mParentWidth;
    /**
     * Last state reported by the YouTube listener; isMediaPlaying and isYouTubePlaying treat only
     * PLAYING as playing.
     */
    PlayerConstants.PlayerState mPlayerState;
    /**
     * Records a play request made before the YouTube player is ready; read once in onReady.
     */
    boolean playWhenReady = false;
    /**
     * Stays null until the YouTube view has initialized and onReady has fired, so every use is
     * null-checked.
     */
    YouTubePlayer mYouTubePlayer;
    /**
     * Supplied by setMediaPlayer; audio play, pause, stop and data source all go through it with
     * this holder as the key.
     */
    private DiscussionBoardRecyclerView.IMediaPlayer mMediaPlayer;
    private final IMessageActionListener mListener;
    protected boolean mNoReply;
    /**
     * Pending GIF download, kept so bindAttachment can cancel it with Glide.clear when the row is
     * rebound before it finishes.
     */
    private SimpleTarget<File> mTarget = null;

    public void setNoReply(boolean noReply) {
        mNoReply = noReply;
    }

    public interface IMessageActionListener {
        void onMessagePopUp(SynergyChatMessage message);

        void onReplyClick(SynergyChatMessage message);

        void onUserAvatarClick(SynergyChatMessage message);

        void onAttachmentClick(AlsmChatAttachment attachment);

    }

    protected DiscussionBoardMessageViewHolder(View itemView, IMessageActionListener listener, boolean noReply, int parentWidth) {
        super(itemView);
        // A click anywhere on the row opens the message popup through onClick.
        itemView.setOnClickListener(this);
        mListener = listener;
        mNoReply = noReply;
        mParentWidth = parentWidth;
    }

    public void bind(SynergyChatMessage message, RequestManager imageManager, IHtmlParser htmlParser) {
        // Clears leftovers from the previous message (progress indicator, image) before anything
        // new is shown, since recycled rows keep their old content.
        cancelImageAttachmentProgress();
        if (getAttachmentImageView() != null) {
            getAttachmentImageView().setImageBitmap(null);
        }

        AudioPlayerView audioPlayerView = getAudioPlayerView();
        if(audioPlayerView != null) {
            // The audio view's toggle is forwarded to the shared media player; if no media player
            // has been set yet, the toggle changes nothing.
            audioPlayerView.setListener(playing -> {
                if(playing) {
                    if(mMediaPlayer != null) {
                        mMediaPlayer.play(DiscussionBoardMessageViewHolder.this);
                    }

                } else {
                    if(mMediaPlayer != null) {
                        mMediaPlayer.pause(DiscussionBoardMessageViewHolder.this);
                    }

                }
            });
        }
        setAttachment(null);
        mMessage = message;
        setTitle(provideTitle(message));
        // Runs before setMessage so the parsed text is cached on the message and its dependable
        // spans already point at this row's TextView.
        updateTextViewDependableSpans(message, htmlParser);
        setMessage(message);
        final Context context = itemView.getContext();

        // The InitialsDrawable built from the author's avaLine is shown until the avatar loads or
        // if it fails; the image is center-cropped, then circle-stroked.
        intoAvatarImageView(imageManager.load(ImageData.ofRelativeUrl(message.getAuthor().getImgFileUrl()))
                .placeholder(new InitialsDrawable(context, message.getAuthor().getAvaLine()))
                .transform(new CenterCrop(context), new CircleStrokeTransformation(context, 0, 0))
        );
        // Attachment binding comes last because it depends on mMessage already being the new
        // message.
        bindAttachment(message, imageManager);

    }

    protected int getPaddingStart(SynergyChatMessage message) {
        // Default adds no start padding; subclasses may override per message.
        return 0;
    }

    protected abstract void setTitle(Spannable message);

    protected abstract void setMessage(SynergyChatMessage message) ;

    protected abstract void intoAvatarImageView(DrawableRequestBuilder<ImageData> builder);

    protected abstract TextView getMessageField();

    public abstract void handleBackground(int visibility) ;

    protected abstract void setAttachment(AlsmChatAttachment attachment);

    protected abstract ViewDataBinding getAttachment();

    protected abstract ImageView getAttachmentImageView();

    protected abstract void setOverride(int targerWidth, int targetHeight);

    protected abstract void showImageAttachmentProgress() ;

    protected abstract int getAttachmentViewMaxWidth(int parentWidth);
    protected abstract void cancelImageAttachmentProgress();

    /**
     * Undoes everything the previous bind started (progress, GIF download, image, YouTube
     * playback) before binding the new attachment.
     */
    protected void bindAttachment(final SynergyChatMessage message, final RequestManager imageManager) {
        cancelImageAttachmentProgress();
        if (mTarget != null) {
            Glide.clear(mTarget);
            mTarget = null;
        }
        final AlsmChatAttachment attachment = message.getAttachment();
        getAttachmentImageView().setImageBitmap(null);
        setAttachment(null);
        if(mYouTubePlayer != null) {
            mYouTubePlayer.pause();
        }

        // A deleted message hides the whole attachment container instead of binding its
        // attachment.
        if (message.isDeleted()) {
            getAttachment().getRoot().setVisibility(View.GONE);
        } else {
            setAttachment(attachment);
            if (attachment != null) {
                // Dispatch by type; any other type only gets setAttachment with no media loading.
                if(attachment.getType().equals(AlsmChatAttachment.TypeGroup.GRAPHICS)){
                    handleImageAttachment(attachment, imageManager);
                } else if(attachment.getType() == AlsmChatAttachment.TypeGroup.YOUTUBE) {
                    bindYouTubeAttachment(attachment);
                } else if(attachment.getType() == AlsmChatAttachment.TypeGroup.AUDIO) {
                    bindAudioAttachment(attachment);
                }
            }
        }
    }

    final void bindYouTubeAttachment(AlsmChatAttachment attachment) {
        // Cues the video at second 0 without playing; if the player is not ready yet, onReady in
        // initializeYouTubePlayer cues it later.
        if(mYouTubePlayer != null) {
            String fileId = attachment.getFileId();
            mYouTubePlayer.cueVideo(fileId,0);
        }
    }

    private void bindAudioAttachment(AlsmChatAttachment attachment) {
        AudioPlayerView audioPlayerView = getAudioPlayerView();
        // Needs both the audio view and the media player; when the media player arrives later,
        // setMediaPlayer calls this again.
        if(audioPlayerView != null && mMediaPlayer != null) {
            Context context = itemView.getContext();
            // The attachment URL is relative and is turned into a full URL by the SDK's file URL
            // provider before loading.
            String provideFileUrlWithRelativeUrl = AlsmSDK.getInstance().getFileUrProvider()
                    .provideFileUrlWithRelativeUrl(attachment.getFileUrl());
            FileLoader.with(context)
                    .load(provideFileUrlWithRelativeUrl)
                    .fromDirectory("audio", 1)
                    .asFile(new FileRequestListener<File>() {
                        @Override
                        public void onLoad(FileLoadRequest request, FileResponse<File> response) {
//                             because it's async, we may have a different attachment bound
                            if(mMessage != null && (attachment == mMessage.getAttachment())) {
                                File body = response.getBody();
                                mMediaPlayer.setDataSource(DiscussionBoardMessageViewHolder.this, body.getAbsolutePath());

                            }
                        }

                        @Override
                        public void onError(FileLoadRequest request, Throwable t) {
                            // Failures are only logged; the audio view is left without a data
                            // source.
                            Timber.e(t);
                        }
                    });
        }
    }

    /**
     * Returns null unless the attachment binding is an ItemChatAttachmentBinding, so layouts
     * without media views skip all YouTube handling.
     */
    private YouTubePlayerView getYoutubePlayerView() {
        if(getAttachment() == null) {
            return null;
        }

        if(!(getAttachment() instanceof ItemChatAttachmentBinding)) {
            return null;
        }

        return ((ItemChatAttachmentBinding)getAttachment()).youtubePlayer;
    }

    /**
     * Same rule as getYoutubePlayerView, for the audio view.
     */
    private AudioPlayerView getAudioPlayerView() {
        if(getAttachment() == null) {
            return null;
        }

        if(!(getAttachment() instanceof ItemChatAttachmentBinding)) {
            return null;
        }

        return ((ItemChatAttachmentBinding)getAttachment()).audioPlayer;
    }


    /**
     * The HTML is parsed once and cached on the message, falling back to the raw text when parsing
     * yields nothing. Because the cached spans outlive any single row, each TextViewDependableSpan
     * is pointed at this row's TextView on every bind.
     */
    private void updateTextViewDependableSpans(SynergyChatMessage message, IHtmlParser htmlParser) {
        TextView textView = getMessageField();
        Spanned spannedMessage = message.getSpannedMessage();
        if (spannedMessage == null) {
            message.parseMessageHtml(htmlParser, EmojiHandler.Companion.getInstance(itemView.getContext()));
            spannedMessage = message.getSpannedMessage();
        }
        if (spannedMessage == null) {
            spannedMessage = new SpannableStringBuilder(message.getMessage());
        }
        TextViewDependableSpan[] textViewDependableSpans = spannedMessage.getSpans(0, spannedMessage.length(), TextViewDependableSpan.class);
        for (TextViewDependableSpan dependableSpan: textViewDependableSpans) {
            dependableSpan.updateTextView(textView);
        }
    }

    protected void handleImageAttachment(final AlsmChatAttachment attachment, RequestManager imageManager) {
        final Context context = itemView.getContext();
        Point size = getThumbnailSize(attachment);
        // A zero width or height returns before any progress is shown or image is loaded.
        if(size.x == 0 || size.y == 0) {
            return;
        }
        // The image view is sized to the thumbnail before loading, so the row has its final height
        // while the image downloads.
        ViewGroup.LayoutParams layoutParams = getAttachmentImageView().getLayoutParams();
        layoutParams.width = size.x;
        layoutParams.height = size.y;
        getAttachmentImageView().setLayoutParams(layoutParams);

        showImageAttachmentProgress();
        ImageData imageData = ImageData.ofRelativeUrl(attachment.getFileUrl());
        if (imageData == null) {
            return;
        }
        // GIFs are downloaded as a raw file and decoded with GifDrawable so they animate; if
        // decoding throws, a null drawable is set and the view stays empty.
        if (isGif(imageData)) {
            mTarget = imageManager
                    .load(imageData)
                    .downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    cancelImageAttachmentProgress();
                    super.onLoadFailed(e, errorDrawable);
                }

                @Override
                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                    cancelImageAttachmentProgress();
                    GifDrawable gifDrawable = null;
                    try {
                        gifDrawable = new GifDrawable(resource);
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                    getAttachmentImageView().setImageDrawable(gifDrawable);
                }
            });
        } else {
            // Static images get 5dp rounded corners; RESULT caching stores the transformed,
            // resized bitmap, and this holder is the listener that hides the progress indicator.
            int corners = DeviceUtils.convertDpToPixel(5, context);
            setOverride(size.x, size.y);
            imageManager.load(imageData)
                    .bitmapTransform(new RoundedCornersTransformation(context, corners, 0))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .override(size.x, size.y)
                    .listener(this)
                    .into(getAttachmentImageView());
        }
    }

    /**
     * Both callbacks return false so Glide still applies the result or error itself after the
     * progress indicator is hidden.
     */
    @Override
    public boolean onException(Exception e, ImageData model, Target<GlideDrawable> target, boolean isFirstResource) {
        cancelImageAttachmentProgress();
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, ImageData model, Target<GlideDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        cancelImageAttachmentProgress();
        return false;
    }

    private boolean isGif(ImageData imageData) {
        // The suffix check is case-sensitive, so a URL ending in ".GIF" takes the static image
        // path.
        return imageData.getImageRelativeUrl() != null && imageData.getImageRelativeUrl().endsWith(".gif");

    }

    // Scales the attachment down so that it fits within the maximum view width
    protected Point getThumbnailSize(AlsmChatAttachment attachment) {
        // The longer side is capped at the maximum width and the other side divided by the same
        // ratio. Example with a maximum of 600: 1200x800 gives a ratio of 2 and 600x400, and
        // 800x1200 gives 400x600. Compound division by a float truncates back to int, so 1000x333
        // becomes 600x199.
        int width = attachment.getWidth();
        int height = attachment.getHeight();
        int maxViewWidth = getAttachmentViewMaxWidth(mParentWidth);
        if(width > height) {
            if(width > maxViewWidth) {
                float scaleRatio = (float) width / maxViewWidth;
                height /= scaleRatio;
                width = maxViewWidth;
            }
        } else {
            if(height > maxViewWidth) {
                float scaleRatio = (float) height / maxViewWidth;
                width /= scaleRatio;
                height = maxViewWidth;
            }
        }


        if(height > maxViewWidth) {
            float scaleRatio = (float) height / maxViewWidth;
            width /= scaleRatio;
            height =  maxViewWidth;
        }

        return new Point(width, height);
    }

    private Spannable provideTitle(SynergyChatMessage message) {
        Typeface typeFace = FontsHelper.getDefaultTypeFace(itemView.getContext(), "bold");
        CustomTypeFaceSpan pokeTypeFaceSpan = new CustomTypeFaceSpan(typeFace);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(sColor);
        String authorName = message.getAuthor().getName();
        String name = message.getDateToDisplay();
        if (authorName == null) {
            authorName = "";
        }

        if (name == null) {
            name = "";
        }
        name = name.replaceAll(" ", "\u00A0");
        SpannableStringBuilder ssb = new SpannableStringBuilder(authorName + " " + name);

        ssb.setSpan(pokeTypeFaceSpan, 0, authorName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(colorSpan, authorName.length() + 1, authorName.length() + 1 + name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * Pauses both players and drops the attachment and image, but keeps the YouTube view alive;
     * releaseYouTubePlayer frees it.
     */
    @Override
    public void clear() {
        if(mYouTubePlayer != null) {
            mYouTubePlayer.pause();
        }

        if(mMediaPlayer != null) {
            mMediaPlayer.pause(this);
        }
        setAttachment(null);
        if(getAttachmentImageView() != null) {
            getAttachmentImageView().setImageBitmap(null);
        }
    }

    @Override
    public void onClick(View v) {
        // mMessage is whatever was last bound, so the listener may receive null if the row is
        // clicked before any bind.
        mListener.onMessagePopUp(mMessage);
    }

    @Override
    public void initializeYouTubePlayer() {
        // Initializes only while no player exists. The player reference is stored only in onReady,
        // which then cues the bound video if the message still has a YouTube attachment and plays
        // it when a play was requested earlier.
        if(mYouTubePlayer == null) {
            YouTubePlayerView youTubePlayerView = getYoutubePlayerView();
            if(youTubePlayerView == null) {
                return;
            }
            youTubePlayerView.initialize(player -> {
                player.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        mYouTubePlayer = player;
                        if(mMessage != null && mMessage.getAttachment() != null && mMessage.getAttachment().getType() == AlsmChatAttachment.TypeGroup.YOUTUBE) {
                            bindYouTubeAttachment(mMessage.getAttachment());
                            if(playWhenReady) {
                                mYouTubePlayer.play();
                            }
                        }
                    }
                    @Override
                    public void onStateChange(PlayerConstants.PlayerState state) {
                        super.onStateChange(state);
                        mPlayerState = state;

                    }
                });

            }, true);
            // Shows the player controls with a blank title; the full-screen button is routed to
            // the listener as an attachment click instead.
            youTubePlayerView.getPlayerUIController().showUI(true);
            youTubePlayerView.getPlayerUIController().setVideoTitle("");
            youTubePlayerView.getPlayerUIController().setFullScreenButtonClickListener(view -> {
                if(mMessage != null && mMessage.getAttachment() != null) {
                    mListener.onAttachmentClick(mMessage.getAttachment());
                }
            });
        }
    }

    @Override
    public YouTubePlayerView getYouTubePlayerView() {
        return getYoutubePlayerView();
    }

    @Override
    public boolean isMediaPlaying() {
        // True if the YouTube player last reported PLAYING or the audio view says it is playing.
        return (mPlayerState != null && mPlayerState == PlayerConstants.PlayerState.PLAYING)
                || (getAudioPlayerView() != null && getAudioPlayerView().isPlaying());
    }

    @Override
    public void playYouTube() {
        // Before the player is ready a play request is only remembered, and only on Wi-Fi, so
        // autoplay is skipped on other networks.
        if(mYouTubePlayer == null) {
            playWhenReady = NetworkUtil.isWiFi(itemView.getContext());
        } else {
            mYouTubePlayer.play();
        }
    }

    @Override
    public void stopYouTube() {
        if(mYouTubePlayer != null) {
            mYouTubePlayer.pause();
        } else {
            // Stopping before the player is ready cancels a remembered play request.
            playWhenReady = false;
        }
    }

    @Override
    public boolean isYouTube() {
        return isAttachmentOfType(AlsmChatAttachment.TypeGroup.YOUTUBE);
    }

    @Override
    public boolean isAvailableToPlay() {
        // Prefers the YouTube view and falls back to the audio view. Playback is allowed only when
        // ViewUtils.visibleAreaOffset for that view within the parent is at least 0.5.
        View view = getYoutubePlayerView();
        if(view == null) {
            view = getAudioPlayerView();
        }

        if(view == null) {
            return false;
        }

        float visibleAreaOffset = ViewUtils.visibleAreaOffset(view, itemView.getParent());
        return visibleAreaOffset >= 0.5f;
    }

    @Override
    public int getOrder() {
        // The adapter position can be RecyclerView.NO_POSITION (-1) while the row is being removed
        // or laid out.
        return getAdapterPosition();
    }

    @Override
    public boolean isYouTubePlaying() {
        return mYouTubePlayer != null && mPlayerState != null && mPlayerState == PlayerConstants.PlayerState.PLAYING;
    }

    @Override
    public void releaseYouTubePlayer() {
        // Pauses before releasing the view. mYouTubePlayer keeps its reference afterwards.
        if(mYouTubePlayer != null) {
            mYouTubePlayer.pause();
        }
        YouTubePlayerView youtubePlayerView = getYoutubePlayerView();
        if(youtubePlayerView != null) {
            youtubePlayerView.release();
        }
    }

    @Override
    public AudioPlayerView getAudioView() {
        return getAudioPlayerView();
    }

    @Override
    public void playAudio() {
        // Acts only for audio attachments and expects setMediaPlayer to have been called first.
        if(isAttachmentOfType(AlsmChatAttachment.TypeGroup.AUDIO)) {
            mMediaPlayer.play(this);
        }
    }

    @Override
    public void stopAudio() {
        if(isAttachmentOfType(AlsmChatAttachment.TypeGroup.AUDIO)) {
            mMediaPlayer.stop(this);
        }
    }

    private boolean isAttachmentOfType(AlsmChatAttachment.TypeGroup typeGroup) {
        return mMessage != null && mMessage.getAttachment() != null && mMessage.getAttachment().getType() == typeGroup;
    }

    @Override
    public boolean isAudio() {
        return isAttachmentOfType(AlsmChatAttachment.TypeGroup.AUDIO);
    }

    @Override
    public void setMediaPlayer(DiscussionBoardRecyclerView.IMediaPlayer mediaPlayer) {
        // The first media player arriving for an audio message triggers loading of the audio file,
        // since bindAudioAttachment did nothing without one. Later calls only replace the
        // reference.
        if(mMediaPlayer == null && isAttachmentOfType(AlsmChatAttachment.TypeGroup.AUDIO)){
            mMediaPlayer = mediaPlayer;
            bindAudioAttachment(mMessage.getAttachment());
        } else {
            mMediaPlayer = mediaPlayer;
        }

    }
}
