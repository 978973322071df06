// Stands in for Compose UI's Modifier.
package androidx.compose.ui

interface o
