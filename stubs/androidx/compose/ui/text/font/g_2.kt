// Stands in for Compose UI's FontFamily.Resolver (the type LocalFontFamilyResolver holds).
package androidx.compose.ui.text.font

interface g_2
