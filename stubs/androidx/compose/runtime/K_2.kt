// Stands in for Compose's disposable effect scope.
package androidx.compose.runtime

class K_2
