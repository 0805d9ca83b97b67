/*
 * Checks the JSON models against kotlinx.serialization. Products must decode from snake_case keys
 * in the same way through the reified call and through a serializer looked up by runtime type. A
 * ServerPing list must survive a round trip, and decoding input that lacks a required field must
 * throw.
 */
package com.ralbedex.vpn.hotspot.unlimited.models

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelsJsonTest {
    /**
     * trimMargin strips the indentation and the leading bars; the line breaks left inside are
     * plain JSON whitespace.
     */
    private val productsJson = """{"sub_offer_with_trial_month":"offer_m","sub_usual_with_trial_month":"m",
        |"sub_usual_with_trial_week":"w","sub_usual_with_trial_year":"y","sub_with_discount_month":"dm",
        |"sub_with_discount_week":"dw","sub_with_discount_year":"dy"}""".trimMargin()

    @Test
    fun productsDecodeAsBillingAndPremiumAskForThem() {
        val byReified = Json.decodeFromString<Products>(productsJson)
        // Finds the serializer from the KType at runtime; its result must equal the reified one.
        val byType = Json.decodeFromString(Json.serializersModule.serializer(typeOf<Products>()), productsJson) as Products
        assertEquals(byReified, byType)
        assertEquals("offer_m", byReified.subOfferWithTrialMonth)
        assertEquals("dy", byReified.subWithDiscountYear)
        assertEquals("w", byReified.subUsualWithTrialWeek)
    }

    @Test
    fun pingListRoundTripsAndMissingFieldIsReported() {
        val list = listOf(ServerPing("127.0.0.1", 12L), ServerPing("10.0.0.2", 340L))
        val serializer = ListSerializer(serializer<ServerPing>())
        val back = Json.decodeFromString(serializer, Json.encodeToString(serializer, list))
        // Only address and ping are compared, so the check does not depend on how ServerPing
        // defines equality.
        assertEquals(list.map { it.address to it.ping }, back.map { it.address to it.ping })

        val e = assertThrows(MissingFieldException::class.java) {
            // The input holds a single key, so at least one required field is absent and decoding
            // throws.
            Json.decodeFromString<ServerPing>("""{"tnef":"127.0.0.1"}""")
        }
        // kotlinx.serialization names the missing fields in the exception message by their serial
        // names.
        assertTrue(e.message!!.contains("w14hm3"))
    }
}
