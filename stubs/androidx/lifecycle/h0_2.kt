// Stands in for androidx.lifecycle's default view-model factory (SavedStateViewModelFactory) under its
// shrunk name.
package androidx.lifecycle

class h0_2 : ViewModelProvider.Factory
