package com.stripe.android

import android.content.ContextWrapper
import androidx.lifecycle.SavedStateHandle
import com.stripe.android.checkout.CheckoutConfirmationStateHolder_Factory
import com.stripe.android.checkout.CheckoutControllerStateHolder_Factory
import com.stripe.android.checkout.injection.CheckoutControllerModule
import com.stripe.android.checkout.injection.CheckoutControllerModule_Companion_ProvidePaymentElementCallbackIdentifierFactory as IdentifierFactory
import com.stripe.android.checkout.injection.CheckoutControllerModule_Companion_ProvidesLinkAccountHolderFactory
import com.stripe.android.common.spms.DefaultCvcFormHelper_Factory_Factory
import com.stripe.android.common.spms.DefaultSavedPaymentMethodLinkFormHelper_Factory
import com.stripe.android.common.spms.LinkFormElementFactory
import com.stripe.android.common.spms.LinkInlineSignupAvailability
import com.stripe.android.common.taptoadd.DefaultTapToAddHelper_Factory_Factory
import com.stripe.android.common.taptoadd.TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory
import com.stripe.android.common.taptoadd.TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddStateHolder_Factory
import com.stripe.android.link.LinkConfigurationCoordinator
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.embedded.EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory
import com.stripe.android.paymentelement.embedded.EmbeddedSelectionHolder
import com.stripe.android.paymentsheet.analytics.EventReporter
import dagger.internal.InstanceFactory.create as p
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class PaymentElementFactoriesTest {
    private val handle = SavedStateHandle(mapOf(CheckoutControllerModule.PAYMENT_ELEMENT_CALLBACK_IDENTIFIER_KEY to "id-1"))

    @Test
    fun eachFactoryBuildsFromItsProvidersInOrder() {
        val metadata = PaymentMethodMetadata()
        val cvc = DefaultCvcFormHelper_Factory_Factory.create(p(metadata), p(handle)).get()
        assertEquals(listOf(metadata, handle), listOf(cvc.paymentMethodMetadata, cvc.savedStateHandle))

        val availability = LinkInlineSignupAvailability()
        val coordinator = LinkConfigurationCoordinator()
        val elements = LinkFormElementFactory(handle)
        val link = DefaultSavedPaymentMethodLinkFormHelper_Factory.create(p(availability), p(coordinator), p(handle), p(elements)).get()
        assertEquals(
            listOf(availability, coordinator, handle, elements),
            listOf(link.linkInlineSignupAvailability, link.linkConfigurationCoordinator, link.savedStateHandle, link.linkFormElementFactory),
        )

        val context = ContextWrapper(null)
        val usage = setOf("usage")
        val reporter = object : EventReporter {}
        val tap = DefaultTapToAddHelper_Factory_Factory.create(p(context), p(usage), p("id-2"), p(reporter), p(handle), p(EventReporter.Mode.Embedded)).get()
        assertEquals(
            listOf(context, usage, "id-2", reporter, handle, EventReporter.Mode.Embedded),
            listOf(tap.context, tap.productUsage, tap.paymentElementCallbackIdentifier, tap.eventReporter, tap.savedStateHandle, tap.eventMode),
        )

        val selection = EmbeddedSelectionHolder()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val confirmation = CheckoutConfirmationStateHolder_Factory.create(p(handle), p(selection), p(scope)).get()
        assertEquals(listOf(handle, selection, scope), listOf(confirmation.savedStateHandle, confirmation.selectionHolder, confirmation.coroutineScope))

        assertSame(handle, CheckoutControllerStateHolder_Factory.create(p(handle)).get().savedStateHandle)
        assertSame(handle, DefaultTapToAddStateHolder_Factory.create(p(handle)).get().savedStateHandle)
        assertSame(handle, CheckoutControllerModule_Companion_ProvidesLinkAccountHolderFactory.create(p(handle)).get().savedStateHandle)
        assertSame(handle, EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory.create(p(handle)).get().savedStateHandle)
        assertSame(handle, TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory.create(p(handle)).get().savedStateHandle)
        assertSame(handle, TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory.create(p(handle)).get().savedStateHandle)
        assertEquals("id-1", IdentifierFactory.create(p(handle)).get())
    }

    @Test(expected = NullPointerException::class)
    fun aNullFromTheModuleThrows() {
        IdentifierFactory.providePaymentElementCallbackIdentifier(SavedStateHandle())
    }
}
