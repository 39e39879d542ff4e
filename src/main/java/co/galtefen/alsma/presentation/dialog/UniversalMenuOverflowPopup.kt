/*
 * Shows a modal dropdown list anchored to a view, where each row is a data-binding layout that
 * caller-supplied lambdas inflate and fill. The constructor is private, so the companion show is
 * the only way to build one, and it displays the popup at once. Each row's binding is stored in
 * its root view's tag so recycled rows are rebound rather than inflated again. Tapping a row hands
 * that row's model to the selection callback and then closes the popup.
 */
package co.galtefen.alsma.presentation.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListPopupWindow

import androidx.databinding.ViewDataBinding

import co.galtefen.R

class UniversalMenuOverflowPopup<Data : Any, V : ViewDataBinding> private constructor(
    anchor: View,
    private val models: List<Data>,
    private val inflaterAction: (model: Data, parent: ViewGroup) -> V,
    private val bindingAction: (model: Data, binding: V) -> Unit,
    private val selectionListener: (model: Data) -> Unit
) : ListPopupWindow(anchor.context) {

	init {
        isModal = true
        setAdapter(object: BaseAdapter() {

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val v: V

                val model = models[position]

                if (convertView == null) {
                    v = inflaterAction(model, parent!!)
                    // Storing the binding in the tag is what lets the else branch recover it from
                    // any view this adapter created earlier.
                    v.root.tag = v
                }
                else {
                    @Suppress("UNCHECKED_CAST")
                    v = convertView.tag as V
                }

                bindingAction(model, v)
                return v.root
            }

            // Returning null is harmless here because the click listener looks models up by
            // position.
            override fun getItem(position: Int) = null

            override fun getItemId(position: Int) = position.toLong()

            override fun getCount() = models.size
        })


        val context = anchor.context
        // The width comes from a fixed dimension resource rather than from measuring the rows.
        setContentWidth(context.resources.getDimensionPixelSize(R.dimen.dialog_content_type_width))
        anchorView = anchor

        setOnItemClickListener { _, _, position, _ ->
            selectionListener(models[position])
            dismiss()
        }
    }


    companion object {

		fun <T : Any, V : ViewDataBinding> show(
            anchor: View,
            models: List<T>,
            inflaterAction: (model: T, parent: ViewGroup) -> V,
            bindingAction: (model: T, binding: V) -> Unit,
            selectionListener: (model: T) -> Unit) {

            val dialog = UniversalMenuOverflowPopup(
                anchor,
                models,
                inflaterAction,
                bindingAction,
                selectionListener
            )


            dialog.show()
        }
    }


}
