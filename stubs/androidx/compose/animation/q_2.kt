// Stands in for Compose animation's AnimatedContentScope; only passed through here.
package androidx.compose.animation

class q_2
