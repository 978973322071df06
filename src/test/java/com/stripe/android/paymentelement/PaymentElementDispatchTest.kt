/*
 * Exercises dispatch classes that select one of many targets by an integer kind.
 * DispatchingFunction applies the chosen target to one argument, DispatchingAction calls it with
 * two arguments fixed at construction, and ElementContentLambda and NfcCoilFunction choose among a
 * few variants. Each call is expected to return the target's name followed by the arguments it
 * received, so every kind is checked by comparing that list. The argument lists and target names
 * are matched by position, so an index is a kind number. Kinds 25 to 27 complete a pending BLE
 * operation with an error and must log, rather than propagate, a completion that throws.
 */
package com.stripe.android.paymentelement

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.j_2
import ble.peripheral.*
import builders.AddressElementBuilder
import com.navideck.universal_ble.*
import com.stripe.android.common.nfcscan.ui.*
import com.stripe.android.link.model.*
import com.stripe.android.link.ui.inline.*
import com.stripe.android.lpmfoundations.luxe.*
import com.stripe.android.lpmfoundations.paymentmethod.*
import com.stripe.android.model.*
import com.stripe.android.paymentelement.confirmation.*
import com.stripe.android.paymentelement.embedded.content.*
import com.stripe.android.paymentelement.embedded.sheet.*
import com.stripe.android.payments.core.authentication.*
import com.stripe.android.paymentsheet.*
import com.stripe.android.paymentsheet.analytics.*
import com.stripe.android.paymentsheet.model.*
import com.stripe.android.paymentsheet.navigation.*
import com.stripe.android.paymentsheet.paymentdatacollection.*
import com.stripe.android.paymentsheet.paymentdatacollection.ach.*
import com.stripe.android.paymentsheet.paymentdatacollection.polling.*
import com.stripe.android.paymentsheet.state.*
import com.stripe.android.paymentsheet.ui.*
import com.stripe.android.paymentsheet.verticalmode.*
import com.stripe.android.ui.core.cardscan.*
import com.stripe.android.ui.core.elements.*
import com.stripe.android.ui.core.elements.autocomplete.model.*
import com.stripe.android.uicore.elements.*
import com.stripe.android.view.*
import completion.CompletionCallback
import java.net.URL
import kotlinx.serialization.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PaymentElementDispatchTest {
    /**
     * The same instances are reused for every kind that takes that model type, so several kinds
     * receive the very same object.
     */
    private val pm = PaymentMethod()
    private val meta = PaymentMethodMetadata()
    private val sel = PaymentSelection()

    @Test
    fun eachFunctionKindReachesItsTarget() {
        // The argument at index i goes to kind i. There are 30 entries, covering kinds 0 to 29.
        // Kind 7 gets a URLConnection; openConnection only creates the object and fetches nothing.
        val args = listOf(
            sel, sel, EmbeddedConfirmationStateHolder.State(),
            InlineSignupViewState(), SheetActivityStateHolder.State(), EmbeddedNavigator.Screen(),
            ManageScreenInteractor.State(), URL("https://example.invalid").openConnection(), object : OnBackPressedCallback() {}, CustomerState(),
            CustomerMetadata(), meta, sel, pm, pm, pm, pm, pm, meta, meta, PaymentSheetViewState(),
            ConfirmationHandler.State(), meta, meta, meta, pm, LinkAccount(), AddressElementBuilder(),
            listOf(1), mapOf(1 to 2),
        )
        // The whitespace-separated names are split into a list whose index is the kind number, in
        // step with args.
        val targets = """
            DefaultEmbeddedSelectionChooser.b DefaultEmbeddedSelectionChooser.a
            EmbeddedPaymentElementViewModelModule.Companion.a NullUiDefinitionFactoryHelper.a
            EmbeddedFormInteractorFactory.b EmbeddedNavigator.a EmbeddedNavigator.Screen.ManageAll.e
            RealRedirectResolver.a PaymentLauncherConfirmationActivity.k DefaultCustomerStateHolder.c
            DefaultCustomerStateHolder.a DefaultCustomerStateHolder.Companion.a DefaultFormHelper.Companion.a
            DeferredIntentValidator.b DeferredIntentValidator.d DeferredIntentValidator.e
            DeferredIntentValidator.c DeferredIntentValidator.a PaymentOptionsViewModel.f
            PaymentSheetViewModel.k PaymentSheetViewModel.f PaymentSheetViewModel.j
            SavedPaymentMethodMutator.i SavedPaymentMethodMutator.e SavedPaymentMethodMutator.h
            SavedPaymentMethodMutator.c SavedPaymentMethodMutator.Companion.c AddressElementActivity.i
            AddressFormController.a AddressFormController.d
        """.trim().split(Regex("\\s+"))
        // The message names the kind, so a failing assertion shows which position broke.
        targets.forEachIndexed { kind, target ->
            assertEquals("kind $kind", listOf(target, args[kind]), DispatchingFunction(kind).invoke(args[kind]))
        }
    }

    @OptIn(InternalSerializationApi::class)
    @Test
    fun eachActionKindReachesItsTarget() {
        val context = RuntimeEnvironment.getApplication()
        // This single value is handed to kinds 10, 11, 12, 14 and 17. Kind 14 takes it as the
        // first argument and the others as the second.
        val state = j_2.k(1)
        // f1 returns its argument unchanged and f0 returns 0. Kind 8 takes f0 as both of its
        // arguments.
        val f1: (Any?) -> Any? = { it }
        val f0: () -> Any? = { 0 }
        val usArgs = USBankAccountFormArguments()
        val args = listOf(
            listOf(EmbeddedPaymentElement.RowSelectionBehavior(), EmbeddedPaymentElement()),
            listOf(DefaultEmbeddedContentHelper(), meta),
            listOf(DefaultPaymentNextActionHandlerRegistry(), context),
            listOf(PaymentOptionsViewModel(), object : EventReporter {}),
            listOf(PaymentSheetViewModel(), object : EventReporter {}),
            listOf(PaymentSheetViewModel(), LinkBrand()), listOf(f1, AutocompletePrediction()),
            listOf(NavigationHandler(), "any"), listOf(f0, f0), listOf(usArgs, FormArguments()),
            listOf(PollingActivity(), state), listOf(object : AddPaymentMethodInteractor {}, state),
            listOf(usArgs, state), listOf(f1, LinkBrand()),
            listOf(state, object : UpdatePaymentMethodInteractor {}),
            listOf(DefaultPaymentMethodVerticalLayoutInteractor(), SupportedPaymentMethod()),
            listOf(DefaultPaymentMethodVerticalLayoutInteractor(), WalletsState.Link()),
            listOf(object : VerticalModeFormInteractor {}, state),
            listOf(AfterpayClearpayHeaderElement(), context), listOf(CardScanLauncher(), context),
            listOf(context, "key"), listOf(f1, AutocompleteAddressInteractor.InlineAddressPrediction()),
            listOf(f1, object : SingleChoiceDropdownItem {}), listOf(context, BecsDebitWidget()),
            listOf(context, ShippingInfoWidget()),
        )
        val targets = """
            EmbeddedPaymentElement.RowSelectionBehavior.Companion.a DefaultEmbeddedContentHelper.i
            DefaultPaymentNextActionHandlerRegistry.a PaymentOptionsViewModel.i PaymentSheetViewModel.m
            PaymentSheetViewModel.i AutocompleteScreenKt.b NavigationHandler.c USBankAccountFormKt.e
            USBankAccountFormKt.r PollingActivity.m AddPaymentMethodKt.d PaymentElementKt.h
            SavedPaymentMethodTabLayoutUIKt.r UpdatePaymentMethodUIKt.i
            DefaultPaymentMethodVerticalLayoutInteractor.e DefaultPaymentMethodVerticalLayoutInteractor.f
            VerticalModeFormUIKt.d AfterpayClearpayElementUIKt.a ScanCardButtonUIKt.a
            PlacesClientProxy.Companion.a InlineAddressPredictionsUIKt.e SingleChoiceDropdownUIKt.a
            BecsDebitWidget.c ShippingInfoWidget.a
        """.trim().split(Regex("\\s+"))
        // Both arguments are fixed when the action is constructed, and invoke takes none.
        targets.forEachIndexed { kind, target ->
            val (first, second) = args[kind]
            assertEquals("kind $kind", listOf(target, first, second), DispatchingAction(kind, first, second).invoke())
        }
        // Kind 28 takes the serial name first and the serializer second, and returns that
        // serializer's descriptor.
        val sealed = SealedClassSerializer("Shape", Any::class, arrayOf(), arrayOf())
        assertEquals(sealed.descriptor, DispatchingAction(28, "Shape", sealed).invoke())
        val enum = serializer<EventReporter.Mode>()
        // Kind 29 takes the arguments the other way round: serializer first, name second.
        assertEquals(enum.descriptor, DispatchingAction(29, enum, "Mode").invoke())
    }

    @Test
    fun bleKindsDeliverTheErrorAndSurviveAThrowingCompletion() {
        // Set first, so that BleLogger is at error level before the throwing completions are
        // logged and counted.
        BleLogger.logLevel = BleLogLevel.ERROR
        val error = FlutterError("failed", "link lost")
        val got = mutableListOf<Result<Unit>>()
        val keep = object : CompletionCallback { override fun invoke(p1: Result<Unit>) { got += p1 } }
        val fail = object : CompletionCallback { override fun invoke(p1: Result<Unit>) = throw IllegalStateException() }
        // Kinds 25, 26 and 27 pair with PendingWrite, PendingDescriptorRead and
        // PendingDescriptorWrite. Each kind runs once with a recording completion and once with a
        // throwing one.
        listOf(25 to ::PendingWrite, 26 to ::PendingDescriptorRead, 27 to ::PendingDescriptorWrite).forEach { (kind, pending) ->
            assertEquals(Unit, DispatchingAction(kind, pending(keep), error).invoke())
            // A completion that throws must not escape invoke, which still returns Unit.
            assertEquals(Unit, DispatchingAction(kind, pending(fail), error).invoke())
        }
        // Only the recording completions add results, giving three failures that carry the same
        // error.
        assertEquals(List(3) { Result.failure<Unit>(error) }, got)
        // There are three entries under the plugin tag, one for each of the three throwing
        // completions.
        assertEquals(3, ShadowLog.getLogsForTag("UniversalBlePlugin").size)
    }

    @Test
    fun contentAndNfcLambdasPickTheirVariant() {
        val element = EmbeddedPaymentElement()
        val composer = object : Composer {}
        // With a third argument of 0 the lambda dispatches to EmbeddedPaymentElement.c, and with 5
        // to EmbeddedPaymentElement.a. The element and 2 are passed along with the composer and 1.
        assertEquals(listOf("EmbeddedPaymentElement.c", element, 2, composer, 1), ElementContentLambda(element, 2, 0).invoke(composer, 1))
        assertEquals(listOf("EmbeddedPaymentElement.a", element, 2, composer, 1), ElementContentLambda(element, 2, 5).invoke(composer, 1))
        val saver = y0.l_2()
        val saved = NfcCoilRingSavedState()
        val a = NfcCoilRingProgress()
        val b = NfcCoilRingProgress()
        // NFC kind 0 takes a saver and a saved state, kind 1 takes a composer and an int, and kind
        // 2 takes two progress values.
        assertEquals(listOf("NfcCoilAnimatedInteriorKt.f", saver, saved), NfcCoilFunction(0).invoke(saver, saved))
        assertEquals(listOf("ComposableSingletons\$NfcCoilTextLayoutKt.b", composer, 1), NfcCoilFunction(1).invoke(composer, 1))
        assertEquals(listOf("NfcCoilAnimatedInteriorKt.e", a, b), NfcCoilFunction(2).invoke(a, b))
    }
}
