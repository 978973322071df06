/*
 * Holds the four collaborators it is built with, including the SavedStateHandle and the Link form
 * element factory, with no behaviour of its own.
 */
package com.stripe.android.common.spms

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.link.LinkConfigurationCoordinator

class DefaultSavedPaymentMethodLinkFormHelper(
    val linkInlineSignupAvailability: LinkInlineSignupAvailability,
    val linkConfigurationCoordinator: LinkConfigurationCoordinator,
    val savedStateHandle: SavedStateHandle,
    val linkFormElementFactory: LinkFormElementFactory,
)
