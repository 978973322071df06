/*
 * Dagger factory for the String qualified as PaymentElementCallbackIdentifier. get resolves a
 * SavedStateHandle and passes it to CheckoutControllerModule.Companion, which derives the
 * identifier.
 */
package com.stripe.android.checkout.injection;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.android.paymentelement.callbacks.PaymentElementCallbackIdentifier")
@DaggerGenerated
public final class CheckoutControllerModule_Companion_ProvidePaymentElementCallbackIdentifierFactory implements Factory<String> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CheckoutControllerModule_Companion_ProvidePaymentElementCallbackIdentifierFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public String get() {
    // Computed again on every call; nothing is cached here.
    return providePaymentElementCallbackIdentifier(savedStateHandleProvider.get());
  }

  public static CheckoutControllerModule_Companion_ProvidePaymentElementCallbackIdentifierFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CheckoutControllerModule_Companion_ProvidePaymentElementCallbackIdentifierFactory(savedStateHandleProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so injected identifiers are
   * never null.
   */
  public static String providePaymentElementCallbackIdentifier(SavedStateHandle savedStateHandle) {
    return Preconditions.checkNotNullFromProvides(CheckoutControllerModule.Companion.providePaymentElementCallbackIdentifier(savedStateHandle));
  }
}
