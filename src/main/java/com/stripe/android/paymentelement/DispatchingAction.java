/*
 * Bundles a case number and two captured objects into one zero-argument callback. invoke switches
 * on kind, casts first and second to the types that case expects, and calls one static helper,
 * returning what that helper returns. Kinds 0 to 28 each have their own case, and every other
 * value takes the default. Cases 25 to 27 instead report a FlutterError as a failed Result to a
 * pending BLE operation's completion and return Unit. Nothing is checked when an instance is
 * built, so a mismatched pair fails only when invoke runs.
 */
package com.stripe.android.paymentelement;

import completion.CompletionCallback;

import android.content.Context;

import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.f0_2;

import com.navideck.universal_ble.FlutterError;
import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.LinkBrand;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.payments.core.authentication.DefaultPaymentNextActionHandlerRegistry;
import com.stripe.android.paymentsheet.PaymentOptionsViewModel;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.navigation.NavigationHandler;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodKt;
import com.stripe.android.paymentsheet.ui.PaymentElementKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt;
import com.stripe.android.ui.core.cardscan.CardScanLauncher;
import com.stripe.android.ui.core.elements.AfterpayClearpayElementUIKt;
import com.stripe.android.ui.core.elements.AfterpayClearpayHeaderElement;
import com.stripe.android.ui.core.elements.ScanCardButtonUIKt;
import com.stripe.android.ui.core.elements.autocomplete.PlacesClientProxy;
import com.stripe.android.ui.core.elements.autocomplete.model.AutocompletePrediction;
import com.stripe.android.uicore.elements.AutocompleteAddressInteractor;
import com.stripe.android.uicore.elements.InlineAddressPredictionsUIKt;
import com.stripe.android.uicore.elements.SingleChoiceDropdownItem;
import com.stripe.android.uicore.elements.SingleChoiceDropdownUIKt;
import com.stripe.android.view.BecsDebitWidget;
import com.stripe.android.view.ShippingInfoWidget;

import ble.peripheral.PendingDescriptorWrite;
import ble.peripheral.PendingWrite;
import ble.peripheral.PendingDescriptorRead;
import ble.peripheral.BleLogger;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * All three fields are final and invoke changes nothing, so invoking the same instance twice
 * repeats the same call with the same arguments.
 */
public final class DispatchingAction implements Function0 {

    /**
     * Selects the branch in invoke. For example, kind 5 casts first to PaymentSheetViewModel and
     * second to LinkBrand, while kind 40 or -1 falls through to the default and treats first as an
     * EnumSerializer.
     */
    public final int kind;
    /**
     * Usually the receiver or callback handed to the helper, but not always: in cases 20, 23 and
     * 24 it is the Context, and case 28 ignores it.
     */
    public final Object first;
    /**
     * Usually the data handed along with first. In cases 23 and 24 it is the widget itself, in
     * case 7 it is passed on uncast as Object, and the default case ignores it.
     */
    public final Object second;

    public DispatchingAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object second = this.second;
        Object first = this.first;
        // A cast that does not match the runtime type throws ClassCastException here rather than
        // at construction. A null field casts without error and reaches the helper as null.
        switch (this.kind) {
            case 0:
                return EmbeddedPaymentElement.RowSelectionBehavior.Companion.a((EmbeddedPaymentElement.RowSelectionBehavior) first, (EmbeddedPaymentElement) second);
            case 1:
                return DefaultEmbeddedContentHelper.i((DefaultEmbeddedContentHelper) first, (PaymentMethodMetadata) second);
            case 2:
                return DefaultPaymentNextActionHandlerRegistry.a((DefaultPaymentNextActionHandlerRegistry) first, (Context) second);
            case 3:
                return PaymentOptionsViewModel.i((PaymentOptionsViewModel) first, (EventReporter) second);
            case 4:
                return PaymentSheetViewModel.m((PaymentSheetViewModel) first, (EventReporter) second);
            case 5:
                return PaymentSheetViewModel.i((PaymentSheetViewModel) first, (LinkBrand) second);
            case 6:
                // Cases 6, 13, 21 and 22 pass a Function1 callback as first and the selected item
                // as second to their helper.
                return AutocompleteScreenKt.b((Function1) first, (AutocompletePrediction) second);
            case 7:
                // The only case that forwards second without a cast, so any object type is
                // accepted here.
                return NavigationHandler.c((NavigationHandler) first, second);
            case 8:
                return USBankAccountFormKt.e((Function0) first, (Function0) second);
            case 9:
                return USBankAccountFormKt.r((USBankAccountFormArguments) first, (FormArguments) second);
            case 10:
                return PollingActivity.m((PollingActivity) first, (d1_2) second);
            case 11:
                return AddPaymentMethodKt.d((AddPaymentMethodInteractor) first, (d1_2) second);
            case 12:
                return PaymentElementKt.h((USBankAccountFormArguments) first, (f0_2) second);
            case 13:
                return SavedPaymentMethodTabLayoutUIKt.r((Function1) first, (LinkBrand) second);
            case 14:
                return UpdatePaymentMethodUIKt.i((f0_2) first, (UpdatePaymentMethodInteractor) second);
            case 15:
                return DefaultPaymentMethodVerticalLayoutInteractor.e((DefaultPaymentMethodVerticalLayoutInteractor) first, (SupportedPaymentMethod) second);
            case 16:
                return DefaultPaymentMethodVerticalLayoutInteractor.f((DefaultPaymentMethodVerticalLayoutInteractor) first, (WalletsState.Link) second);
            case 17:
                return VerticalModeFormUIKt.d((VerticalModeFormInteractor) first, (f0_2) second);
            case 18:
                return AfterpayClearpayElementUIKt.a((AfterpayClearpayHeaderElement) first, (Context) second);
            case 19:
                return ScanCardButtonUIKt.a((CardScanLauncher) first, (Context) second);
            case 20:
                return PlacesClientProxy.Companion.a((Context) first, (String) second);
            case 21:
                return InlineAddressPredictionsUIKt.e((Function1) first, (AutocompleteAddressInteractor.InlineAddressPrediction) second);
            case 22:
                return SingleChoiceDropdownUIKt.a((Function1) first, (SingleChoiceDropdownItem) second);
            case 23:
                return BecsDebitWidget.c((Context) first, (BecsDebitWidget) second);
            case 24:
                return ShippingInfoWidget.a((Context) first, (ShippingInfoWidget) second);
            case 25:
                // Cases 25 to 27 differ only in the pending-operation type and the log text. Each
                // wraps the FlutterError with CompletionCallback.failure and hands it to that
                // operation's completion.
                PendingWrite pendingWrite = (PendingWrite) first;
                FlutterError flutterError = (FlutterError) second;
                try {
                    CompletionCallback completion = pendingWrite.completion;
                    // A throwing callback is caught and logged, so invoke still returns Unit. Only
                    // Exception subclasses are caught, so an Error thrown by the callback still
                    // propagates.
                    completion.invoke((Result) CompletionCallback.failure(flutterError));
                } catch (Exception e) {
                    BleLogger.error("Write completion delivery failed: " + e);
                }
                // Returned whether delivery succeeded or was caught and logged, so a caller cannot
                // tell the two apart from the result.
                return Unit.INSTANCE;
            case 26:
                PendingDescriptorRead pendingDescriptorRead = (PendingDescriptorRead) first;
                FlutterError flutterError2 = (FlutterError) second;
                try {
                    CompletionCallback completion2 = pendingDescriptorRead.completion;
                    completion2.invoke((Result) CompletionCallback.failure(flutterError2));
                } catch (Exception e) {
                    BleLogger.error("Read descriptor completion delivery failed: " + e);
                }
                return Unit.INSTANCE;
            case 27:
                PendingDescriptorWrite pendingDescriptorWrite = (PendingDescriptorWrite) first;
                FlutterError flutterError3 = (FlutterError) second;
                try {
                    CompletionCallback completion3 = pendingDescriptorWrite.completion;
                    completion3.invoke((Result) CompletionCallback.failure(flutterError3));
                } catch (Exception e) {
                    BleLogger.error("Write descriptor completion delivery failed: " + e);
                }
                return Unit.INSTANCE;
            // Both serializer cases return the serializer's descriptor, built under the serial name
            // the serializer was made with. Case 28 takes the serializer second, the default case
            // first.
            case 28:
                return ((SealedClassSerializer) second).getDescriptor();
            default:
                // Reached by any kind outside 0 to 28, and second is never read.
                return ((EnumSerializer) first).getDescriptor();
        }
    }

}
