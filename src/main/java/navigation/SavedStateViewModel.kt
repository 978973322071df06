package navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

// A ViewModel that holds a SavedStateHandle.
internal class SavedStateViewModel(val handle: SavedStateHandle) : ViewModel()
