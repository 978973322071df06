/*
 * Dagger factory that builds a CheckoutControllerStateHolder from a SavedStateHandle provider;
 * create only stores the provider, and get resolves it and calls newInstance.
 */
package com.stripe.android.checkout;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CheckoutControllerStateHolder_Factory implements Factory<CheckoutControllerStateHolder> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CheckoutControllerStateHolder_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CheckoutControllerStateHolder get() {
    // Each call resolves the provider and returns a new holder.
    return newInstance(savedStateHandleProvider.get());
  }

  public static CheckoutControllerStateHolder_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CheckoutControllerStateHolder_Factory(savedStateHandleProvider);
  }

  public static CheckoutControllerStateHolder newInstance(SavedStateHandle savedStateHandle) {
    return new CheckoutControllerStateHolder(savedStateHandle);
  }
}
