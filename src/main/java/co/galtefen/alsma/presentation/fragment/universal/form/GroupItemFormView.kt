/*
 * Renders a group form field that hosts a row of child form views. The first getView call does
 * most of the work. It inflates the group layout, picks and inflates the container stub from the
 * order lead, and records the fitting type and property. It then builds each child through
 * FormViewProvider, adds the child's binding to the container hidden, and applies the group's
 * styles. Because most helpers dereference binding with !!, getView must run before bind or any
 * child setup. bind hides everything, pushes GroupFormDataModel entries into the child entities by
 * dataName, and may round the outer corners of the visible children. getSubmitData merges all
 * children's submit data into one map.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding

import co.galtefen.R
import co.galtefen.alsma.core.AbsContext
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.data.model.GroupFormDataModel
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.style.ContainerPaddingStyle
import co.galtefen.alsma.data.model.form.style.ContentMarginStyle
import co.galtefen.alsma.data.model.form.style.GroupFieldsToScreen
import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonBrick
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonOnlyDotStyle
import co.galtefen.alsma.data.model.form.style.ad.RoundCorners
import co.galtefen.alsma.data.model.form.style.elements.ElementsFittingProperty
import co.galtefen.alsma.data.model.form.style.elements.ElementsFittingType
import co.galtefen.alsma.data.model.form.style.elements.ElementsOrderLead
import co.galtefen.alsma.data.model.form.style.elements.HideElement
import co.galtefen.alsma.data.model.form.style.inversion.IMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IPaddingStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.presentation.dialog.action_sheet.VariationsFilterBottomSheetDialog
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.alsma.presentation.fragment.universal.form.person.RadioControlFormView
import co.galtefen.alsma.presentation.view.FittingApplyRulesHelper
import co.galtefen.alsma.utils.ColorStateListBuilder
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.databinding.FormGroupItemBinding
import co.galtefen.databinding.FormItemGroupItemBinding
import co.galtefen.databinding.GroupActionButtonBinding

import com.nex3z.flowlayout.FlowLayout

import java.util.concurrent.atomic.AtomicReference

/**
 * Acts at once as a single view, a complex filter handler, a binder and a source of several submit
 * values, all backed by childFormViews.
 */
class GroupItemFormView(
    formEntity: FormEntity,
    internal val formViewProvider: FormViewProvider
) : FormView(formEntity), FormView.SingleView, FormView.ComplexFilterHandler, IFormBinder, FormView.HasMultipleSubmitData {

    /**
     * The filter list passed in is not stored or applied here.
     */
    override fun setCurrentActiveFilters(values: List<StructuredListItem>) {
    }

    /**
     * Stays null until the first getView and is never reset, so the layout is inflated only once
     * per instance.
     */
    internal var binding: FormGroupItemBinding? = null

    /**
     * Filled in addChildren in child-entity order; a child is added here even when its type gets
     * no binding, so it still contributes to getSubmitData.
     */
    internal val childFormViews = ArrayList<FormView>()
    /**
     * Created on the first click of the next button and reused by later clicks.
     */
    private var sheet: VariationsFilterBottomSheetDialog? = null
    /**
     * Copied from formEntity in getView only when non-null; read by bind and
     * handleFittingTypeAndProperty.
     */
    private var fittingType: ElementsFittingType.FittingType? = null
    private var fittingProperty: ElementsFittingProperty.FittingProperty? = null
    /**
     * Corner radius in pixels, converted from the RoundCorners style's dp value in applyStyles;
     * null disables rounding in bind.
     */
    internal var roundCorner: Int? = null

    fun getChildFormViews(): List<FormView> {
        return childFormViews
    }

    /**
     * Only children that are also SingleView are included; each is asked for its view against the
     * given parent.
     */
    fun getViewsForFiltersSheet(parent: ViewGroup): List<View> {
        return childFormViews
            .filterIsInstance(FormView.SingleView::class.java)
            .map { it.getView(parent) }
    }

    fun triggerOnChange() {
        formViewProvider.radioChangesListener.onChanged()
    }

    /**
     * Sets the subtitle and creates one binding per supported child; requires binding to be
     * inflated.
     */
    private fun addChildren(children: List<FormEntity>) {
        val names = children.map { it.model.name }
        if (names.isNotEmpty()) {
            // For child names "Size", "Color" and "Fit" the subtitle becomes "Size, Color, Fit";
            // the isNotEmpty check is needed because reduce throws on an empty list.
            binding!!.subtitleText = names.reduce { acc, name -> "$acc, $name" }
        }
        children.forEach { childEntity ->
            val childFormView = formViewProvider.getFormView(childEntity)
            childFormViews.add(childFormView)
            childFormView.setCurrentLangsEntity(AlsmSDK.getInstance().getCurrentLanguage())
            val inflater = LayoutInflater.from(AbsContext.getInstance().context)
            // Radio children get a fresh row binding, action buttons get a styled button binding,
            // and text children reuse their own binding in VIEW state. Any other type yields null
            // and is skipped for layout only.
            val childBinding = when (childFormView) {
                is RadioControlFormView -> {
                    createFormItemGroupItemBinding(inflater, childFormView, childEntity)
                }
                is ActivityButtonView -> {
                    createActionButton(inflater, childFormView, childEntity)
                }
                is TextFormView -> {
                    createText(inflater, childFormView, childEntity).apply {
                        childFormView.setState(ViewState.VIEW)
                    }
                }
                else -> null
            } ?: return@forEach
            // Each child starts hidden; in the shown code only handleFittingTypeAndProperty sets
            // it to VISIBLE, and only when there is no fitting type or property and data is
            // non-null.
            childBinding.root.visibility = View.GONE
            addChildViewToContainer(childBinding)

            if (childBinding is FormItemGroupItemBinding) {
                // Only radio rows have a cancel button, so only they get this listener.
                childBinding.cancel.setOnClickListener(GroupItemFormViewChildCancelClickListener(childFormView, childEntity, childBinding, this))
            }

            // The listener receives the child view, its binding, its entity and this group, so
            // data set on the child entity can be routed back to this view.
            childEntity.setOnDataSetListener(GroupItemFormViewChildDataSetListener(childFormView, childBinding, childEntity, this))
        }
    }

    /**
     * Hides the group root and every container child up front, so that only children made visible
     * again while data is set end up shown.
     */
    override fun bind(data: IFormDataModel?, additionalStyles: List<IStyle>?) {
        val view = binding?.childContainer?.root
        val group = view as? ViewGroup
        binding?.root?.visibility = View.GONE
        if (group != null) {
            for (i in 0 until group.childCount) {
                group.getChildAt(i).visibility = View.GONE
            }
        }
        // If data is not a GroupFormDataModel, the group entity's data is set to null and no child
        // entity receives data.
        val groupModel = data as? GroupFormDataModel
        formEntity.setData(groupModel, false)
        formEntity?.getChildFormEntities()?.forEach {
            val dataName = it.model.dataName
            // Children are matched by dataName; a missing key leaves that child's data unchanged.
            val childData = groupModel?.models?.get(dataName)
            childData?.let { data -> it.setData(data, true) }
        }

        // Only the outer corners of the first and last visible children get rounded
        if (fittingType == ElementsFittingType.FittingType.FILL) {
            if (fittingProperty == ElementsFittingProperty.FittingProperty.STATISTIC) {
                if (roundCorner != null) {
                    group?.apply {
                        val childCount = childCount
                        // Visible children are counted first so the loop below knows which visible
                        // child is the last one.
                        var nbOfVisibleChild = 0
                        for (i in 0 until childCount) {
                            val childAt = getChildAt(i)
                            if (childAt.visibility == View.VISIBLE) {
                                nbOfVisibleChild++
                            }
                        }

                        // With r = 16 and three visible children, the first gets
                        // [16,16,0,0,0,0,16,16] (left corners), the middle gets all zeros and the
                        // last gets [0,0,16,16,16,16,0,0] (right corners). A single visible child
                        // takes the first branch with all four corners rounded.
                        if (nbOfVisibleChild > 0) {
                            var currentIndex = 0
                            for (i in 0 until childCount) {
                                val childAt = getChildAt(i)
                                if (childAt.visibility == View.VISIBLE) {
                                    val background = childAt.background
                                    // A ColorDrawable cannot hold corner radii, so it is replaced
                                    // by a GradientDrawable of the same colour.
                                    if (background is ColorDrawable) {
                                        val backgroundColor = background.color
                                        val drawable = GradientDrawable()
                                        drawable.setColor(backgroundColor)
                                        val radii = FloatArray(8)
                                        if (currentIndex == 0) {
                                            roundCorners(radii, roundCorner!!.toFloat(), if (nbOfVisibleChild == 1) roundCorner!!.toFloat() else 0f, if (nbOfVisibleChild == 1) roundCorner!!.toFloat() else 0f, roundCorner!!.toFloat())
                                        } else if (currentIndex == nbOfVisibleChild - 1) {
                                            roundCorners(radii, 0f, roundCorner!!.toFloat(), roundCorner!!.toFloat(), 0f)
                                        } else {
                                            roundCorners(radii, 0f, 0f, 0f, 0f)
                                        }
                                        drawable.cornerRadii = radii
                                        childAt.background = drawable
                                    } else if (background is GradientDrawable) {
                                        val radii = FloatArray(8)
                                        if (currentIndex == 0) {
                                            roundCorners(radii, roundCorner!!.toFloat(), if (nbOfVisibleChild == 1) roundCorner!!.toFloat() else 0f, if (nbOfVisibleChild == 1) roundCorner!!.toFloat() else 0f, roundCorner!!.toFloat())
                                        } else if (currentIndex == nbOfVisibleChild - 1) {
                                            roundCorners(radii, 0f, roundCorner!!.toFloat(), roundCorner!!.toFloat(), 0f)
                                        } else {
                                            roundCorners(radii, 0f, 0f, 0f, 0f)
                                        }
                                        background.cornerRadii = radii
                                        childAt.background = background
                                    }
                                    // Advances only for visible children, so hidden views between
                                    // them do not shift the first and last positions.
                                    currentIndex++
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * radii holds x/y pairs per corner in GradientDrawable order: top-left, top-right,
     * bottom-right, bottom-left; each corner gets a circular radius. E.g. topLeft=8, rest 0 gives
     * [8,8,0,0,0,0,0,0].
     */
    private fun roundCorners(radii: FloatArray, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        radii[0] = topLeft
        radii[1] = topLeft
        radii[2] = topRight
        radii[3] = topRight
        radii[4] = bottomRight
        radii[5] = bottomRight
        radii[6] = bottomLeft
        radii[7] = bottomLeft
    }

    /**
     * The button label is shown only with the brick style and when neither the dot-only nor the
     * hide style is present.
     */
    private fun createActionButton(inflater: LayoutInflater, childFormView: FormView, childEntity: FormEntity): ViewDataBinding? {
        val container = binding!!.root as ViewGroup
        val childBinding = GroupActionButtonBinding.inflate(inflater, container, false)
        val onlyDot = childEntity.model.styles.any { it is ActionButtonOnlyDotStyle }
        val withBrick = childEntity.model.styles.any { it is ActionButtonBrick }
        val hidden = childEntity.model.styles.any { it is HideElement }
        if (withBrick && !onlyDot && !hidden) {
            childBinding.textView.text = childFormView.model.name
        }
        // AtomicReference is a mutable holder the style applier can write colour and radius into.
        val styleColor = AtomicReference<Int?>(null)
        val styleRadius = AtomicReference<Float?>(null)
        childEntity.model.getStyles(IStyle::class.java)
            .forEach(GroupItemFormViewActionButtonStyleApplier(this, onlyDot, childBinding, styleColor, hidden, styleRadius))
        // The rounded background is built only when both a radius and a colour were found;
        // otherwise the text view keeps its inflated background. All four corners use the same
        // radius.
        if (styleRadius.get() != null && styleColor.get() != null) {
            val drawable = GradientDrawable()
            drawable.setColor(ColorStateListBuilder.newBuilder().addDefaultState(styleColor.get()!!).build())
            val radii = FloatArray(8)
            roundCorners(radii, styleRadius.get()!!.toFloat(), styleRadius.get()!!.toFloat(), styleRadius.get()!!.toFloat(), styleRadius.get()!!.toFloat())
            drawable.cornerRadii = radii
            childBinding.textView.background = drawable
        }
        return childBinding
    }

    /**
     * Returns the TextFormView's own binding instead of inflating a new layout.
     */
    private fun createText(inflater: LayoutInflater, childFormView: TextFormView, childEntity: FormEntity): ViewDataBinding {
        return childFormView.binding
    }

    private fun createFormItemGroupItemBinding(inflater: LayoutInflater,
                                               childFormView: FormView,
                                               childEntity: FormEntity): FormItemGroupItemBinding {
        val container = binding!!.root as ViewGroup
        // Inflated against the group root for layout params but not attached;
        // addChildViewToContainer attaches it later.
        return FormItemGroupItemBinding.inflate(inflater, container, false)
    }

    /**
     * Copies the four margins from the inflated child's params onto params that match the
     * container type.
     */
    private fun addChildViewToContainer(childBinding: ViewDataBinding) {
        val context = childBinding.root.context
        val childParams = childBinding.root.layoutParams
        val params = generateLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        if (childParams is ViewGroup.MarginLayoutParams) {
            params?.marginStart = childParams.marginStart
            params?.marginEnd = childParams.marginEnd
            params?.topMargin = childParams.topMargin
            params?.bottomMargin = childParams.bottomMargin
        }
        (binding!!.childContainer.root as ViewGroup).addView(childBinding.root, params)
    }

    /**
     * Returns null while the binding is missing or the container stub has not been inflated yet.
     * The params class follows the stub layout chosen in getView.
     */
    private fun generateLayoutParams(width: Int, height: Int): ViewGroup.MarginLayoutParams? {
        if (binding == null) {
            return null
        }
        if (binding?.childContainer != null) {
            if (!binding!!.childContainer.isInflated) {
                return null
            }
        }
        val group = binding?.childContainer!!.root as ViewGroup
        return when {
            group is LinearLayout -> {
                val linearLayoutParams = LinearLayout.LayoutParams(width, height)
                if (formEntity.elementsFittingType == ElementsFittingType.FittingType.FILL) {
                    // Every child gets the same weight, so space is split evenly among them.
                    linearLayoutParams.weight = 1f
                    // Zeroing the size along the orientation axis lets the weight decide it: three
                    // horizontal children each get width 0 and weight 1, so each takes a third of
                    // the width.
                    if (group.orientation == LinearLayout.VERTICAL) {
                        linearLayoutParams.height = 0
                    } else {
                        linearLayoutParams.width = 0
                    }
                }
                linearLayoutParams
            }
            group is FrameLayout -> {
                FrameLayout.LayoutParams(width, height)
            }
            group is FlowLayout -> {
                // FlowLayout children get plain margin params with the requested size.
                ViewGroup.MarginLayoutParams(width, height)
            }
            else -> null
        }
    }

    /**
     * Reads the already inflated container, so the stub must have been inflated in getView first.
     */
    internal fun handleFittingTypeAndProperty(childBinding: ViewDataBinding, data: IFormDataModel?) {
        val container = binding?.childContainer!!.root as ViewGroup
        if (fittingProperty == null && fittingType == null && data != null) {
            childBinding.root.visibility = View.VISIBLE
        }
        // Also passes the group's data model, or null when the entity data is not a
        // GroupFormDataModel.
        FittingApplyRulesHelper.applyRules(childBinding, container, fittingType, fittingProperty,
                data, formEntity.data as? GroupFormDataModel)
    }

    /**
     * Later calls skip setup and return the same root, whatever parent is passed.
     */
    override fun getView(root: ViewGroup?): View {
        if (binding == null) {
            binding = FormGroupItemBinding.inflate(LayoutInflater.from(root?.context), root, false)

            // The title is shown only when a GroupFieldsToScreen style is present.
            binding?.showTitle = model.getStyle(GroupFieldsToScreen::class.java).isPresent
            binding?.labelText = formEntity.model.name

            binding?.next?.setOnClickListener {
                if (sheet == null) {
                    // root is force-unwrapped here, so this click path needs getView to have
                    // received a non-null parent.
                    sheet = VariationsFilterBottomSheetDialog.show(root!!.context, model.name, this)
                } else {
                    sheet?.show()
                }
            }

            val lead: ElementsOrderLead.Lead? = formEntity.getOrderLead()
            // With no lead, and for any unmatched lead, the line-break layout is used. The stub is
            // inflated before addChildren because generateLayoutParams returns null until it is.
            if (lead == null) {
                binding?.childContainer?.viewStub?.layoutResource = R.layout.group_stub_linebreak
                binding?.childContainer?.viewStub?.inflate()
            } else {
                when (lead) {
                    ElementsOrderLead.Lead.HORIZONTAL -> {
                        binding?.childContainer?.viewStub?.layoutResource = R.layout.group_stub_horizontal
                    }
                    ElementsOrderLead.Lead.VERTICAL -> {
                        binding?.childContainer?.viewStub?.layoutResource = R.layout.group_stub_vertical
                    }
                    ElementsOrderLead.Lead.LINEBREAK -> {
                        binding?.childContainer?.viewStub?.layoutResource = R.layout.group_stub_linebreak
                    }
                    ElementsOrderLead.Lead.LAYERS -> {
                        binding?.childContainer?.viewStub?.layoutResource = R.layout.group_stub_layers
                    }
                    else -> {
                        binding?.childContainer?.viewStub?.layoutResource = R.layout.group_stub_linebreak
                    }
                }
                binding?.childContainer?.viewStub?.inflate()
            }

            // These values are stored before children are added, so they are in place before any
            // child data arrives.
            val type = formEntity.elementsFittingType
            if (type != null) {
                fittingType = type
            }

            val property = formEntity.elementsFittingProperty
            if (property != null) {
                fittingProperty = property
            }

            val children = formEntity.getChildFormEntities()
            addChildren(children)

            // Runs after the children are added; it also sets roundCorner, which bind reads later.
            applyStyles()
        }
        return binding?.getRoot()!!
    }

    /**
     * Only styles that implement IStyleApplyHelper are handled, and each goes to the first
     * matching branch. Root support is checked first, then the label, then the RoundCorners,
     * ContentMarginStyle and ContainerPaddingStyle types.
     */
    private fun applyStyles() {
        formEntity.model.getStyles(IStyle::class.java).forEach {
            if (it is IStyleApplyHelper<*>) {
                when {
                    it.isSupported(binding!!.root) -> {
                        (it as IStyleApplyHelper<IModularStyles>).applyStyle(binding!!.root as IModularStyles)
                    }
                    it.isSupported(binding!!.label) -> {
                        (it as IStyleApplyHelper<IModularStyles>).applyStyle(binding!!.label as IModularStyles)
                    }
                    it is RoundCorners -> {
                        // The dp value is converted to pixels with the root's context before being
                        // stored.
                        roundCorner = DeviceUtils.convertDpToPixel(it.value, binding!!.root.context)
                    }
                    it is ContentMarginStyle -> {
                        it.applyStyle(binding!!.childContainer.root as IMarginStyleable)
                    }
                    it is ContainerPaddingStyle -> {
                        it.applyStyle(binding!!.childContainer.root as IPaddingStyleable)
                    }
                }
            }
        }
    }

    /**
     * Single-value children are keyed by their dataName; multi-value children contribute all their
     * entries. On a duplicate key the child later in childFormViews overwrites the earlier value.
     */
    override fun getSubmitData(): Map<String, IFormDataModel> {
        val map = HashMap<String, IFormDataModel>()
        for (formView in childFormViews.filter { it is HasSubmitData || it is HasMultipleSubmitData }) {
            if (formView is HasSubmitData) {
                val modelName = formView.model.dataName
                val value = formView.submitData
                map[modelName] = value
            } else if (formView is HasMultipleSubmitData) {
                map.putAll(formView.submitData)
            }
        }
        return map
    }

}
