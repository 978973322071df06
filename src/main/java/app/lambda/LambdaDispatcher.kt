/*
 * Routes one Function3 object to many different lambda bodies: the captured value and p1..p3 are
 * cast to the types the chosen branch needs, and the branch either forwards them to another
 * function or runs inline logic. Branches 2, 3 and 6 share one pattern on the Composer: a value
 * from L() is reused unless a key check returns true or L() returns the sentinel from l_2.a, and
 * in that case a new value is built and passed to h0. Branch 3 builds a LambdaDispatcher with
 * caseIndex 4 around its x0_2 object and keeps changing that object's fields in place. Branch 4
 * reads those fields whenever it runs, so it picks up the changes without being rebuilt. Branch 5
 * checks a requested range and either rejects it, returning false, or pushes a new value through a
 * callback and returns true.
 */
package app.lambda

import P0.H_2
import P0.Q_2

import android.content.Context

import androidx.compose.animation.q_2
import androidx.compose.foundation.S_2
import androidx.compose.foundation.U_2
import androidx.compose.foundation.e0_2
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.m0_2
import androidx.compose.foundation.text.selection.B_2
import androidx.compose.foundation.text.selection.O_2
import androidx.compose.foundation.text.selection.z_2
import androidx.compose.foundation.text.x0_2
import androidx.compose.foundation.text.y0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.layout.A_2
import androidx.compose.ui.layout.T_2
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.o
import androidx.compose.ui.platform.c0_2
import androidx.compose.ui.text.font.s_2
import androidx.compose.ui.text.input.y_2
import androidx.compose.ui.unit.LayoutDirection

import com.facebook.react.bridge.WritableMap
import com.reactnativestripesdk.M0_2
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.financialconnections.features.consent.ConsentState
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import com.stripe.android.financialconnections.model.ConsentPane
import com.stripe.android.financialconnections.ui.TextResource
import com.stripe.android.financialconnections.ui.theme.`ComposableSingletons$LayoutKt`
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState
import com.stripe.android.link.ui.wallet.WalletUiState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedWalletsHelper
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
import com.stripe.android.paymentsheet.verticalmode.FlagContent
import com.stripe.android.uicore.text.EmbeddableImage

import g0.g0_2
import g0.q0_2

import kotlin.coroutines.CoroutineContext

import unnamed.C_2

// Holds one captured value and runs the lambda body selected by caseIndex.

@Suppress("RedundantVisibilityModifier")
public class LambdaDispatcher(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Always yields a dispatcher with caseIndex 2 that captures state. Branch 2 is the one that
     * casts captured to S_2, so this pairing keeps that cast from failing.
     */
    constructor(state: S_2, interactionSource: androidx.compose.foundation.interaction.j_2) : this(state, 2)

    /**
     * The unchecked casts are needed because captured and p1..p3 arrive as Any?. A wrong type, or
     * a null where a non-null type is named, throws at that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Identity sentinel. When L() returns this exact object, the branches build a fresh value
        // and pass it to h0 instead of reusing what L() returned.
        val empty = l_2.a
        when (caseIndex) {
            0 -> {
                val callback = captured as M0_2
                val didCreate = p1 as Boolean
                val createValue = p2 as WritableMap?
                val errorValue = p3 as WritableMap?
                if (errorValue != null) {
                    callback.invoke(false, null, errorValue)
                } else {
                    // With no error, the first argument is the negation of p1. For p1 = true and
                    // p2 = map M, the callback receives (false, M, null); for p1 = false it
                    // receives (true, M, null).
                    callback.invoke(!didCreate, createValue, null)
                }
                // The callback's own return value is dropped, so this branch always yields Unit.
                return Unit
            }

            1 -> {
                val content = captured as C_2
                val scope = p1 as q0_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // Forwards captured, p1, p2 and p3 in that order, passing the Int from p3 through
                // unchanged as the last argument. Branches 7 to 19, 22 and 24 to 27 repeat this
                // forwarding shape with other callees and casts.
                return com.stripe.android.financialconnections.features.generic.j(content, scope, composer, changed)
            }

            2 -> {
                val state = captured as S_2
                val source = p1 as o
                val composer = p2 as Composer
                p3 as Int
                val result: U_2
                // The composer must actually be an r_2; any other Composer fails here.
                composer as r_2
                composer.X(-353972293)
                composer.X(1257603829)
                composer.p(false)
                val changed = composer.f(e0_2.a)
                val cached = composer.L()
                // A new U_2 is built when f(e0_2.a) returns true or L() returned the sentinel.
                // Otherwise the object from L() is returned, cast to U_2.
                if (changed || cached === empty) {
                    result = U_2()
                    composer.h0(result)
                } else {
                    result = cached as U_2
                }
                composer.p(false)
                return result
            }

            3 -> {
                val style = captured as P0.S_2
                val modifier = p1 as o
                val composer = p2 as Composer
                p3 as Int
                composer as r_2
                composer.X(1582736677)
                // Density, the font resolver and the layout direction are read through composer.j.
                // They feed the caches below, either as keys or in the field comparison further
                // down.
                val density = composer.j(c0_2.h) as b1.c_2
                val fontResolver = composer.j(c0_2.k) as androidx.compose.ui.text.font.g_2
                val layoutDirection = composer.j(c0_2.n) as LayoutDirection
                // The resolved style is rebuilt by H_2.i when f(style) or
                // d(layoutDirection.ordinal) is true, or when L() returned the sentinel. Boolean
                // `or` does not short-circuit, so both calls on the composer run every time, even
                // when the first already returned true.
                val read = composer.f(style) or composer.d(layoutDirection.ordinal)
                var cachedStyle = composer.L()
                if (read || cachedStyle === empty) {
                    cachedStyle = H_2.i(style, layoutDirection)
                    composer.h0(cachedStyle)
                }
                val resolvedStyle = cachedStyle as P0.S_2
                // The same non-short-circuit `or` is used here, so the typeface is keyed on both
                // the font resolver and the resolved style.
                val read2 = composer.f(fontResolver) or composer.f(resolvedStyle)
                var cachedTypeface = composer.L()
                if (read2 || cachedTypeface === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // Null span attributes fall back: weight to s_2.h, style to 0 and synthesis to
                    // 65535. Then j_2.b receives family, weight, style and synthesis in that
                    // order.
                    val fontWeight = spanStyle.c ?: s_2.h
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 65535
                    // fontResolver must actually be a j_2; any other type read from c0_2.k fails
                    // this cast.
                    cachedTypeface = (fontResolver as androidx.compose.ui.text.font.j_2).b(
                        fontFamily,
                        fontWeight,
                        fontStyle,
                        fontSynthesis
                    )
                    composer.h0(cachedTypeface)
                }
                val typeface = cachedTypeface as d1_2
                var cachedSize = composer.L()
                // Built only once, with no key. Later changes reach this object through the field
                // comparison below rather than through a new instance.
                if (cachedSize === empty) {
                    val observe = typeface.getValue()
                    val sizeState = x0_2()
                    cachedSize = sizeState
                    sizeState.a = layoutDirection
                    sizeState.b = density
                    sizeState.c = fontResolver
                    // On creation, d holds the unresolved style and f is computed from it, while
                    // the check below compares against resolvedStyle. So if H_2.i returned a
                    // different style, the same pass overwrites d and recomputes f right away.
                    sizeState.d = style
                    sizeState.e = observe
                    sizeState.f = m0_2.b(style, density, fontResolver)
                    composer.h0(cachedSize)
                }
                val textSize = cachedSize as x0_2
                val typefaceValue = typeface.getValue()
                // Any mismatch in layout direction, density, font resolver, resolved style or the
                // current typeface value updates all five fields and recomputes f with m0_2.b.
                // When every field matches, f keeps its earlier value.
                if (layoutDirection != textSize.a || density != textSize.b || fontResolver != textSize.c ||
                    resolvedStyle != textSize.d || typefaceValue != textSize.e
                ) {
                    textSize.a = layoutDirection
                    textSize.b = density
                    textSize.c = fontResolver
                    textSize.d = resolvedStyle
                    textSize.e = typefaceValue
                    textSize.f = m0_2.b(resolvedStyle, density, fontResolver)
                }
                // The measure lambda is rebuilt only when h(textSize) is true or L() returned the
                // sentinel. Because textSize is updated in place above, an existing lambda still
                // reads the new f the next time it runs.
                val sizeChanged = composer.h(textSize)
                var cachedMeasure = composer.L()
                if (sizeChanged || cachedMeasure === empty) {
                    // caseIndex 4 routes this lambda to the branch below, which reads textSize.f
                    // when measuring.
                    cachedMeasure = LambdaDispatcher(textSize, 4)
                    composer.h0(cachedMeasure)
                }
                val changed = cachedMeasure as Function3<Any?, Any?, Any?, Any?>
                val result: o = A_2.k(androidx.compose.ui.l_2.a, changed)
                composer.p(false)
                return result
            }

            4 -> {
                val textState = captured as x0_2
                val measureScope = p1 as W_2
                val measurable = p2 as T_2
                val value = p3 as b1.a_2
                val placeable: j0_2
                // f packs two Ints into one Long: the upper 32 bits give the width and the lower
                // 32 bits the height.
                val minSize = textState.f
                // Each value is clamped into bounds taken from value.a. For f = (120 shl 32) or 40
                // with width bounds 0 to 100, width becomes 100, and height stays 40 if 40 lies
                // within its bounds. coerceIn throws if a lower bound exceeds its upper bound.
                val width = (minSize shr 32).toInt().coerceIn(
                    b1.a_2.j(value.a),
                    b1.a_2.h(value.a)
                )
                val height = (minSize and 0xFFFFFFFFL).toInt().coerceIn(
                    b1.a_2.i(value.a),
                    b1.a_2.g(value.a)
                )
                // Measurement always uses the clamped width and height, never the raw halves of f.
                val constraints = b1.a_2.a(width, 0, height, 0, 10, value.a)
                placeable = measurable.N(constraints)
                // The returned layout takes its size from the placeable's a and b, which come from
                // the measurement above.
                return W_2.g0(measureScope, placeable.a, placeable.b, y0_2(placeable, 0))
            }

            5 -> {
                val state = captured as androidx.compose.foundation.text.input.internal.e_2
                val start = p1 as Int
                val end = p2 as Int
                // When p3 is false, p1 and p2 are positions in transformed text and are mapped
                // back through state.v.transformedToOriginal before any check. When p3 is true,
                // they are used as given.
                val relativeToOriginal = p3 as Boolean
                var startBefore = start
                var endBefore = end
                if (!relativeToOriginal) {
                    startBefore = state.v.transformedToOriginal(start)
                }
                if (!relativeToOriginal) {
                    endBefore = state.v.transformedToOriginal(end)
                }
                // While state.u is false, false is returned whatever the range. This check comes
                // after the mapping, so the mapping has already run.
                if (!state.u) {
                    return false
                }
                val selection = state.r.b
                val packed = Q_2.c
                // The current selection is a packed Long, with start in the upper 32 bits and end
                // in the lower 32. If the request matches it exactly, false is returned and
                // onValueChange is never called. For selection (3 shl 32) or 5, a request of 3 and
                // 5 stops here, but 5 and 3 does not.
                if (startBefore == (selection shr 32).toInt() && endBefore == (selection and 0xFFFFFFFFL).toInt()) {
                    return false
                }
                // Ranges are checked against the length of state.r.a.b. With length 5, a request
                // of 2 and 5 passes, while 2 and 6 fails, as does -1 and 2. On failure, state.w
                // gets u(false) and r(HandleState.None), and false is returned.
                if (Math.min(
                        startBefore,
                        endBefore
                    ) < 0 || Math.max(startBefore, endBefore) > state.r.a.b.length
                ) {
                    val foundation = state.w
                    foundation.u(false)
                    foundation.r(HandleState.None)
                    return false
                }
                // Only a non-collapsed range given in transformed positions reaches h(true). A
                // collapsed range, or any range given relative to the original, resets state.w the
                // same way as the out-of-range path.
                if (!relativeToOriginal && startBefore != endBefore) {
                    state.w.h(true)
                } else {
                    val foundation2 = state.w
                    foundation2.u(false)
                    foundation2.r(HandleState.None)
                }
                // The new value keeps the existing text from state.r.a and carries only the new
                // range built by H_2.b. It goes to state.s.v, and this is the only path that
                // returns true.
                val onValueChange = state.s.v
                val text = state.r.a
                val textRange = H_2.b(startBefore, endBefore)
                val newValue = y_2(text, textRange, null)
                onValueChange.invoke(newValue)
                return true
            }

            6 -> {
                val state = captured as O_2
                val modifier = p1 as o
                val composer = p2 as Composer
                p3 as Int
                composer as r_2
                composer.X(1980580247)
                val density = composer.j(c0_2.h) as b1.c_2
                // Created once with no key from b1.l_2(0L) through runtime j_2.k. The same f0_2
                // instance is captured by both the S_2 lambda and the U_2 lambda below.
                var cachedSize = composer.L()
                if (cachedSize === empty) {
                    cachedSize = androidx.compose.runtime.j_2.k(
                        b1.l_2(
                            0L
                        )
                    )
                    composer.h0(cachedSize)
                }
                val sizeState = cachedSize as f0_2
                val stateChanged = composer.h(state)
                var cachedCenter = composer.L()
                // The S_2 lambda is rebuilt only when h(state) is true or L() returned the
                // sentinel; the U_2 lambda below works the same way with f(density). Each lambda
                // is keyed on the one input it captures besides sizeState.
                if (stateChanged || cachedCenter === empty) {
                    cachedCenter = androidx.compose.foundation.text.selection.S_2(state, sizeState)
                    composer.h0(cachedCenter)
                }
                val center = cachedCenter as Function0<Unit>
                val densityChanged = composer.f(density)
                var cachedOnSize = composer.L()
                if (densityChanged || cachedOnSize === empty) {
                    cachedOnSize = androidx.compose.foundation.text.selection.U_2(0, density, sizeState)
                    composer.h0(cachedOnSize)
                }
                val onSize = cachedOnSize as Function1<Any, Unit>
                val animationSpec = B_2.a
                // z_2 receives both lambdas. Its result is joined with p1 and
                // androidx.compose.ui.platform.m0_2.a through a_2.a, so the returned value is
                // built on the caller's p1.
                val tapModifier = z_2(
                    center,
                    onSize
                )
                val result: o = androidx.compose.ui.a_2.a(
                    modifier,
                    androidx.compose.ui.platform.m0_2.a,
                    tapModifier
                )
                composer.p(false)
                return result
            }

            7 -> {
                val step = captured as ConsentPane
                val scope = p1 as q0_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // captured must be a ConsentPane, and p1 a q0_2, or the casts above throw before
                // the call.
                return com.stripe.android.financialconnections.features.consent.r(
                    step,
                    scope,
                    composer,
                    changed
                )
            }

            8 -> {
                val state = captured as ConsentState.Payload
                val itemScope = p1 as androidx.compose.foundation.lazy.d_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.financialconnections.features.consent.b(
                    state,
                    itemScope,
                    composer,
                    changed
                )
            }

            9 -> {
                val arg = captured as androidx.compose.runtime.internal.a_2
                val scope = p1 as g0.s_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.financialconnections.features.linkaccountpicker.t(
                    arg,
                    scope,
                    composer,
                    changed
                )
            }

            10 -> {
                val state = captured as LinkAccountPickerState.Payload
                val itemScope = p1 as androidx.compose.foundation.lazy.d_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.financialconnections.features.linkaccountpicker.i(
                    state,
                    itemScope,
                    composer,
                    changed
                )
            }

            11 -> {
                val text = captured as TextResource
                val scope = p1 as q0_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.financialconnections.features.linkaccountpicker.u(
                    text,
                    scope,
                    composer,
                    changed
                )
            }

            12 -> {
                val state = captured as NetworkingLinkVerificationState.Payload
                val itemScope = p1 as androidx.compose.foundation.lazy.d_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.financialconnections.features.networkinglinkverification.b(
                    state,
                    itemScope,
                    composer,
                    changed
                )
            }

            13 -> {
                val state = captured as NetworkingSaveToLinkVerificationState.Payload
                val itemScope = p1 as androidx.compose.foundation.lazy.d_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.financialconnections.features.networkingsavetolinkverification.m(
                    state,
                    itemScope,
                    composer,
                    changed
                )
            }

            14 -> {
                val onClick = captured as d0_2
                // Here p1 is a non-null Boolean rather than a scope, and it goes to success.o as
                // the second argument.
                val flag = p1 as Boolean
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.financialconnections.features.success.o(
                    onClick,
                    flag,
                    composer,
                    changed
                )
            }

            15 -> {
                val state = captured as androidx.compose.foundation.lazy.B_2
                val scope = p1 as g0_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // The callee here is b on `ComposableSingletons$LayoutKt`, reached with captured
                // cast to androidx.compose.foundation.lazy.B_2 and p1 cast to g0_2.
                return `ComposableSingletons$LayoutKt`.b(
                    state,
                    scope,
                    composer,
                    changed
                )
            }

            16 -> {
                val paymentMethodState = captured as PaymentMethodState
                val animatedScope = p1 as q_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.link.ui.paymentmenthod.c(
                    paymentMethodState,
                    animatedScope,
                    composer,
                    changed
                )
            }

            17 -> {
                val context = captured as Context
                val scope = p1 as q0_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.link.ui.wallet.t(
                    context,
                    scope,
                    composer,
                    changed
                )
            }

            18 -> {
                val walletState = captured as WalletUiState
                val animatedScope = p1 as q_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.link.ui.wallet.w(
                    walletState,
                    animatedScope,
                    composer,
                    changed
                )
            }

            19 -> {
                val resolvableString = captured as ResolvableString
                val animatedScope = p1 as q_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.link.ui.wallet.q(
                    resolvableString,
                    animatedScope,
                    composer,
                    changed
                )
            }

            20 -> {
                val metadata = captured as PaymentMethodMetadata
                // Branches 20, 21 and 23 take no Composer. All of p1..p3 are plain values handed
                // on with captured as the first argument, and the callee's result is returned as
                // is.
                val save = p1 as Boolean
                // p2 and p3 may be null here; p1 must be a non-null Boolean.
                val walletBehavior = p2 as String?
                val userInput = p3 as LinkAccount?
                return DefaultEmbeddedWalletsHelper.b(
                    metadata,
                    save,
                    walletBehavior,
                    userInput
                )
            }

            21 -> {
                val viewModel = captured as USBankAccountFormViewModel
                val screenState = p1 as BankFormScreenState
                // p2 may be null; p1 must be a BankFormScreenState and p3 a non-null Boolean.
                val billingDetails = p2 as PaymentMethod.BillingDetails?
                val flag = p3 as Boolean
                return USBankAccountFormViewModel.j(
                    viewModel,
                    screenState,
                    billingDetails,
                    flag
                )
            }

            22 -> {
                val flagContent = captured as FlagContent
                // p1 may be null here, unlike the scope-taking branches; p2 must still be a
                // Composer and p3 an Int.
                val text = p1 as String?
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.paymentsheet.verticalmode.d(
                    flagContent,
                    text,
                    composer,
                    changed
                )
            }

            23 -> {
                val defaultVerticalModeFormInteractor = captured as DefaultVerticalModeFormInteractor
                val isCbcEligible = p1 as Boolean
                // Only p2 may be null; both Boolean arguments must be non-null.
                val incentive = p2 as PaymentMethodIncentive?
                val isFirstPaymentMethod = p3 as Boolean
                return DefaultVerticalModeFormInteractor.a(
                    defaultVerticalModeFormInteractor,
                    isCbcEligible,
                    incentive,
                    isFirstPaymentMethod
                )
            }

            24 -> {
                val embedded = captured as PaymentSheet.Appearance.Embedded
                val scope = p1 as q0_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.paymentsheet.verticalmode.x(
                    embedded,
                    scope,
                    composer,
                    changed
                )
            }

            25 -> {
                val rowStyle = captured as PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure
                val scope = p1 as q0_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.paymentsheet.verticalmode.r(
                    rowStyle,
                    scope,
                    composer,
                    changed
                )
            }

            26 -> {
                val paymentMethod = captured as DisplayableSavedPaymentMethod
                val scope = p1 as q0_2
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.paymentsheet.verticalmode.a(
                    paymentMethod,
                    scope,
                    composer,
                    changed
                )
            }

            27 -> {
                val image = captured as EmbeddableImage.Bitmap
                // As in branch 22, p1 may be null, and captured must be exactly an
                // EmbeddableImage.Bitmap.
                val text = p1 as String?
                val composer = p2 as Composer
                val changed = p3 as Int
                return com.stripe.android.uicore.text.k(
                    image,
                    text,
                    composer,
                    changed
                )
            }

            else -> {
                // Every caseIndex not matched above lands here, negative ones included. p2 is
                // taken with no cast, so it may be any value, null included.
                val handler = captured as Function1<Throwable, Unit>
                // p1 must be a Throwable and p3 a non-null CoroutineContext, or the casts throw
                // before handler runs. Only the Throwable reaches handler, and handler's return
                // value is the result.
                val cause = p1 as Throwable
                val context = p3 as CoroutineContext
                return handler.invoke(cause)
            }
        }
    }
}
