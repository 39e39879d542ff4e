/*
 * Maps one flat payment-unit JSON object onto a SynergyPaymentUnit that holds two nested value
 * objects. The currency and amount fields form a SynergyPaymentAmount, and the payment_option_*
 * and method fields form a SynergyPaymentOption. All keys are fetched first. The constructor call
 * then converts each one, mapping a JSON null to null or to a default.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentAmount
import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentOption
import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentUnit
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SynergyPaymentUnitDeserializer : JsonDeserializer<SynergyPaymentUnit> {

    /**
     * Counts and flags are read with asInt and asBoolean, so a value of the wrong shape, such as
     * an object, throws instead of falling back to the default.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SynergyPaymentUnit {

        // Every key is expected to be present; get returns null for a missing one, and the later
        // isJsonNull or asString call on it throws.
        val paymentOptionIdKey = json.asJsonObject.get("payment_option_id")
        val paymentMethodIdKey = json.asJsonObject.get("payment_method_id")
        val paymentOptionNameKey = json.asJsonObject.get("payment_option_name")
        val paymentOptionImgUrlKey = json.asJsonObject.get("payment_option_img_url")
        val paymentUnitCurrencyNameKey = json.asJsonObject.get("payment_unit_currency_name")
        val paymentUnitCurrencyIdKey = json.asJsonObject.get("payment_unit_currency_id")
        val paymentAmountKey = json.asJsonObject.get("payment_amount")
        val paymentUnitIdKey = json.asJsonObject.get("payment_unit_id")
        val paymentUnitNameKey = json.asJsonObject.get("payment_unit_name")
        // The revision comes from the payment_schema_unit_revision key, not from a
        // payment_unit_revision key.
        val paymentUnitRevisionKey = json.asJsonObject.get("payment_schema_unit_revision")
        val taxAmountKey = json.asJsonObject.get("tax_amount")
        val isChargeWithPurchaseKey = json.asJsonObject.get("is_charge_with_purchase")
        val paymentOptionCntKey = json.asJsonObject.get("payment_options_cnt")
        val paymentOptionCntBankCardKey = json.asJsonObject.get("payment_options_cnt_bank_card")

        // payment_unit_id is the only field with no null branch, so a JSON null there throws. The
        // option's amount is always null here. The counts default to 0: payment_options_cnt: null
        // gives 0, while 3 or "3" gives 3, since asInt also parses numeric strings.
        return SynergyPaymentUnit(
            id = paymentUnitIdKey.asString,
            name = if(paymentUnitNameKey.isJsonNull) null else paymentUnitNameKey.asString,
            revision = if(paymentUnitRevisionKey.isJsonNull) null else paymentUnitRevisionKey.asString,
            paymentAmount = SynergyPaymentAmount(
                currency = if(paymentUnitCurrencyNameKey.isJsonNull) "null" else paymentUnitCurrencyNameKey.asString,
                value = if(paymentAmountKey.isJsonNull) null else paymentAmountKey.asString,
                currencyId = if(paymentUnitCurrencyIdKey.isJsonNull) null else paymentUnitCurrencyIdKey.asString,
            ),
            taxAmount = if(taxAmountKey.isJsonNull) null else taxAmountKey.asString,
            paymentOption = SynergyPaymentOption(
                id = if(paymentOptionIdKey.isJsonNull) null else paymentOptionIdKey.asString,
                methodId = if(paymentMethodIdKey.isJsonNull) null else paymentMethodIdKey.asString,
                name = if(paymentOptionNameKey.isJsonNull) null else paymentOptionNameKey.asString,
                imageRelativeUrl = if(paymentOptionImgUrlKey.isJsonNull) null else paymentOptionImgUrlKey.asString,
                amount = null,
            ),
            isChargeWithPurchase = if(isChargeWithPurchaseKey.isJsonNull) null else isChargeWithPurchaseKey.asBoolean,
            paymentOptionsCount = if(paymentOptionCntKey.isJsonNull) 0 else paymentOptionCntKey.asInt,
            paymentOptionsCountBankCard = if(paymentOptionCntBankCardKey.isJsonNull) 0 else paymentOptionCntBankCardKey.asInt,
        )

    }

}
