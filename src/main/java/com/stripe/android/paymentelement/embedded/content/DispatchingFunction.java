/*
 * Packs a case number into a one-argument callback. invoke casts its single argument to the type
 * the chosen case expects and returns the result of one static helper. The only state is kind, so
 * two instances with the same kind behave the same and carry no captured data. Kinds 0 to 28 each
 * have a case; any other value, negative ones included, takes the default and expects a Map. A
 * wrong argument type throws ClassCastException at invoke, while null passes the cast and reaches
 * the helper as null.
 */
package com.stripe.android.paymentelement.embedded.content;

import builders.AddressElementBuilder;

import androidx.activity.OnBackPressedCallback;

import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.inline.InlineSignupViewState;
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory;
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedNavigator;
import com.stripe.android.paymentelement.embedded.sheet.SheetActivityStateHolder;
import com.stripe.android.payments.core.authentication.RealRedirectResolver;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;
import com.stripe.android.paymentsheet.DefaultCustomerStateHolder;
import com.stripe.android.paymentsheet.DefaultFormHelper;
import com.stripe.android.paymentsheet.DeferredIntentValidator;
import com.stripe.android.paymentsheet.PaymentOptionsViewModel;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.paymentsheet.addresselement.AddressFormController;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.paymentsheet.state.CustomerState;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;

import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function1;

public final class DispatchingFunction implements Function1 {
    /**
     * Fixed at construction. For example, kind 13 routes a PaymentMethod to
     * DeferredIntentValidator.b, and kind 29 lands in the default Map branch.
     */
    public final int kind;

    public DispatchingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 take the same PaymentSelection but call different helpers, so
                // swapping the two kinds changes behaviour without any type error.
                return DefaultEmbeddedSelectionChooser.b((PaymentSelection) obj);
            case 1:
                return DefaultEmbeddedSelectionChooser.a((PaymentSelection) obj);
            case 2:
                return EmbeddedPaymentElementViewModelModule.Companion.a((EmbeddedConfirmationStateHolder.State) obj);
            case 3:
                return NullUiDefinitionFactoryHelper.a((InlineSignupViewState) obj);
            case 4:
                return EmbeddedFormInteractorFactory.b((SheetActivityStateHolder.State) obj);
            case 5:
                return EmbeddedNavigator.a((EmbeddedNavigator.Screen) obj);
            case 6:
                return EmbeddedNavigator.Screen.ManageAll.e((ManageScreenInteractor.State) obj);
            case 7:
                return RealRedirectResolver.a((HttpsURLConnection) obj);
            case 8:
                return PaymentLauncherConfirmationActivity.k((OnBackPressedCallback) obj);
            case 9:
                return DefaultCustomerStateHolder.c((CustomerState) obj);
            case 10:
                return DefaultCustomerStateHolder.a((CustomerMetadata) obj);
            case 11:
                return DefaultCustomerStateHolder.Companion.a((PaymentMethodMetadata) obj);
            case 12:
                return DefaultFormHelper.Companion.a((PaymentSelection) obj);
            case 13:
                // Cases 13 to 17 all take a PaymentMethod and call five different
                // DeferredIntentValidator helpers. The argument type cannot tell them apart, so
                // the kind number alone picks the helper.
                return DeferredIntentValidator.b((PaymentMethod) obj);
            case 14:
                return DeferredIntentValidator.d((PaymentMethod) obj);
            case 15:
                return DeferredIntentValidator.e((PaymentMethod) obj);
            case 16:
                return DeferredIntentValidator.c((PaymentMethod) obj);
            case 17:
                return DeferredIntentValidator.a((PaymentMethod) obj);
            case 18:
                // Cases 18, 19, 22, 23 and 24 share the PaymentMethodMetadata argument type with
                // case 11 and are likewise told apart only by kind.
                return PaymentOptionsViewModel.f((PaymentMethodMetadata) obj);
            case 19:
                return PaymentSheetViewModel.k((PaymentMethodMetadata) obj);
            case 20:
                return PaymentSheetViewModel.f((PaymentSheetViewState) obj);
            case 21:
                return PaymentSheetViewModel.j((ConfirmationHandler.State) obj);
            case 22:
                return SavedPaymentMethodMutator.i((PaymentMethodMetadata) obj);
            case 23:
                return SavedPaymentMethodMutator.e((PaymentMethodMetadata) obj);
            case 24:
                return SavedPaymentMethodMutator.h((PaymentMethodMetadata) obj);
            case 25:
                return SavedPaymentMethodMutator.c((PaymentMethod) obj);
            case 26:
                return SavedPaymentMethodMutator.Companion.c((LinkAccount) obj);
            case 27:
                return AddressElementActivity.i((AddressElementBuilder) obj);
            case 28:
                // The raw List cast here, and the raw Map cast in the default, check only the
                // container type; the element types are not checked at this point.
                return AddressFormController.a((List) obj);
            default:
                // Reached by every kind outside 0 to 28.
                return AddressFormController.d((Map) obj);
        }
    }
}
