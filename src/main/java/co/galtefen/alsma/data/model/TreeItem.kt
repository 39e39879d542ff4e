/*
 * Observable tree-list node whose properties drive data-bound rows. The setters of isCollapsed,
 * typeInList, isSelected and picked call notifyPropertyChanged so bound views refresh. The
 * displayed name falls back to the titles list joined into one string and cached, and the click
 * reaction is built once from onClickViewId. Fields marked @Transient are JVM-transient, so
 * serializers such as Gson skip them.
 */
package co.galtefen.alsma.data.model

import android.text.TextUtils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import co.galtefen.BR
import co.galtefen.alsma.data.model.IClickable.ClickReaction
import co.galtefen.alsma.utils.CollectionsUtils

import com.google.gson.JsonElement

open class TreeItem : BaseObservable, IClickable, ITreeItem, IPickable {

    var isWithChildren = false
        private set

    var level = 0
        private set

    var parentId: String? = null
        private set

    private var id: String? = null

    override fun getId(): String? = id

    var name: String? = null
        get() {
            // Once cached, the joined title is returned without looking at field or titles again.
            if (__titleSingle != null) {
                return __titleSingle
            }

            if (TextUtils.isEmpty(field) && CollectionsUtils.isNotEmpty(titles)) {
                // Only the later entries are trimmed, and null ones add nothing; for example,
                // ["A", " B "] becomes "A \n B".
                __titleSingle = titles?.reduce { acc, s -> acc + " \n " + (s?.trim() ?: "") }
            }

            // With no cache and no join, the raw field is returned, and it may be null.
            return __titleSingle ?: field
        }
        private set

    protected open var titles: MutableList<String?>? = null

    var path: String? = null
        private set

    private var tree_item_id: String? = null

    override fun getItemId(): String? = id

    override fun getTreeItemId(): String? = tree_item_id

    var onClickViewId: String? = null
        private set

    private var context: JsonElement? = null

    override fun getContext(): JsonElement? = context

    @Transient
    private var __titleSingle: String? = null

    @Transient
    private var clickReaction: ClickReaction? = null

    @Transient
    var isCollapsed = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.collapsed)
        }

    @Transient
    var typeInList: Int = TYPE_PARENT_CLOSED_BOTTOM
        @Bindable get
        set(value) {
            field = value
            // BR._all refreshes every bindable property of the item, not just this one. The
            // default is TYPE_PARENT_CLOSED_BOTTOM.
            notifyPropertyChanged(BR._all)
        }

    var isSelected = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }

    @Transient
    private var picked = false

    @Bindable
    override fun isPicked(): Boolean = picked

    override fun setPicked(value: Boolean) {
            picked = value
            notifyPropertyChanged(BR.picked)
        }

    override fun clearPick() {
        // Unlike setPicked, this clears the flag without notifying the binding.
        picked = false
    }

    override fun getClickReaction(): ClickReaction? {
        // Built on the first call and then cached. An empty or null onClickViewId gives
        // ClickReaction.none(); otherwise the result is ClickReaction(0, onClickViewId).
        if (clickReaction == null) {
            clickReaction = if (TextUtils.isEmpty(onClickViewId))
                ClickReaction.none()
            else
                ClickReaction(0, onClickViewId)
        }

        return clickReaction
    }


    override fun isWithoutContext(): Boolean {
        return false
    }

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_ITEM_TOP = 1
        const val TYPE_ITEM_MIDDLE = 2
        const val TYPE_ITEM_BOTTOM = 3
        const val TYPE_PARENT_OPEN_CHILDREN = 4
        const val TYPE_PARENT_OPEN = 5
        const val TYPE_PARENT_CLOSED = 6
        const val TYPE_PARENT_CLOSED_TOP = 7
        const val TYPE_PARENT_CLOSED_MIDDLE = 8
        const val TYPE_PARENT_CLOSED_BOTTOM = 9
        const val TYPE_PARENT_OPEN__CHILDREN_ROOT = 10
        const val TYPE_PARENT_OPEN_NO_CHILDREN_ROOT = 11
    }

    constructor()

    constructor(id: String, name: String, on_click_view_id: String) {
        this.id = id
        // Goes through the name setter into the backing field; the getter still prefers a cached
        // joined title.
        name.also { this.name = it }
        this.onClickViewId = on_click_view_id
    }

    constructor(level: Int) {
        this.level = level
    }
}
