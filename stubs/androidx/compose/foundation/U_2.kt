// Stands in for the Compose foundation state object case 2 remembers; only created and kept here.
package androidx.compose.foundation

class U_2
