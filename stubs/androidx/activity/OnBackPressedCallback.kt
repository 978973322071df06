// Stands in for androidx.activity's OnBackPressedCallback (an AAR-only library); only passed through here.
package androidx.activity

abstract class OnBackPressedCallback
