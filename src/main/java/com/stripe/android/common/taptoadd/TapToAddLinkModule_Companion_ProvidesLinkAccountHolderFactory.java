/*
 * Supplies the LinkAccountHolder that TapToAddLinkModule.Companion.providesLinkAccountHolder
 * builds from a SavedStateHandle, and rejects a null result. get pulls the handle from its one
 * provider and forwards it. The singleton scope named in the annotation is applied by the
 * component that uses this class. The class itself does not cache.
 */
package com.stripe.android.common.taptoadd;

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
public final class TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory implements Factory<LinkAccountHolder> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory(Provider<SavedStateHandle> provider) {
        this.savedStateHandleProvider = provider;
    }

    public static TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory create(Provider<SavedStateHandle> provider) {
        return new TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory(provider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module method returns null, so
     * callers never receive a null holder.
     */
    public static LinkAccountHolder providesLinkAccountHolder(SavedStateHandle savedStateHandle) {
        return Preconditions.checkNotNullFromProvides(TapToAddLinkModule.Companion.providesLinkAccountHolder(savedStateHandle));
    }

    @Override
    public LinkAccountHolder get() {
        return providesLinkAccountHolder(this.savedStateHandleProvider.get());
    }
}
