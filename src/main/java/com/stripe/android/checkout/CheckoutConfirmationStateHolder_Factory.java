/*
 * Dagger factory that builds a CheckoutConfirmationStateHolder from a SavedStateHandle, an
 * EmbeddedSelectionHolder and a CoroutineScope. create stores the three providers without
 * resolving them. get resolves each one and passes the values to newInstance.
 */
package com.stripe.android.checkout;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.paymentelement.embedded.EmbeddedSelectionHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * Scope and qualifier metadata are recorded for Dagger's processing; the ViewModelScope qualifier
 * is listed among this binding's inputs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.android.core.injection.ViewModelScope")
@DaggerGenerated
public final class CheckoutConfirmationStateHolder_Factory implements Factory<CheckoutConfirmationStateHolder> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EmbeddedSelectionHolder> selectionHolderProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private CheckoutConfirmationStateHolder_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmbeddedSelectionHolder> selectionHolderProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.selectionHolderProvider = selectionHolderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public CheckoutConfirmationStateHolder get() {
    // Builds a new holder on every call; nothing here caches the result.
    return newInstance(savedStateHandleProvider.get(), selectionHolderProvider.get(), coroutineScopeProvider.get());
  }

  public static CheckoutConfirmationStateHolder_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmbeddedSelectionHolder> selectionHolderProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new CheckoutConfirmationStateHolder_Factory(savedStateHandleProvider, selectionHolderProvider, coroutineScopeProvider);
  }

  /**
   * Lets callers build the holder from plain values, bypassing the providers.
   */
  public static CheckoutConfirmationStateHolder newInstance(SavedStateHandle savedStateHandle,
      EmbeddedSelectionHolder selectionHolder, CoroutineScope coroutineScope) {
    return new CheckoutConfirmationStateHolder(savedStateHandle, selectionHolder, coroutineScope);
  }
}
