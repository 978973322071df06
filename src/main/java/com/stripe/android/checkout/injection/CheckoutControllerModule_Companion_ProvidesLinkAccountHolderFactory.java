/*
 * Dagger factory for a LinkAccountHolder built by CheckoutControllerModule.Companion from a
 * SavedStateHandle. create stores the provider, and get resolves it on each call.
 */
package com.stripe.android.checkout.injection;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.link.account.LinkAccountHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CheckoutControllerModule_Companion_ProvidesLinkAccountHolderFactory implements Factory<LinkAccountHolder> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CheckoutControllerModule_Companion_ProvidesLinkAccountHolderFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LinkAccountHolder get() {
    // A new holder comes from the module method on every call.
    return providesLinkAccountHolder(savedStateHandleProvider.get());
  }

  public static CheckoutControllerModule_Companion_ProvidesLinkAccountHolderFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CheckoutControllerModule_Companion_ProvidesLinkAccountHolderFactory(savedStateHandleProvider);
  }

  public static LinkAccountHolder providesLinkAccountHolder(SavedStateHandle savedStateHandle) {
    // checkNotNullFromProvides throws if the module returns null, so injection never receives a
    // null holder.
    return Preconditions.checkNotNullFromProvides(CheckoutControllerModule.Companion.providesLinkAccountHolder(savedStateHandle));
  }
}
