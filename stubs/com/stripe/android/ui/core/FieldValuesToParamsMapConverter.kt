// Stands in for the payments SDK's field-values-to-params converter: a gives a key part's match text,
// b splits a bracketed params key ("a[b][c]") into its parts.
package com.stripe.android.ui.core

class FieldValuesToParamsMapConverter {
    companion object {
        fun a(match: MatchResult): String = match.value

        fun b(key: String): List<String> = Regex("[^\\[\\]]+").findAll(key).map(::a).toList()
    }
}
