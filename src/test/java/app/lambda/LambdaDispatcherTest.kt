/*
 * Unit tests call LambdaDispatcher(captured, case).invoke(p1, p2, p3), where case picks a branch
 * that works on the captured value and the three arguments. Composable branches run against test
 * composers holding composition locals. Identity checks show what a branch keeps across calls on
 * the same composer and what it rebuilds when a local or input changes. Table-driven tests cover
 * selection rules and plain forwarders, and a final test covers the fallback case.
 */
package app.lambda

import P0.*
import P0.S_2
import android.content.ContextWrapper
import androidx.compose.animation.q_2
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.lazy.B_2
import androidx.compose.foundation.text.*
import androidx.compose.foundation.text.input.internal.e_2
import androidx.compose.foundation.text.selection.*
import androidx.compose.runtime.*
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.layout.*
import androidx.compose.ui.platform.c0_2
import androidx.compose.ui.text.font.j_2
import androidx.compose.ui.text.input.*
import androidx.compose.ui.unit.LayoutDirection
import app.codec.SpanAttributes
import b1.c_2
import com.facebook.react.bridge.WritableMap
import com.reactnativestripesdk.M0_2
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.financialconnections.features.consent.*
import com.stripe.android.financialconnections.features.linkaccountpicker.*
import com.stripe.android.financialconnections.features.networkinglinkverification.*
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.*
import com.stripe.android.financialconnections.model.ConsentPane
import com.stripe.android.financialconnections.ui.TextResource
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState
import com.stripe.android.link.ui.wallet.WalletUiState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.*
import com.stripe.android.paymentsheet.paymentdatacollection.ach.*
import com.stripe.android.paymentsheet.verticalmode.*
import com.stripe.android.uicore.text.EmbeddableImage
import g0.*
import g0.g0_2
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.*
import org.junit.Test
import unnamed.C_2

class LambdaDispatcherTest {
    private fun run(captured: Any?, case: Int, p1: Any?, p2: Any?, p3: Any?) = LambdaDispatcher(captured, case).invoke(p1, p2, p3)
    /**
     * Puts w in the upper 32 bits and h in the lower 32, the form in which sizes and ranges are
     * compared below; packed(1, 3) is (1 shl 32) or 3.
     */
    private fun packed(w: Int, h: Int) = (w.toLong() shl 32) or h.toLong()
    /**
     * Builds a span style whose attributes are all zero or null.
     */
    private fun style() = S_2(SpanAttributes(0, 0, null, null, null, null, null, 0, null, null, null, 0, null, null))

    @Test
    fun createCallbackPassesNegatedFlagOrError() {
        val calls = mutableListOf<List<Any?>>()
        val callback = M0_2 { flag, result, error -> calls.add(listOf(flag, result, error)) }
        // Two distinct maps let the checks show which one was passed.
        val created = object : WritableMap {}
        val error = object : WritableMap {}
        // Case 0 passes the flag negated. Without an error the result is passed; with one, the
        // result is null and the error is passed.
        run(callback, 0, true, created, null)
        run(callback, 0, true, created, error)
        assertEquals(listOf(listOf(false, created, null), listOf(false, null, error)), calls)
    }

    @Test
    fun rememberedScrollStateKeptAcrossRecompositions() {
        val composer = r_2()
        val state = androidx.compose.foundation.S_2()
        val first = run(state, 2, l(), composer, 0)
        // The same composer gives back the remembered state, while a new composer gets a new one.
        assertSame(first, run(state, 2, l(), composer, 0))
        assertNotSame(first, run(state, 2, l(), r_2(), 0))
    }

    private fun l() = androidx.compose.ui.l_2.a

    @Test
    fun textSizeRememberedAndUpdatedWhenDensityChanges() {
        val locals = mutableMapOf<Any, Any?>(c0_2.h to c_2(2f), c0_2.k to j_2(), c0_2.n to LayoutDirection.Ltr)
        val composer = r_2(locals)
        val measure = (run(style(), 3, l(), composer, 0) as A_2).measure
        assertSame(measure, (run(style(), 3, l(), composer, 0) as A_2).measure)
        val size = (measure as LambdaDispatcher).captured as x0_2
        // At 2f under c0_2.h the remembered size is 28 by 28. At 3f it becomes 42 by 42 in the
        // same object, 14 per unit, while the measure lambda stays the same instance.
        assertEquals(packed(28, 28), size.f)
        locals[c0_2.h] = c_2(3f)
        assertSame(measure, (run(style(), 3, l(), composer, 0) as A_2).measure)
        assertEquals(packed(42, 42), size.f)
    }

    @Test
    fun minSizeClampedIntoConstraints() {
        val size = x0_2().apply { f = packed(100, 50) }
        var c = 0L
        val measurable = object : T_2 {
            override fun N(constraints: Long) = j0_2(80, 60).also { c = constraints }
        }
        // Width 100 is capped at the maximum 80 and height 50 fits below 200, so the child is
        // measured with 80, 80, 50 and 200; the result takes the child's own 80 by 60.
        val result = run(size, 4, object : W_2 {}, measurable, b1.a_2(b1.a_2.a(10, 80, 0, 200, 0, 0L))) as W_2.Result
        assertEquals(listOf(80, 80, 50, 200), listOf(b1.a_2.j(c), b1.a_2.h(c), b1.a_2.i(c), b1.a_2.g(c)))
        assertEquals(listOf(80, 60), listOf(result.width, result.height))
    }

    @Test
    fun selectionChangeRules() {
        // Maps a transformed offset back to the original by halving it, so 2..6 becomes 1..3.
        val doubled = object : OffsetMapping {
            override fun transformedToOriginal(offset: Int) = offset / 2
        }
        // enabled, start, end, relativeToOriginal -> result, selection sent, handle state
        val rows = listOf(
            listOf(true, 2, 6, false, true, packed(1, 3), HandleState.Selection),
            listOf(true, 1, 3, true, true, packed(1, 3), HandleState.None),
            listOf(true, 4, 4, false, true, packed(2, 2), HandleState.None),
            listOf(true, 0, 4, true, false, null, HandleState.Cursor),
            listOf(true, 1, 6, true, false, null, HandleState.None),
            listOf(false, 2, 6, false, false, null, HandleState.Cursor),
        )
        // Offsets not relative to the original are halved first; a non-empty result then sets
        // Selection and a collapsed one sets None. An unchanged 0..4 returns false and keeps
        // Cursor. An end of 6, past the five characters, is refused yet still sets None, and a
        // disabled field changes nothing.
        for (row in rows) {
            val sent = mutableListOf<y_2>()
            val manager = O_2().apply { handleState = HandleState.Cursor }
            // Each row starts from abcde with selection 0..4 and handle state Cursor.
            val value = y_2(AnnotatedString("abcde"), packed(0, 4), null)
            val state = e_2(value, LegacyTextFieldState { sent.add(it) }, row[0] as Boolean, doubled, manager)
            assertEquals(row.toString(), row[4], run(state, 5, row[1], row[2], row[3]))
            assertEquals(row.toString(), listOfNotNull(row[5]), sent.map { it.b })
            assertEquals(row.toString(), row[6], manager.handleState)
        }
    }

    @Test
    fun tapLambdasRebuiltOnlyForTheirInput() {
        val locals = mutableMapOf<Any, Any?>(c0_2.h to c_2(1f))
        val composer = r_2(locals)
        val state = O_2()
        fun tap(s: O_2) = (run(s, 6, l(), composer, 0) as androidx.compose.ui.a_2).inner as z_2
        val first = tap(state)
        val again = tap(state)
        // With the same state and locals, both captured lambdas are reused. Changing the factor
        // under c0_2.h rebuilds only the second, and another state rebuilds the first.
        assertEquals(listOf(true, true), listOf(first.a === again.a, first.b === again.b))
        locals[c0_2.h] = c_2(2f)
        val next = tap(state)
        assertEquals(listOf(true, false), listOf(first.a === next.a, first.b === next.b))
        assertNotSame(first.a, tap(O_2()).a)
    }

    @Test
    fun forwardersReachTheirTargets() {
        val composer = r_2()
        val lazyItem = d_2()
        val column = q0_2()
        val animated = q_2()
        // Each row holds the case, a label, the captured value and the three arguments. The target
        // returns the label and what it received, so the result must equal the row without its
        // case.
        val rows = listOf(
            listOf(1, "generic.j", C_2(), column, composer, 0),
            listOf(7, "consent.r", ConsentPane(), column, composer, 0),
            listOf(8, "consent.b", ConsentState.Payload(), lazyItem, composer, 0),
            listOf(9, "linkaccountpicker.t", a_2(), s_2(), composer, 0),
            listOf(10, "linkaccountpicker.i", LinkAccountPickerState.Payload(), lazyItem, composer, 0),
            listOf(11, "linkaccountpicker.u", TextResource(), column, composer, 0),
            listOf(12, "networkinglinkverification.b", NetworkingLinkVerificationState.Payload(), lazyItem, composer, 0),
            listOf(13, "networkingsavetolinkverification.m", NetworkingSaveToLinkVerificationState.Payload(), lazyItem, composer, 0),
            listOf(14, "success.o", d0_2(), true, composer, 0),
            listOf(15, "LayoutKt.b", B_2(), g0_2(), composer, 0),
            listOf(16, "paymentmenthod.c", PaymentMethodState(), animated, composer, 0),
            listOf(17, "wallet.t", ContextWrapper(null), column, composer, 0),
            listOf(18, "wallet.w", WalletUiState(), animated, composer, 0),
            listOf(19, "wallet.q", object : ResolvableString {}, animated, composer, 0),
            listOf(20, "DefaultEmbeddedWalletsHelper.b", PaymentMethodMetadata(), true, null, null),
            listOf(21, "USBankAccountFormViewModel.j", USBankAccountFormViewModel(), BankFormScreenState(), null, false),
            listOf(22, "verticalmode.d", FlagContent(), null, composer, 0),
            listOf(23, "DefaultVerticalModeFormInteractor.a", DefaultVerticalModeFormInteractor(), true, null, false),
            listOf(24, "verticalmode.x", PaymentSheet.Appearance.Embedded(), column, composer, 0),
            listOf(25, "verticalmode.r", PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure(), column, composer, 0),
            listOf(26, "verticalmode.a", DisplayableSavedPaymentMethod(), column, composer, 0),
            listOf(27, "uicore.text.k", EmbeddableImage.Bitmap(), "alt", composer, 0),
        )
        for (row in rows) {
            assertEquals(row.drop(1), run(row[2], row[0] as Int, row[3], row[4], row[5]))
        }
    }

    @Test
    fun defaultCaseHandsCauseToHandler() {
        val seen = mutableListOf<Throwable>()
        val cause = IllegalStateException("cancelled")
        // An unlisted case hands p1 to the captured handler and returns Unit.
        assertEquals(Unit, run({ t: Throwable -> seen.add(t); Unit }, 99, cause, null, EmptyCoroutineContext))
        assertEquals(listOf<Throwable>(cause), seen)
    }
}
