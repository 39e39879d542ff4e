/*
 * Builds and fills a person header inside a form: a round avatar that falls back to drawn
 * initials, an online indicator, a bold line, a sub line, and chat and info activity icons.
 * getView inflates the layout once, caches the child views, and passes each child FormEntity to
 * addChild. addChild stores each child by its type name and attaches listeners, and those
 * listeners write into the cached views whenever new data arrives. Taps on the activity icons read
 * the current field value and pass it to an OnActivityClickListener supplied by the host.
 */
package co.galtefen.alsma.presentation.fragment.universal.form.person;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import co.galtefen.R;
import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.MediaItem;
import co.galtefen.alsma.data.model.MediaType;
import co.galtefen.alsma.data.model.form.data.model.BooleanFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.ImageFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.JsonElementFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.TextFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer;
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.presentation.activity.MediaActivity;
import co.galtefen.alsma.presentation.fragment.universal.form.FormView;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.CheckableImageView;
import co.galtefen.alsma.presentation.view.drawable.InitialsDrawable;
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PersonHeaderFormView extends FormView implements FormView.SingleView {

    /**
     * Child entities are keyed by type name in addChild, and a second child of the same type
     * replaces the earlier reference. Any of them stays null when the form has no such child.
     */
    @Nullable private FormEntity mImageFormEntity;
    @Nullable private FormEntity mOnlineIndicatorFormEntity;
    @Nullable private FormEntity mBoldLineFormEntity;
    @Nullable private FormEntity mSubLineFormEntity;
    @Nullable private FormEntity mActivitiesFormEntity;
    @Nullable private FormEntity mInitialsEntity;

    /**
     * Filled together on the first getView call and null before it; every data callback below uses
     * them without a null check, so getView must run first.
     */
    @Nullable private ConstraintLayout  mView;
    @Nullable private ImageView         mUserImage;
    @Nullable private CheckableImageView mOnlineIndicator;
    @Nullable private TextView          mBoldLine;
    @Nullable private TextView          mSubLine;
    @Nullable private View              mActivitiesSeparator;
    @Nullable private View              mActivitiesSubSeparator;
    @Nullable private ImageView         mChatActivity;
    @Nullable private ImageView         mInfoActivity;

    /**
     * Set only after Glide reports a successfully loaded avatar, so tapping the avatar opens the
     * media viewer only for an image that actually loaded.
     */
    @Nullable
    private ImageFormDataModel mDataModel;
    /**
     * Shared by the initials callback and the avatar loader: whichever runs first creates it, the
     * initials callback updates its text, and the loader uses it as the placeholder while the
     * image loads.
     */
    @Nullable
    private InitialsDrawable mInitialsDrawable;
    /**
     * Receives chat and info taps; while it is null both icons ignore clicks.
     */
    @Nullable private OnActivityClickListener mOnActivityClickListener;

    public PersonHeaderFormView(FormEntity formEntity) {
        super(formEntity);
    }

    @Override
    public View getView(@NonNull ViewGroup parent) {
        // Inflation happens once; later calls return the same cached view whatever parent is
        // passed, and parent is used only for its context.
        if(mView == null){
            mView = (ConstraintLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.form_view_person_header, parent, false);
            mUserImage = (ImageView) mView.findViewById(R.id.user_image);
            mOnlineIndicator = (CheckableImageView) mView.findViewById(R.id.online_indicator);
            mBoldLine = (TextView) mView.findViewById(R.id.bold_line);
            mSubLine = (TextView) mView.findViewById(R.id.sub_line);
            mActivitiesSeparator = mView.findViewById(R.id.activities_border);
            mActivitiesSubSeparator = mView.findViewById(R.id.sub_separator);
            mChatActivity = (ImageView) mView.findViewById(R.id.chat_activity);
            mInfoActivity = (ImageView) mView.findViewById(R.id.actiivty);

            //noinspection ConstantConditions
            mUserImage.setOnClickListener(v -> {
                // The viewer is opened only once an avatar has loaded, using the loaded model's id
                // and url as an IMAGE item.
                if(mDataModel != null)
                    MediaActivity.start(mView.getContext(), new MediaItem(mDataModel.getImageId(), mDataModel.getImageId(), mDataModel.getImageUrl(), MediaType.IMAGE));
            });

            // Children are registered only after the views exist, because registering the
            // activities child immediately runs checkActivitiesChild, which touches the icon and
            // separator views.
            for (FormEntity childFormEntity : getFormEntity().getChildFormEntities()) {
                addChild(childFormEntity);
            }

            // The chat tap resolves the user name from the CHAT_ACTIVITY child at click time, so
            // it always uses the latest value rather than one captured at setup.
            mChatActivity.setOnClickListener(v -> {
                if(mOnActivityClickListener == null)
                    return;

                FormEntity chatFormAccessFieldModel = mActivitiesFormEntity
                        .getChild(FormFieldModel.TypeName.CHAT_ACTIVITY);

                if(chatFormAccessFieldModel != null){
                    String userName = null;
                    // Only string and JSON element data yield a name; any other data type leaves
                    // it null, and a null or empty name means no callback fires.
                    if(chatFormAccessFieldModel.getData() instanceof StringFormDataModel)
                        userName = ((StringFormDataModel) chatFormAccessFieldModel.getData()).getValue();
                    else if (chatFormAccessFieldModel.getData() instanceof JsonElementFormDataModel)
                        userName = ((JsonElementFormDataModel) chatFormAccessFieldModel.getData()).getAsString();

                    if(!TextUtils.isEmpty(userName))
                        //noinspection ConstantConditions
                        mOnActivityClickListener.onChatActivityClick(userName);
                }
            });
            mInfoActivity.setOnClickListener(v -> {
                if(mOnActivityClickListener == null)
                    return;

                // The info tap works like the chat tap but reads the ACTIVITY child and also needs
                // the field's selection view id.
                FormEntity formEntity = mActivitiesFormEntity.getChild(FormFieldModel.TypeName.ACTIVITY);

                if(formEntity != null){
                    String username = null;
                    if(formEntity.getData() instanceof StringFormDataModel)
                        username = ((StringFormDataModel) formEntity.getData()).getValue();
                    else if(formEntity.getData() instanceof JsonElementFormDataModel)
                        username = ((JsonElementFormDataModel) formEntity.getData()).getAsString();


                    // the selection view id of the field model is the profile view id
                    if (formEntity.getModel() != null && formEntity.getModel().getSelectionViewId() != null
                            && !TextUtils.isEmpty(username)){
                        // The selection view id must be numeric text; otherwise parseLong throws
                        // NumberFormatException from inside the click handler.
                        long profileViewId = Long.parseLong(formEntity.getModel().getSelectionViewId());
                        //noinspection ConstantConditions
                        mOnActivityClickListener.onInfoActivityClick(username, profileViewId);
                    }
                }
            });
        }

        return mView;
    }

    public void addChild(FormEntity child) {
        // Type names not handled by a case are ignored. Image and online indicator react to their
        // own data, while the bold line, sub line and initials listen for child data.
        switch (child.getModel().getTypeName()) {
            case IMAGE:
                mImageFormEntity = child;
                mImageFormEntity.setOnDataSetListener(this::onImageFormDataSet);
                break;
            case ONLINE_INDICATOR:
                mOnlineIndicatorFormEntity = child;
                mOnlineIndicatorFormEntity.setOnDataSetListener(this::onOnlineIndicatorFormDataSet);

                break;
            case BOLD_LINE:
                mBoldLineFormEntity = child;
                mBoldLineFormEntity.setChildDataSetListener(this::onBoldLineFormDataSet);
                break;
            case SUB_LINE:
                mSubLineFormEntity = child;
                mSubLineFormEntity.setChildDataSetListener(this::onSubLineFormDataSet);
                break;
            case ACTIVITIES:
                mActivitiesFormEntity = child;

                // Every activity child reports access visibility changes back here, so the icons
                // and separators are recomputed whenever any child's access flag flips.
                for (FormEntity aChild : mActivitiesFormEntity
                        .getChildFormEntities())

                    aChild.setOnAccessFieldVisibilityListener(o -> checkActivitiesChild());

                // The layout is computed once right away so it matches the state before any
                // visibility change is reported.
                checkActivitiesChild();
                break;
            case INITIALS:
                mInitialsEntity = child;
                mInitialsEntity.setChildDataSetListener(this::onInitialsFormDataSet);
                break;
        }
    }

    /**
     * Null data is treated as empty initials. The first call creates the drawable and shows it in
     * the avatar; later calls update that same drawable in place.
     */
    private void onInitialsFormDataSet(IFormDataModel iFormDataModel) {
        StringFormDataModel formDataModel = (StringFormDataModel) iFormDataModel;
        final String initials = formDataModel == null ? "" : formDataModel.getValue();

        // If the avatar loader already created the placeholder, only its text changes, so the
        // loaded photo is not replaced by the initials.
        if(mInitialsDrawable == null){
            mInitialsDrawable = new InitialsDrawable(mUserImage.getContext(), initials);
            mUserImage.setImageDrawable(mInitialsDrawable);
        }else
            mInitialsDrawable.setInitials(initials);
    }

    public void setOnActivityClickListener(OnActivityClickListener mOnActivityClickListener) {
        this.mOnActivityClickListener = mOnActivityClickListener;
    }

    /**
     * Loads the avatar through Glide into the avatar view. The initials drawable stays visible as
     * the placeholder until the load finishes.
     */
    private void onImageFormDataSet(IFormDataModel iFormDataModel) {
        ImageFormDataModel imageFormDataModel = (ImageFormDataModel) iFormDataModel;

        Context context = mUserImage.getContext();

        // Makes sure a placeholder exists even when the image arrives before any initials,
        // starting with empty initials that the initials callback can fill in later.
        if(mInitialsDrawable == null)
            mInitialsDrawable = new InitialsDrawable(context, "");

        Glide.with(context)
                .load(ImageData.ofImaginable(imageFormDataModel))
                .placeholder(mInitialsDrawable)
                .bitmapTransform(new CircleStrokeTransformation(context, 0, 0))
                .listener(new RequestListener<ImageData, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, ImageData model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself; mDataModel keeps
                        // its previous value.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, ImageData model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false leaves Glide to set the drawable; this only records
                        // which model is now on screen for the avatar tap.
                        mDataModel = imageFormDataModel;
                        return false;
                    }
                })
                .into(mUserImage);
    }

    private void onOnlineIndicatorFormDataSet(IFormDataModel iFormDataModel) {
        // Missing data shows offline; non-null data must be a BooleanFormDataModel or the cast
        // throws.
        boolean isOnline = iFormDataModel != null && ((BooleanFormDataModel) iFormDataModel).getValue();
        mOnlineIndicator.setChecked(isOnline);
    }

    /**
     * The passed model is ignored; the whole line is rebuilt from every child of the bold line
     * entity and joined with single spaces, keeping a trailing space.
     */
    @SuppressWarnings("unused")
    private void onBoldLineFormDataSet(IFormDataModel iFormDataModel) {
        StringBuilder builder = new StringBuilder();

        for (FormEntity formEntity:mBoldLineFormEntity.getChildFormEntities()) {
            IFormDataModel value = formEntity.getData();

            String actualData = null;

            // Plain text is used as is. Localized text takes the first container that passes the
            // filter, and children with null or empty text are skipped.
            if (value != null) {
                if (value instanceof TextFormDataModel)
                    actualData = ((TextFormDataModel) value).getValue();
                else if (value instanceof TextLocaleFormDataModel) {

                    Long currentLangId = getCurrentLanguageId().orElse(null);
                    LangsEntity currentLang = getCurrentLangsEntity().orElse(null);

                    TextLocaleFormDataModel model =
                            ((TextLocaleFormDataModel) value);

                    // Because && binds tighter than ||, a container matches in four cases: the
                    // current language is mixed, both ids are null, the ids are equal, or the
                    // container has no language. For example, with current language 2 and
                    // containers [1 "A", null "B", 2 "C"], "B" comes first and is picked.
                    if (model.getValue() != null)
                        actualData = Stream.of(model.getValue())
                                .filter((container) ->
                                        currentLang != null && currentLang.isMixedLanguage() ||
                                                currentLangId == null && container.getLangId() == null ||
                                                currentLangId != null && container.getLangId() != null &&
                                                        currentLangId.equals(container.getLangId())
                                                || container.getLangId() == null
                                )
                                .findFirst()
                                .map(StringMultilocaleDataContainer::getValue)
                                .orElse(null);
                }

            }

            if(!TextUtils.isEmpty(actualData)){
                builder.append(actualData);
                builder.append(" ");
            }
        }

        mBoldLine.setText(builder.toString());

    }


    /**
     * Only the first child's data is shown; with no children, or data of another type, the text is
     * set to null and the line becomes empty.
     */
    private void onSubLineFormDataSet(IFormDataModel iFormDataModel) {
        IFormDataModel value = null;

        if(mSubLineFormEntity.getChildFormEntities().size() > 0)
            value = mSubLineFormEntity.getChildFormEntities().get(0).getData();

        String actualData = null;

        if (value != null) {
            if (value instanceof TextFormDataModel)
                actualData = ((TextFormDataModel) value).getValue();
            else if (value instanceof TextLocaleFormDataModel) {

                Long currentLangId = getCurrentLanguageId().orElse(null);
                LangsEntity currentLang = getCurrentLangsEntity().orElse(null);

                TextLocaleFormDataModel model =
                        ((TextLocaleFormDataModel) value);

                // Unlike the bold line, a container without a language only matches when the
                // current language id is null too. So with current language 2 and containers [1
                // "A", null "B", 2 "C"], "C" is picked.
                if (model.getValue() != null)
                    actualData = Stream.of(model.getValue())
                            .filter((container) ->
                                    currentLang != null && currentLang.isMixedLanguage() ||
                                            currentLangId == null && container.getLangId() == null ||
                                            currentLangId != null && container.getLangId() != null &&
                                                    currentLangId.equals(container.getLangId())
                            )
                            .findFirst()
                            .map(StringMultilocaleDataContainer::getValue)
                            .orElse(null);
            }

        }

        mSubLine.setText(actualData);
    }

    /**
     * Counts the activity children whose access visibility is on, whatever their type, and uses
     * that count to decide how the separators look.
     */
    private void checkActivitiesChild(){
        int sizeOfEnabledChild = 0;
        for (FormEntity activity : mActivitiesFormEntity.getChildFormEntities()) {
            if(activity.getModel().getTypeName() == FormFieldModel.TypeName.CHAT_ACTIVITY){
                // setIcon's visibility is overwritten right after, so access visibility alone
                // decides whether the chat icon shows, even when no icon image was found.
                setIcon(mChatActivity, activity.getModel());

                if(activity.isAccessFieldVisibility())
                    mChatActivity.setVisibility(View.VISIBLE);
                else
                    mChatActivity.setVisibility(View.GONE);
            }else if(activity.getModel().getTypeName() == FormFieldModel.TypeName.ACTIVITY) {
                setIcon(mInfoActivity, activity.getModel());

                if (activity.isAccessFieldVisibility())
                    mInfoActivity.setVisibility(View.VISIBLE);
                else mInfoActivity.setVisibility(View.GONE);
            }

            if(activity.isAccessFieldVisibility())
                sizeOfEnabledChild++;
        }

        // With at least one visible activity the main separator shows. A ConstraintSet cloned from
        // the live layout then places the chat icon.
        if(sizeOfEnabledChild > 0) {

            mActivitiesSeparator.setVisibility(View.VISIBLE);

            ConstraintSet set = new ConstraintSet();
            set.clone(mView);
            // With two or more visible activities, the chat icon's bottom sits on the sub
            // separator. For example, chat visible and info hidden gives a count of 1, so the sub
            // separator is hidden and the chat icon's bottom is anchored to the parent's bottom.
            if(sizeOfEnabledChild >= 2) {

                set.setVisibility(R.id.sub_separator, View.VISIBLE);

                set.connect(R.id.chat_activity,ConstraintSet.BOTTOM, R.id.sub_separator,  ConstraintSet.TOP, 0);
            } else {
                set.setVisibility(R.id.sub_separator, View.GONE);
                set.connect(R.id.chat_activity,ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,  ConstraintSet.BOTTOM, 0);
            }
            set.applyTo(mView);
        } else{
            // With nothing visible, both separators are hidden directly and the constraints are
            // left as they were.
            mActivitiesSeparator.setVisibility(View.GONE);
            mActivitiesSubSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * A field without image data hides the view; otherwise the view is shown and Glide loads the
     * icon into it asynchronously.
     */
    private void setIcon(ImageView view, IImaginable iImaginable){
        ImageData iconImage =
                ImageData.ofImaginable(iImaginable);

        if(iconImage == null)
            view.setVisibility(View.GONE);
        else{
            view.setVisibility(View.VISIBLE);
            Glide.with(view.getContext())
                    .load(iconImage)
                    .into(view);
        }
    }

    /**
     * The host implements this and attaches it with setOnActivityClickListener; the names it
     * receives are never empty, because empty values are filtered out before the call.
     */
    public interface OnActivityClickListener {
        /**
         * notifies that the chat button was clicked
         * and passes the value of the chat activity field
         */
        void onChatActivityClick(
                @NonNull String name
        );

        /**
         * notifies that the info icon was clicked
         * and passes the value of the activity field
         * together with its selection view id
         */
        void onInfoActivityClick(
                @NonNull String name,
                long profileViewId
        );
    }



}
