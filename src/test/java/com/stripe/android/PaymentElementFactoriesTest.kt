/*
 * Checks the dependency-injection factories of the checkout, Link and tap-to-add code. Each
 * factory is given single-instance providers and must build an object whose properties hold
 * exactly those instances, in constructor order. One SavedStateHandle carrying a payment element
 * callback identifier is shared by every factory. The second test shows that the identifier
 * provider throws a NullPointerException, instead of returning null, when the handle lacks that
 * key.
 */
package com.stripe.android

import android.content.ContextWrapper
import androidx.lifecycle.SavedStateHandle
import com.stripe.android.checkout.*
import com.stripe.android.checkout.injection.*
import com.stripe.android.common.spms.*
import com.stripe.android.common.taptoadd.*
import com.stripe.android.common.taptoadd.ui.*
import com.stripe.android.link.LinkConfigurationCoordinator
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.embedded.*
import com.stripe.android.paymentsheet.analytics.EventReporter
import dagger.internal.InstanceFactory.create as providerOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentElementFactoriesTest {
    /**
     * The value stored under this key is what the identifier factory is expected to return.
     */
    private val h = SavedStateHandle(mapOf(CheckoutControllerModule.PAYMENT_ELEMENT_CALLBACK_IDENTIFIER_KEY to "id-1"))

    @Test
    fun eachFactoryBuildsFromItsProvidersInOrder() {
        val meta = PaymentMethodMetadata()
        // providerOf wraps a fixed instance. create takes the providers in constructor order, and
        // get builds the object from their values.
        val cvc = DefaultCvcFormHelper_Factory_Factory.create(providerOf(meta), providerOf(h)).get()
        assertEquals(listOf(meta, h), listOf(cvc.paymentMethodMetadata, cvc.savedStateHandle))

        val av = LinkInlineSignupAvailability()
        val co = LinkConfigurationCoordinator()
        val el = LinkFormElementFactory(h)
        val link = DefaultSavedPaymentMethodLinkFormHelper_Factory.create(providerOf(av), providerOf(co), providerOf(h), providerOf(el)).get()
        assertEquals(listOf(av, co, h, el), link.run { listOf(linkInlineSignupAvailability, linkConfigurationCoordinator, savedStateHandle, linkFormElementFactory) })

        val cx = ContextWrapper(null)
        val use = setOf("usage")
        val rep = object : EventReporter {}
        val mode = EventReporter.Mode.Embedded
        // There are six providers: context, product usage, callback identifier, reporter, handle
        // and event mode. Each property is compared with the value fed at its position, so a
        // mis-wired argument fails here.
        val tap = DefaultTapToAddHelper_Factory_Factory.create(providerOf(cx), providerOf(use), providerOf("id-2"), providerOf(rep), providerOf(h), providerOf(mode)).get()
        assertEquals(listOf(cx, use, "id-2", rep, h, mode), tap.run { listOf(context, productUsage, paymentElementCallbackIdentifier, eventReporter, savedStateHandle, eventMode) })

        val sel = EmbeddedSelectionHolder()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val conf = CheckoutConfirmationStateHolder_Factory.create(providerOf(h), providerOf(sel), providerOf(scope)).get()
        assertEquals(listOf(h, sel, scope), conf.run { listOf(savedStateHandle, selectionHolder, coroutineScope) })

        // Each of these single-argument factories must hand the shared handle through unchanged.
        val handles = listOf(
            CheckoutControllerStateHolder_Factory.create(providerOf(h)).get().savedStateHandle,
            DefaultTapToAddStateHolder_Factory.create(providerOf(h)).get().savedStateHandle,
            CheckoutControllerModule_Companion_ProvidesLinkAccountHolderFactory.create(providerOf(h)).get().savedStateHandle,
            EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory.create(providerOf(h)).get().savedStateHandle,
            TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory.create(providerOf(h)).get().savedStateHandle,
            TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory.create(providerOf(h)).get().savedStateHandle,
        )
        assertEquals(List(6) { h }, handles)
        // The provider reads the identifier from the handle it is given.
        assertEquals("id-1", CheckoutControllerModule_Companion_ProvidePaymentElementCallbackIdentifierFactory.create(providerOf(h)).get())
    }

    @Test(expected = NullPointerException::class)
    fun aNullFromTheModuleThrows() {
        // An empty handle has no identifier, so the static provide call throws.
        CheckoutControllerModule_Companion_ProvidePaymentElementCallbackIdentifierFactory.providePaymentElementCallbackIdentifier(SavedStateHandle())
    }
}
