/*
 * Builds, once at construction, the labeled display lines for a shopping cart's grand subtotal
 * from a SynergyTotal. The init block walks four optional collections in a fixed order (total
 * costs, payment schema units, taxes, shipping costs) and appends one SubModel per kept entry.
 * Each line pairs a localized label with the text that the entry's getPrintableName returns for
 * the shared "0.00" formatter. Equality and hash code depend only on the resulting list, so
 * instances built from the same data compare equal.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.viewModels

import android.content.Context
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentAmount
import co.galtefen.alsma.data.model.marketplace.cart.SynergyTotal
import co.galtefen.alsma.presentation.adapter.marketplace.ShoppingCartViewModel
import co.galtefen.alsma.presentation.resources.SR
import java.text.DecimalFormat
import kotlin.text.toDoubleOrNull

/* ------------------------------------------------------------------------------
        Grand Subtotal ViewModel
     ------------------------------------------------------------------------------ */
/**
 * Grand subtotal for all order items
 *
 * @param subtotalModel subtotal model
 * @param context context
 */
class GrandSubtotalViewModel(
  subtotalModel: SynergyTotal,
  context: Context
) : ShoppingCartViewModel
{
    /**
     * Single subtotal line
     *
     * @property name - label
     * @property value - value
     */
    data class SubModel(
      val name: String,
      val value: String
    )

    /** number formatter */
    private val numberFormatter = DecimalFormat("0.00")

    /** list of subtotal models */
    internal val subModels = mutableListOf<SubModel>()

    /* ------------------------------------------------------------------------------
            Public interface
         ------------------------------------------------------------------------------ */
    /**
     * Get sub models list
     *
     * @return list of sub models
     */
    fun getSubModels(): List<SubModel> {
        /**
         * Returns the same list instance that init filled, exposed only through the read-only List
         * type and not copied.
         */
        return subModels
    }

    /* ------------------------------------------------------------------------------
            Core
         ------------------------------------------------------------------------------ */

    init {
        // This runs after numberFormatter and subModels are initialized because Kotlin runs
        // property initializers and init blocks in declaration order. A null collection skips its
        // whole section.
        subtotalModel.totalCost?.forEach {
            add(
                    SubModel(App.getString(context, SR.total_cost).toString(),
                            it.getPrintableName(numberFormatter)))
        }

        // A value parses as a double and is kept only if above zero: "12.50" stays, while "0",
        // "-3", "abc" or null become 0.0 or less and are dropped.
        subtotalModel.paymentSchemaUnits
                ?.filter { (it.value?.toDoubleOrNull() ?: 0.0) > 0 }
                ?.forEach {
                    add(
                            SubModel(App.getString(context, SR.one_time_payment).toString(),
                                    it.getPrintableName(numberFormatter)))
        }

        // Taxes are not filtered, so zero or unparsable tax entries still produce a line.
        subtotalModel.taxes?.forEach {
            add(
                    SubModel(App.getString(context, SR.fee_tax).toString(),
                            it.getPrintableName(numberFormatter)))
        }

        // The same positive-value filter as payment units applies, so free shipping produces no
        // line.
        subtotalModel.shippingCostPSU
                ?.filter { (it.value?.toDoubleOrNull() ?: 0.0) > 0 }
                ?.forEach {
            add(SubModel(App.getString(context, SR.shipping_cost).toString(),
                    it.getPrintableName(numberFormatter)))
        }
    }

    /* ------------------------------------------------------------------------------
            Utilities
         ------------------------------------------------------------------------------ */

    /**
     * Add new subtotal model
     *
     * @param subModel new entry
     */
    private fun add(subModel: SubModel) {
        subModels.add(subModel)
    }

    /* ------------------------------------------------------------------------------
            Holder Id
         ------------------------------------------------------------------------------ */
    override fun getId(): String = "grand_subtotal"

    /* ------------------------------------------------------------------------------
            Object Overrides
         ------------------------------------------------------------------------------ */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes a subclass instance unequal even when its list matches.
        if (javaClass != other?.javaClass) return false
        other as GrandSubtotalViewModel
        if (subModels != other.subModels) return false

        return true
    }

    override fun hashCode(): Int {
        // This is derived from the same list that equals compares, keeping hashing consistent with
        // equality.
        return subModels.hashCode()
    }
}
