// Stands in for a Compose runtime type that a payments SDK composable takes (case 14); only passed through here.
package androidx.compose.runtime

class d0_2
