// Stands in for the payments SDK's EmbeddableImage and its inline image composable k, which gives
// back its name and arguments.
package com.stripe.android.uicore.text

import androidx.compose.runtime.Composer

class EmbeddableImage {
    class Bitmap
}

fun k(image: EmbeddableImage.Bitmap, text: String?, composer: Composer, changed: Int): Any = listOf("uicore.text.k", image, text, composer, changed)
