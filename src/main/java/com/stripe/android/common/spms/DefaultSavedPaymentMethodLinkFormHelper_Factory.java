/*
 * Supplies DefaultSavedPaymentMethodLinkFormHelper instances from four providers. create stores
 * the providers. get resolves each one in the constructor's order (signup availability,
 * configuration coordinator, saved state handle, form element factory) and hands the values to
 * newInstance, which calls the constructor. No result is kept, so each get yields a new helper.
 */
package com.stripe.android.common.spms;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.link.LinkConfigurationCoordinator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSavedPaymentMethodLinkFormHelper_Factory implements Factory<DefaultSavedPaymentMethodLinkFormHelper> {
    /**
     * The fields are declared in a different order than the constructor takes them, and the
     * constructor assigns them by parameter position, not by declaration order.
     */
    private final Provider<LinkFormElementFactory> linkFormElementFactoryProvider;
    private final Provider<LinkConfigurationCoordinator> linkConfigurationCoordinatorProvider;
    private final Provider<LinkInlineSignupAvailability> linkInlineSignupAvailabilityProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private DefaultSavedPaymentMethodLinkFormHelper_Factory(Provider<LinkInlineSignupAvailability> provider, Provider<LinkConfigurationCoordinator> provider2, Provider<SavedStateHandle> provider3, Provider<LinkFormElementFactory> provider4) {
        this.linkInlineSignupAvailabilityProvider = provider;
        this.linkConfigurationCoordinatorProvider = provider2;
        this.savedStateHandleProvider = provider3;
        this.linkFormElementFactoryProvider = provider4;
    }

    /**
     * Arguments are positional and follow the constructor's order. Each provider has a distinct
     * type argument, so passing them in another order does not compile.
     */
    public static DefaultSavedPaymentMethodLinkFormHelper_Factory create(Provider<LinkInlineSignupAvailability> provider, Provider<LinkConfigurationCoordinator> provider2, Provider<SavedStateHandle> provider3, Provider<LinkFormElementFactory> provider4) {
        return new DefaultSavedPaymentMethodLinkFormHelper_Factory(provider, provider2, provider3, provider4);
    }

    public static DefaultSavedPaymentMethodLinkFormHelper newInstance(LinkInlineSignupAvailability linkInlineSignupAvailability, LinkConfigurationCoordinator linkConfigurationCoordinator, SavedStateHandle savedStateHandle, LinkFormElementFactory linkFormElementFactory) {
        return new DefaultSavedPaymentMethodLinkFormHelper(linkInlineSignupAvailability, linkConfigurationCoordinator, savedStateHandle, linkFormElementFactory);
    }

    @Override
    public DefaultSavedPaymentMethodLinkFormHelper get() {
        return newInstance(this.linkInlineSignupAvailabilityProvider.get(), this.linkConfigurationCoordinatorProvider.get(), this.savedStateHandleProvider.get(), this.linkFormElementFactoryProvider.get());
    }
}
