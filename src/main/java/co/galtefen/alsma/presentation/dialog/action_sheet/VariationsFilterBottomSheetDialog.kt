/*
 * A filter sheet that shows the views of a form group, with apply and cancel buttons below them.
 * provideContentView inflates the body and a 70dp button bar, sets the title, hides the cross and
 * fills the container with views from groupItemFormView. show records the current selection of
 * each radio child view. Cancel puts those recorded selections back and calls triggerOnChange once
 * if any of them differed. Apply only dismisses, so whatever the user changed stays as it is.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.GroupItemFormView
import co.galtefen.alsma.presentation.fragment.universal.form.person.RadioControlFormView
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.databinding.SheetCancelApplyButtonsBinding
import co.galtefen.databinding.SheetProductItemFilterBinding

class VariationsFilterBottomSheetDialog(
    context: Context,
    private val title: String,
    private val groupItemFormView: GroupItemFormView
): MarketplaceActionSheet(context, null) {
  companion object {
    fun show(
      context: Context,
      title: String,
      groupItemFormView: GroupItemFormView
    ): VariationsFilterBottomSheetDialog {
      val dialog = VariationsFilterBottomSheetDialog(context, title, groupItemFormView)
      dialog.show()
      return dialog
    }
  }

  private var binding: SheetProductItemFilterBinding? = null
  private var bottomButtonsBinding: SheetCancelApplyButtonsBinding? = null

  init {
    // Dims whatever is behind the sheet to half strength.
    window?.setDimAmount(0.5f)
  }

  override fun provideContentView(context: Context): View {
    val inflater = LayoutInflater.from(context)
    binding = SheetProductItemFilterBinding.inflate(inflater)
    val bottomButtonsBinding = SheetCancelApplyButtonsBinding.inflate(inflater).also {
      this.bottomButtonsBinding = it
    }

    bottomButtonsBinding.apply {
      // The form views were edited in place while the sheet was open, so apply has nothing to
      // save.
      applyButton?.setOnClickListener {
        dismiss()
      }
      cancelButton?.setOnClickListener {
        restore()
        dismiss()
      }
    }

    // Converts 70dp to pixels for the height of the button bar.
    val h = DeviceUtils.convertDpToPixel(70f, context)
    val params = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      h)

    addBottomButtons(bottomButtonsBinding.root, params)
    setTitleName(title)
    setCancelCrossVisibility(false)

    createViews(binding!!)
    return binding!!.root
  }

  /**
   * Maps each radio child view to the field it had selected when show ran; the value may be null.
   */
  private var selectedOnOpen: HashMap<FormView, FormFieldModel>? = null

  private fun restore() {
    var changed = false
    selectedOnOpen?.entries?.forEach {
      if (it.key is RadioControlFormView) {
        val view = it.key as RadioControlFormView
        // Compares by id, so a different object with the same id does not count as a change.
        if (view.currentSelectedFormField?.id != it.value?.id) {
          view.currentSelectedFormField = it.value
          changed = true
        }
      }
    }

    // Fires at most once, however many views were restored.
    if (changed) {
      groupItemFormView.triggerOnChange()
    }
  }

  private fun createViews(binding: SheetProductItemFilterBinding) {
    selectedOnOpen = hashMapOf()
    // The container is passed in so the group can build its views against it; they are then added
    // in the order returned.
    val views = groupItemFormView.getViewsForFiltersSheet(binding.contentContainer)
    views.forEach {
      binding.contentContainer.addView(it)
    }
  }

  override fun getPaddingTop(): Int {
    return 0
  }

  override fun show() {
    super.show()
    // Creates the map if it does not exist yet. Entries are keyed by view, so opening the sheet
    // again overwrites the earlier snapshot.
    if (selectedOnOpen == null) {
      selectedOnOpen = hashMapOf()
    }

    groupItemFormView.childFormViews.forEach {
      if (it is RadioControlFormView) {
        selectedOnOpen!![it] = it.currentSelectedFormField
      }
    }
  }
}
