/*
 * Builds DefaultTapToAddStateHolder from a SavedStateHandle. get fetches the handle from the one
 * provider and passes it to newInstance, which calls the constructor. The singleton scope is
 * applied by the component that wraps this factory; on its own, each get creates a new holder.
 */
package com.stripe.android.common.taptoadd.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultTapToAddStateHolder_Factory implements Factory<DefaultTapToAddStateHolder> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private DefaultTapToAddStateHolder_Factory(Provider<SavedStateHandle> provider) {
        this.savedStateHandleProvider = provider;
    }

    public static DefaultTapToAddStateHolder_Factory create(Provider<SavedStateHandle> provider) {
        return new DefaultTapToAddStateHolder_Factory(provider);
    }

    /**
     * Calls the constructor with the handle exactly as given and makes no check of its own, so it
     * also serves callers that already hold a handle.
     */
    public static DefaultTapToAddStateHolder newInstance(SavedStateHandle savedStateHandle) {
        return new DefaultTapToAddStateHolder(savedStateHandle);
    }

    @Override
    public DefaultTapToAddStateHolder get() {
        return newInstance(this.savedStateHandleProvider.get());
    }
}
