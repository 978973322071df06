// Stands in for the social SDK's known gaming dialog actions and their raw values.
package com.facebook.internal

enum class GamingAction(@JvmField val rawValue: String) {
    CHOOSE_CONTEXT("choose_context"),
    SHARE_SCORE("share_score")
}
