/*
 * Runs a pop-up list of users that can be mentioned in chat. An outer FrameLayout holds a
 * height-capped frame, which holds the RecyclerView. show and hide play 100 ms animations that
 * fade the outer layout and slide the frame up from, or down to, an offset equal to its max
 * height, and a tap on the outer layout hides the list. A private adapter binds the rows from
 * setItems, loads circular avatars with Glide and reports taps through OnMentionSelectedListener.
 * Until setMaxHeight is called, the slide distance is zero.
 */
package co.galtefen.alsma.presentation.fragment.chat.delegates

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.data.models.AlsmUser
import co.galtefen.alsma.presentation.media.ImageData
import co.galtefen.alsma.presentation.view.MaxHeightFrameLayout
import co.galtefen.alsma.presentation.view.circle_indicator.AnimatorListener
import co.galtefen.alsma.presentation.view.drawable.InitialsDrawable
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation
import co.galtefen.databinding.ItemChatMentionBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ChatMentionDelegate(fragment: Fragment, private val mentionsListContainer: FrameLayout,
                          private val mentionsListHeightContainer: MaxHeightFrameLayout,
                          private val mentionslist: RecyclerView,
                          private val listener: OnMentionSelectedListener) {
    private var alphaAnimator: Animator? = null
    private var translationAnimator: Animator? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Stays null until setMaxHeight is called; while it is null, show and hide only fade.
     */
    private var maxHeight: Int? = null

    private val adapter = Adapter(listener, Glide.with(fragment))

    init {
        mentionsListContainer.setOnClickListener {
            hide()
        }

        val layoutManager = LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false)
        // The !! throws if the fragment has no context, such as when it is not yet attached when
        // this delegate is created.
        val decorator = Decorator(fragment.context!!)
        mentionslist.layoutManager = layoutManager
        mentionslist.addItemDecoration(decorator)
        mentionslist.adapter = adapter
    }

    fun show() {
        mentionsListContainer.visibility = View.VISIBLE
        // Pushes the frame down by the max height so that the translation animates up to 0.
        mentionsListHeightContainer.translationY = maxHeight?.toFloat() ?: 0f

        // Listeners are removed before cancelling because Animator.cancel also calls
        // onAnimationEnd. Without this, a pending hide would set the layout to GONE right after
        // show made it visible.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()

        animatorSet = AnimatorSet()

        // The fade starts from the current alpha, so an interrupted animation carries on from
        // where it stopped.
        alphaAnimator = ObjectAnimator.ofFloat(mentionsListContainer, "alpha", mentionsListContainer.alpha, 1f)
        alphaAnimator?.duration = 100L

        translationAnimator = ObjectAnimator.ofFloat(mentionsListHeightContainer, "translationY",
                mentionsListHeightContainer.translationY, 0f)
        translationAnimator?.duration = 100L

        animatorSet?.playTogether(alphaAnimator, translationAnimator)
        animatorSet?.start()
    }

    fun hide() {
        animatorSet?.cancel()

        animatorSet = AnimatorSet()

        alphaAnimator = ObjectAnimator.ofFloat(mentionsListContainer, "alpha", mentionsListContainer.alpha, 0f)
        alphaAnimator?.duration = 100L

        translationAnimator = ObjectAnimator.ofFloat(mentionsListHeightContainer, "translationY",
                0f, maxHeight?.toFloat() ?: 0f)
        translationAnimator?.duration = 100L

        animatorSet?.playTogether(alphaAnimator, translationAnimator)
        animatorSet?.addListener(object : AnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                mentionsListContainer.visibility = View.GONE
                // The offset goes back to 0 while the layout is GONE, so a later
                // switchVisibility(true) shows the list in place.
                mentionsListHeightContainer.translationY = 0f
            }
        })
        animatorSet?.start()
    }

    val isVisible: Boolean
        get() = mentionsListContainer.visibility == View.VISIBLE

    fun switchVisibility(isVisible: Boolean) {
        // Changes visibility at once, with no animation, and leaves any running animator alone.
        mentionsListContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        mentionsListHeightContainer.maxHeight = maxHeight
    }

    fun setItems(list: List<AlsmUser>) {
        adapter.items = list
        // The whole list is rebound because no diff is computed.
        adapter.notifyDataSetChanged()
    }

    private class Adapter(private val listener: OnMentionSelectedListener,
                          private val requestManager: RequestManager): RecyclerView.Adapter<MentionViewHolder>() {
        /**
         * setItems replaces this list. The click callback reads it at tap time, so taps always
         * resolve against the current list.
         */
        var items: List<AlsmUser> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder {
            return MentionViewHolder(ItemChatMentionBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false), requestManager, {
                // A NO_POSITION tap, made during a layout change, is ignored; otherwise the user
                // at the tapped position is reported.
                if (it != RecyclerView.NO_POSITION) listener.onMentionSelected(items[it])
            })
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: MentionViewHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    private class MentionViewHolder(val binding: ItemChatMentionBinding,
                                    val requestManager: RequestManager,
                                    val innerListener: (Int) -> Unit): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) during layout changes; the adapter then
                // ignores the click. The position is read only on click.
                innerListener(adapterPosition)
            }
        }

        fun bind(user: AlsmUser) {
            val context = binding.root.context

            val imageData = ImageData.ofRelativeUrl(user.imageUrl)
            // The initials drawable shows while the avatar loads. The image is center-cropped,
            // then cut into a circle by CircleStrokeTransformation with zero arguments.
            val requestBuilder = requestManager.load(imageData)
                    .placeholder(InitialsDrawable(context, user.avaLine))
                    .transform(CenterCrop(context), CircleStrokeTransformation(context, 0, 0))
            binding.imageRequest = requestBuilder
            binding.text = user.name
        }
    }

    private class Decorator(context: Context) : RecyclerView.ItemDecoration() {
        /**
         * 16 dp, converted to pixels for the current device.
         */
        private val margin = DeviceUtils.convertDpToPixel(16f, context)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // A view being removed can report NO_POSITION (-1); it falls into the else branch and
            // gets no top margin.
            val position = parent.getChildAdapterPosition(view)
            outRect.left = margin
            outRect.right = margin

            // add top margin to first item
            if (position == 0) {
                outRect.top = margin
                outRect.bottom = margin
            } else {
                outRect.top = 0
                outRect.bottom = margin
            }
        }
    }

    /**
     * Called with the user whose row was tapped. The list is not hidden by this delegate when that
     * happens.
     */
    interface OnMentionSelectedListener {
        fun onMentionSelected(user: AlsmUser)
    }
}
