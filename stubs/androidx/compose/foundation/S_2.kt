// Stands in for Compose foundation's ScrollState (what case 2 captures); only passed through here.
package androidx.compose.foundation

class S_2
