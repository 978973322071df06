/*
 * Builds DefaultCvcFormHelper.Factory objects for dependency injection. create only stores two
 * providers. Each get call then pulls a PaymentMethodMetadata and a SavedStateHandle from them and
 * passes both to newInstance, which calls the constructor.
 */
package com.stripe.android.common.spms;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultCvcFormHelper_Factory_Factory implements Factory<DefaultCvcFormHelper.Factory> {
    private final Provider<PaymentMethodMetadata> paymentMethodMetadataProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private DefaultCvcFormHelper_Factory_Factory(Provider<PaymentMethodMetadata> provider, Provider<SavedStateHandle> provider2) {
        this.paymentMethodMetadataProvider = provider;
        this.savedStateHandleProvider = provider2;
    }

    /**
     * The providers are only stored here and none is called until get runs, so building this
     * factory resolves no dependencies.
     */
    public static DefaultCvcFormHelper_Factory_Factory create(Provider<PaymentMethodMetadata> provider, Provider<SavedStateHandle> provider2) {
        return new DefaultCvcFormHelper_Factory_Factory(provider, provider2);
    }

    /**
     * Lets code that already holds both values build the helper factory without providers; get
     * also routes through this method.
     */
    public static DefaultCvcFormHelper.Factory newInstance(PaymentMethodMetadata paymentMethodMetadata, SavedStateHandle savedStateHandle) {
        return new DefaultCvcFormHelper.Factory(paymentMethodMetadata, savedStateHandle);
    }

    @Override
    public DefaultCvcFormHelper.Factory get() {
        return newInstance(this.paymentMethodMetadataProvider.get(), this.savedStateHandleProvider.get());
    }
}
