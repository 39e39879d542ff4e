/*
 * A bottom sheet that lists text options and reports which one the user taps. The sheet's binding
 * is inflated when the sheet is constructed, and its root serves as both the content view and the
 * view to animate. A click on a row goes from the ViewHolder's listener, through the Adapter's
 * lambda, to the lambda built in init, which calls onItemSelected with the row position and then
 * dismisses the sheet. Each item view model builds its pressed-state background and text colours
 * the first time they are requested, then caches them.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.core.App
import co.galtefen.alsma.presentation.resources.CR
import co.galtefen.alsma.utils.ColorStateListBuilder
import co.galtefen.alsma.utils.StateListDrawableBuilder
import co.galtefen.databinding.ActionSheetSingleSelectBinding
import co.galtefen.databinding.ItemActionsSheetSingleSelectBinding

class SingleSelectBottomSheet(
    context: Context,
    private val dataItems: List<SingleSelectItemViewModel>,
    private val onItemSelected: (selectedPos: Int) -> Unit
): BottomSheetDialog(context) {

  /**
   * Inflated with no parent when the sheet is constructed, so init below and both overrides all
   * use this same root.
   */
  private val binding = ActionSheetSingleSelectBinding.inflate(
          LayoutInflater.from(
                  context
          )
  )

  override fun getRootViewToAnimate(): View {
    return provideContentView()
  }

  override fun provideContentView(): View {
    return binding.root
  }

  init {
    binding.closeBtn.setOnClickListener { dismiss() }

    binding.list.apply {
      layoutManager = LinearLayoutManager(context)
      // Calls the caller's callback before dismissing, and passes the position as an index into
      // dataItems.
      adapter = Adapter(dataItems) {
        onItemSelected(it)
        dismiss()
      }
    }
  }

  class SingleSelectItemViewModel(
      val text: String
  ) {
    /**
     * Stays null until getBg first runs, and is never cleared afterwards.
     */
    private var _bg: StateListDrawable? = null

    /**
     * Builds the drawable on the first call and returns the cached one after that, even if a
     * different context is passed. The pressed state is filled with the accent colour; every other
     * state is transparent.
     */
    fun getBg(context: Context): StateListDrawable {
      if (_bg == null) {
        val darkPress = GradientDrawable().apply {
          // The `!!` throws if App.getApplication returns null.
          val app = App.getApplication(context)!!
          val colorResources = app.colorResources
          setColor(colorResources.getColorInt(CR.accent))
        }
        val defaultState = GradientDrawable().apply {
          setColor(Color.TRANSPARENT)
        }

        _bg = StateListDrawableBuilder.newBuilder().addState(
                intArrayOf(android.R.attr.state_pressed),
                darkPress
        )
                .addDefaultState(defaultState).build()
      }

      return _bg!!
    }

    private var _fontColor: ColorStateList? = null
    /**
     * Cached in the same way as getBg: the pressed state takes the toolbar content colour, and
     * every other state uses the fixed parsed colour.
     */
    fun getFontColor(context: Context): ColorStateList {
      if (_fontColor == null) {
        val app = App.getApplication(context)!!
        val colorResources = app.colorResources

        _fontColor = ColorStateListBuilder.newBuilder().addState(
                intArrayOf(android.R.attr.state_pressed),
                colorResources.getColorInt(CR.toolbar_content_color)
        )
                .addDefaultState(Color.parseColor("#1d1d1d"))
                .build()
      }

      return _fontColor!!
    }
  }

  private class ViewHolder(
      private val binding: ItemActionsSheetSingleSelectBinding,
      onItemSelected: (selectedPos: Int) -> Unit
  ): RecyclerView.ViewHolder(binding.root) {
    init {
      // adapterPosition is read when the click happens, so it matches the position the holder is
      // bound to at that moment, not the position it had when it was created.
      binding.root.setOnClickListener {
        onItemSelected(adapterPosition)
      }
    }

    fun bind(item: SingleSelectItemViewModel) {
      binding.viewModel = item
    }
  }

  private class Adapter(
      val data: List<SingleSelectItemViewModel>,
      val onItemSelected: (selectedPos: Int) -> Unit
  ): RecyclerView.Adapter<ViewHolder>() {
    /**
     * Passing parent with attachToParent false gives the row its layout params from the
     * RecyclerView, while leaving it to the RecyclerView to attach the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val binding = ItemActionsSheetSingleSelectBinding.inflate(
              LayoutInflater.from(
                      parent.context
              ),
              parent,
              false)
      return ViewHolder(binding, onItemSelected)
    }

    override fun getItemCount(): Int {
      return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      holder.bind(data[position])
    }
  }

}
