/*
 * A stateless singleton used as the filter step of the pushed badge stream, placed before
 * observeOn so null emissions never reach the main thread.
 */
package co.galtefen.alsma.presentation.controllers

import co.galtefen.alsma.data.models.device.UpdateBadgeData

import rx.functions.Func1

/**
 * Passes only non-null badge updates, so a null emission never reaches the subscriber.
 */
internal object BottomMenuPresenterNonNullBadgeFilter : Func1<UpdateBadgeData, Boolean> {
    override fun call(it: UpdateBadgeData?): Boolean = it != null
}
