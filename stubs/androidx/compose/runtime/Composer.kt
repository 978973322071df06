// Stands in for Jetpack Compose runtime's Composer (the composition a composable runs in); only passed through here.
package androidx.compose.runtime

interface Composer
