/*
 * Supplies the LinkFormElementFactory that
 * TapToAddLinkModule.Companion.providesTapToAddLinkFormElementFactory builds from a
 * SavedStateHandle. get fetches the handle from the single stored provider and passes it to the
 * static method, which checks the result. The singleton scope in the annotation is enforced by the
 * component using this class; on its own, the class builds a new value on every get.
 */
package com.stripe.android.common.taptoadd;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.common.spms.LinkFormElementFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory implements Factory<LinkFormElementFactory> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory(Provider<SavedStateHandle> provider) {
        this.savedStateHandleProvider = provider;
    }

    public static TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory create(Provider<SavedStateHandle> provider) {
        return new TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory(provider);
    }

    /**
     * A null from the module method raises NullPointerException here instead of reaching
     * consumers.
     */
    public static LinkFormElementFactory providesTapToAddLinkFormElementFactory(SavedStateHandle savedStateHandle) {
        return Preconditions.checkNotNullFromProvides(TapToAddLinkModule.Companion.providesTapToAddLinkFormElementFactory(savedStateHandle));
    }

    @Override
    public LinkFormElementFactory get() {
        return providesTapToAddLinkFormElementFactory(this.savedStateHandleProvider.get());
    }
}
