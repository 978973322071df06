// Stands in for the payments SDK's sheet view models and helpers (their synthetic lambda bodies):
// PaymentOptionsViewModel, PaymentSheetViewModel, DefaultCustomerStateHolder, DefaultFormHelper,
// DeferredIntentValidator, SavedPaymentMethodMutator.
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.paymentsheet

import com.stripe.android.link.model.LinkAccount
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.LinkBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler
import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.model.PaymentSheetViewState
import com.stripe.android.paymentsheet.state.CustomerState

class PaymentOptionsViewModel {
    companion object {
        @JvmStatic fun f(metadata: PaymentMethodMetadata) = listOf("PaymentOptionsViewModel.f", metadata)
        @JvmStatic fun i(viewModel: PaymentOptionsViewModel, reporter: EventReporter) = listOf("PaymentOptionsViewModel.i", viewModel, reporter)
    }
}

class PaymentSheetViewModel {
    companion object {
        @JvmStatic fun f(state: PaymentSheetViewState) = listOf("PaymentSheetViewModel.f", state)
        @JvmStatic fun i(viewModel: PaymentSheetViewModel, brand: LinkBrand) = listOf("PaymentSheetViewModel.i", viewModel, brand)
        @JvmStatic fun j(state: ConfirmationHandler.State) = listOf("PaymentSheetViewModel.j", state)
        @JvmStatic fun k(metadata: PaymentMethodMetadata) = listOf("PaymentSheetViewModel.k", metadata)
        @JvmStatic fun m(viewModel: PaymentSheetViewModel, reporter: EventReporter) = listOf("PaymentSheetViewModel.m", viewModel, reporter)
    }
}

object DefaultCustomerStateHolder {
    @JvmStatic fun a(metadata: CustomerMetadata) = listOf("DefaultCustomerStateHolder.a", metadata)
    @JvmStatic fun c(state: CustomerState) = listOf("DefaultCustomerStateHolder.c", state)

    // Java callers call its member statically.
    object Companion {
        @JvmStatic fun a(metadata: PaymentMethodMetadata) = listOf("DefaultCustomerStateHolder.Companion.a", metadata)
    }
}

object DefaultFormHelper {
    // Java callers call its member statically.
    object Companion {
        @JvmStatic fun a(selection: PaymentSelection) = listOf("DefaultFormHelper.Companion.a", selection)
    }
}

object DeferredIntentValidator {
    @JvmStatic fun a(paymentMethod: PaymentMethod) = listOf("DeferredIntentValidator.a", paymentMethod)
    @JvmStatic fun b(paymentMethod: PaymentMethod) = listOf("DeferredIntentValidator.b", paymentMethod)
    @JvmStatic fun c(paymentMethod: PaymentMethod) = listOf("DeferredIntentValidator.c", paymentMethod)
    @JvmStatic fun d(paymentMethod: PaymentMethod) = listOf("DeferredIntentValidator.d", paymentMethod)
    @JvmStatic fun e(paymentMethod: PaymentMethod) = listOf("DeferredIntentValidator.e", paymentMethod)
}

class SavedPaymentMethodMutator {
    companion object {
        @JvmStatic fun c(paymentMethod: PaymentMethod) = listOf("SavedPaymentMethodMutator.c", paymentMethod)
        @JvmStatic fun e(metadata: PaymentMethodMetadata) = listOf("SavedPaymentMethodMutator.e", metadata)
        @JvmStatic fun h(metadata: PaymentMethodMetadata) = listOf("SavedPaymentMethodMutator.h", metadata)
        @JvmStatic fun i(metadata: PaymentMethodMetadata) = listOf("SavedPaymentMethodMutator.i", metadata)
        fun c(account: LinkAccount) = listOf("SavedPaymentMethodMutator.Companion.c", account)
    }
}
