// Stands in for Compose runtime's ComposableLambdaImpl (a composable lambda); only passed through here.
package androidx.compose.runtime.internal

class a_2
