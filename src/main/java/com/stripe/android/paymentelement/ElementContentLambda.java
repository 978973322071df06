/*
 * Adapts a two-argument callback to one of two EmbeddedPaymentElement static methods. Kind 0 calls
 * c and any other kind calls a, each given the stored element and index plus the invoke arguments
 * cast to Composer and Integer.
 */
package com.stripe.android.paymentelement;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ElementContentLambda implements Function2 {

    public final int kind;
    public final EmbeddedPaymentElement element;
    public final int index;

    public ElementContentLambda(EmbeddedPaymentElement element, int index, int kind) {
        this.kind = kind;
        this.element = element;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return EmbeddedPaymentElement.c(this.element, this.index, (Composer) composer, (Integer) changed);
            default:
                return EmbeddedPaymentElement.a(this.element, this.index, (Composer) composer, (Integer) changed);
        }
    }

}
