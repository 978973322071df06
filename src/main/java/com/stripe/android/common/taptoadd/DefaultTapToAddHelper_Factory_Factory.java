/*
 * Supplies DefaultTapToAddHelper.Factory objects from six providers: a context, a set of strings,
 * a single string, an event reporter, a saved state handle and an event reporter mode. create only
 * stores the providers. get resolves all six in that order on every call and passes them to
 * newInstance, which calls the Factory constructor. No result is kept, so each get returns a new
 * Factory.
 */
package com.stripe.android.common.taptoadd;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named", "com.stripe.android.paymentelement.callbacks.PaymentElementCallbackIdentifier"})
@DaggerGenerated
public final class DefaultTapToAddHelper_Factory_Factory implements Factory<DefaultTapToAddHelper.Factory> {
    private final Provider<Context> contextProvider;
    private final Provider<EventReporter.Mode> eventModeProvider;
    private final Provider<EventReporter> eventReporterProvider;
    private final Provider<String> paymentElementCallbackIdentifierProvider;
    private final Provider<Set<String>> productUsageProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    // The six providers arrive in the order of the Factory constructor's parameters, which is not
    // the order in which the fields are declared.
    private DefaultTapToAddHelper_Factory_Factory(Provider<Context> provider, Provider<Set<String>> provider2, Provider<String> provider3, Provider<EventReporter> provider4, Provider<SavedStateHandle> provider5, Provider<EventReporter.Mode> provider6) {
        this.contextProvider = provider;
        this.productUsageProvider = provider2;
        this.paymentElementCallbackIdentifierProvider = provider3;
        this.eventReporterProvider = provider4;
        this.savedStateHandleProvider = provider5;
        this.eventModeProvider = provider6;
    }

    public static DefaultTapToAddHelper_Factory_Factory create(Provider<Context> provider, Provider<Set<String>> provider2, Provider<String> provider3, Provider<EventReporter> provider4, Provider<SavedStateHandle> provider5, Provider<EventReporter.Mode> provider6) {
        return new DefaultTapToAddHelper_Factory_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static DefaultTapToAddHelper.Factory newInstance(Context context, Set<String> set, String str, EventReporter eventReporter, SavedStateHandle savedStateHandle, EventReporter.Mode mode) {
        return new DefaultTapToAddHelper.Factory(context, set, str, eventReporter, savedStateHandle, mode);
    }

    @Override
    public DefaultTapToAddHelper.Factory get() {
        // The context is fetched first and the mode last, matching newInstance's parameter order,
        // and a fresh Factory is made per call.
        return newInstance(this.contextProvider.get(), this.productUsageProvider.get(), this.paymentElementCallbackIdentifierProvider.get(), this.eventReporterProvider.get(), this.savedStateHandleProvider.get(), this.eventModeProvider.get());
    }
}
