/*
 * A chat composer that reuses ChatComposer but supplies the ad_db_composer layout id. Each
 * constructor forwards to the matching ChatComposer constructor. Every provide method other than
 * provideLayoutId returns the superclass result unchanged, so the only behavior that differs from
 * ChatComposer is the layout id this class supplies.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import co.galtefen.R
import co.galtefen.alsma.presentation.view.text.ChatComposerEditText

class DiscussionBoardWidgetComposer : ChatComposer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun provideLayoutId(): Int = R.layout.ad_db_composer

    override fun provideEditText(): ChatComposerEditText =
            super.provideEditText()

    override fun provideClearButton(): View =
            super.provideClearButton()

    override fun provideSendButton(): ImageView =
            super.provideSendButton()

    override fun provideAttachmentButton(): View =
            super.provideAttachmentButton()

    override fun provideAttachmentWidget(): AttachmentWidget =
            super.provideAttachmentWidget()

}
