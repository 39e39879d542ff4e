/*
 * Base model for one chip in the top filter bar, exposing text, an active flag and checked or
 * unchecked colors to data binding. It implements Observable by forwarding listener registration
 * to a private BaseObservable, so subclasses report changes through onFilterUpdated or the
 * isActive setter. The background and text color lists are built on first request and reused after
 * that.
 */
package co.galtefen.alsma.presentation.adapter.holder.top_filter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable

import co.galtefen.BR
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterChangesListener
import co.galtefen.alsma.presentation.resources.CR
import co.galtefen.alsma.utils.ColorStateListBuilder
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.StateListDrawableBuilder

import kotlin.jvm.Transient

abstract class TopFilterItemViewModel(
    val filterItem: FilterItem,
    protected val callback: FilterChangesListener?
) : Observable {

    /**
     * notifyChange on BaseObservable tells listeners that every property changed, so all bindings
     * of this model re-read their values, getText included.
     */
    fun onFilterUpdated() {
        _observable.notifyChange()
    }

    abstract fun onClick(context: Context)

    @Bindable
    abstract fun getText(): String

    /**
     * The initializer false writes the backing field directly without running the setter, so no
     * notification is sent while _observable is not yet created.
     */
    @get:Bindable
    var isActive: Boolean = false
        set(value) {
            field = value
            // generated binding id of the "active" property
            _observable.notifyPropertyChanged(BR.active)
        }

    private var _bgColor: StateListDrawable? = null

    private var _textColor: ColorStateList? = null

    /**
     * Built with the context of the first call and cached; later calls return the same drawable
     * whatever context they pass.
     */
    fun getBgColor(context: Context): StateListDrawable {
        if (_bgColor == null) {
            _bgColor = provideBgColorStateList(context)
        }
        return _bgColor!!
    }

    fun getTextColor(context: Context): ColorStateList {
        if (_textColor == null) {
            _textColor = provideFontColorStateList(context)
        }
        return _textColor!!
    }

    /**
     * In the checked state the chip is a rounded rectangle filled with the accent color; in any
     * other state it is a transparent one outlined in the disabled toolbar color. The checked
     * entry is added before the default because a state list uses the first entry that matches.
     */
    protected open fun provideBgColorStateList(context: Context): StateListDrawable {
        val application = App.getApplication(context)
        val colorResources = application.colorResources


        val selectedBg =
            GradientDrawable().apply {
                // GradientDrawable takes the radius in pixels, while the stroke width below is
                // converted from 1dp.
                cornerRadius = 7f
                setColor(colorResources.getColorInt(CR.accent))
            }
        val defaultBg =
            GradientDrawable().apply {
                cornerRadius = 7f
                setColor(Color.TRANSPARENT)
                setStroke(DeviceUtils.convertDpToPixel(1f, context),
                    colorResources.getColorInt(CR.toolbar_content_disabled_color))
            }


        return StateListDrawableBuilder.newBuilder()
            .addState(intArrayOf(android.R.attr.state_checked), selectedBg)
            .addDefaultState(defaultBg)
            .build()
    }

    /**
     * Checked text uses the toolbar content color, and all other states use the disabled toolbar
     * content color.
     */
    protected open fun provideFontColorStateList(context: Context): ColorStateList {
        val application = App.getApplication(context)
        val colorResources = application.colorResources

        return ColorStateListBuilder.newBuilder()
            .addState(intArrayOf(android.R.attr.state_checked),
                colorResources.getColorInt(CR.toolbar_content_color))
            .addDefaultState(colorResources.getColorInt(CR.toolbar_content_disabled_color))
            .build()
    }

    @Transient
    private val _observable = BaseObservable()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        _observable.addOnPropertyChangedCallback(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        _observable.removeOnPropertyChangedCallback(callback)
    }

}
