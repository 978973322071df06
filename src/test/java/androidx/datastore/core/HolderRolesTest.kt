/*
 * Builds a_2 from many different argument lists and checks the outcome expected for each. The
 * outcomes cover dialog URIs, stored referrers, popup positions, swipe offsets, logged install
 * results, migration maps, insets, key derivation, critical headers, length prefixes, delayed menu
 * actions, channel messages, forwarded results and state replacement.
 */
package androidx.datastore.core

import android.content.pm.ApplicationInfo
import android.graphics.Insets
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.compose.ui.unit.LayoutDirection
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.L0_2
import androidx.profileinstaller.ProfileInstallReceiver
import channels.BinaryMessenger
import com.facebook.internal.GamingAction
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import coordinator.ChildLayoutParams
import geometry.PackedOffset
import geometry.PixelRect
import java.io.IOException
import java.security.MessageDigest
import java.time.Duration
import javax.crypto.spec.SecretKeySpec
import listeners.ReferrerListener
import menus.MenuEntry
import menus.MenuModel
import menus.PopupMenuController
import menus.ShownMenu
import messaging.StandardMessageCodec
import messenger.MethodChannel
import migrations.SchemaMigration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog
import printing.HtmlRenderCallback
import printing.PrintingJob
import printing.PrintingPlugin
import referrer.ReferrerClient
import sdk.ContextProvider

@RunWith(RobolectricTestRunner::class)
class HolderRolesTest {
  private val app = RuntimeEnvironment.getApplication()

  /**
   * Puts x in the high 32 bits and y in the low 32. Masking stops a negative y from filling the
   * high half with sign bits, so packed(5, -30) still has x as 5.
   */
  private fun packed(x: Int, y: Int) = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

  @Test
  fun gamingDialogUri() {
    val known = GamingAction.CHOOSE_CONTEXT.rawValue
    // A known gaming action is expected on the short dialog host, with the bundle as its query. An
    // unknown one is expected on the mobile host, under ContextProvider's version path.
    assertEquals("https://fb.gg/dialog/$known?q=1", a_2(known, Bundle().apply { putString("q", "1") }).target.toString())
    assertEquals("https://m.example.com/${ContextProvider.getGraphApiVersion()}/dialog/x", a_2("x", null).target.toString())
  }

  @Test
  fun installReferrerCodes() {
    ContextProvider.sdkInitialize(app)
    val prefs = app.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
    for ((code, referrer, stored) in listOf(Triple(0, "utm=apps", null), Triple(0, "utm=facebook", "utm=facebook"), Triple(2, "fb", null))) {
      // Clearing the preferences each round keeps one case's stored referrer out of the next.
      // Every case is expected to mark the referrer as updated.
      prefs.edit().clear().commit()
      a_2(ReferrerClient(referrer), object : ReferrerListener {}).handleInstallReferrer(code)
      assertEquals(stored, prefs.getString("install_referrer", null))
      assertTrue(prefs.getBoolean("is_referrer_updated", false))
    }
  }

  @Test
  fun popupPositionLtrRtlNegativeY() {
    val provider = a_2({ PackedOffset(packed(5, -30)) }, 0)
    for ((direction, x) in listOf(LayoutDirection.Ltr to 105, LayoutDirection.Rtl to 695)) {
      // The expected x is 100 + 5 = 105 left to right, and its mirror 1000 - 200 - 105 = 695 right
      // to left. The expected y is 20 - 30 = -10, which stays negative.
      val position = provider.calculatePosition_llwVHH4(PixelRect(100, 20), packed(1000, 800), direction, packed(200, 100))
      assertEquals(packed(x, -10), position)
    }
  }

  @Test
  fun swipeDismissDirection() {
    // Views report right-to-left layout only when the application declares RTL support, so the
    // flag is set before any view is built.
    app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_SUPPORTS_RTL
    // For a 40-wide view, direction 0 is expected to move it to +40 and direction 1 to -40 left to
    // right; right to left swaps the signs.
    for ((direction, rtl, left) in listOf(Triple(0, false, 40), Triple(1, false, -40), Triple(0, true, -40), Triple(1, true, 40))) {
      val view = View(app).apply { layout(0, 0, 40, 10); layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR }
      assertTrue(a_2(SwipeDismissBehavior<View>().apply { d = direction }, 0).e(view))
      assertEquals(left, view.left)
    }
    val kept = object : SwipeDismissBehavior<View>() { override fun s(view: View) = false }
    assertFalse(a_2(kept, 0).e(View(app)))
  }

  @Test
  fun profileInstallerCodes() {
    val receiver = ProfileInstallReceiver()
    // Codes 1 and 9 are expected to log at debug level, 9 with an empty message; code 7 logs at
    // error level with its exception. Each sets the receiver's result code.
    for ((code, message, level) in listOf(Triple(1, "RESULT_INSTALL_SUCCESS", Log.DEBUG), Triple(7, "RESULT_IO_EXCEPTION", Log.ERROR), Triple(9, "", Log.DEBUG))) {
      a_2(receiver, 0).f(code, if (code == 7) IOException() else null)
      val log = ShadowLog.getLogsForTag("ProfileInstaller").last()
      assertEquals(listOf(code, message, level), listOf(receiver.resultCode, log.msg, log.type))
    }
  }

  @Test
  fun addMigrationsReplacesDuplicate() {
    val (holder, longer, second) = Triple(a_2(3), SchemaMigration(1, 3), SchemaMigration(1, 2))
    // Both 1→2 migrations share start and end versions, so the later one replaces the first. The
    // map is keyed by start version, then by end version.
    holder.addMigrations(SchemaMigration(1, 2), longer, second)
    assertEquals(mapOf(1 to mapOf(2 to second, 3 to longer)), holder.target)
  }

  @Test
  fun insetsAppBarAndCoordinator() {
    val insets = L0_2(WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build())
    val appBar = AppBarLayout(app).apply { fitsSystemWindows = true; w = ColorDrawable() }
    assertEquals(listOf(insets, insets, false), listOf(a_2(appBar, 10).i(appBar, insets), appBar.g, appBar.willNotDraw()))
    val layout = CoordinatorLayout(app)
    layout.addView(View(app).apply { fitsSystemWindows = true })
    layout.addView(View(app).apply { fitsSystemWindows = true }, ViewGroup.LayoutParams(1, 1))
    (layout.getChildAt(0).layoutParams as ChildLayoutParams).behavior = SwipeDismissBehavior<View>()
    // With a 24-pixel top inset the layout is expected to draw. With empty insets, willNotDraw is
    // expected to turn true.
    a_2(layout, 11).i(layout, insets)
    assertEquals(listOf(insets, true, false), listOf(layout.n, layout.o, layout.willNotDraw()))
    val none = L0_2(WindowInsets.Builder().build())
    a_2(layout, 11).i(layout, none)
    assertEquals(listOf(none, false, true), listOf(layout.n, layout.o, layout.willNotDraw()))
  }

  @Test
  fun deriveKeyConcatKdf() {
    val kek = SecretKeySpec(ByteArray(32) { it.toByte() }, "AES")
    val (apu, apv, alg, z) = listOf("Alice", "Bob", "A256GCM", "z").map { it.toByteArray() }
    // The expected key is one SHA-256 round over counter 1 as four big-endian bytes, the key
    // bytes, then the four inputs in order.
    val expected = MessageDigest.getInstance("SHA-256").run {
      update(byteArrayOf(0, 0, 0, 1)); update(kek.encoded); update(apu + apv + alg + z); digest()
    }
    assertArrayEquals(expected, a_2(18).deriveKey(kek, apu, apv, alg, null, z).encoded)
  }

  @Test
  fun checkCriticalParams() {
    fun header(vararg crit: String) = JWSHeader.Builder(JWSAlgorithm.HS256).apply { if (crit.isNotEmpty()) criticalParams(crit.toSet()) }.build()
    // An empty critical set and a lone b64 pass, while b64 with exp fails. An a_2 built with a set
    // holding exp accepts it.
    assertEquals(listOf(true, true, false), listOf(header(), header("b64"), header("b64", "exp")).map { a_2(19).checkCriticalParams(it) })
    assertTrue(a_2(setOf("exp"), 0).checkCriticalParams(header("b64", "exp")))
  }

  @Test
  fun prefixWithLength() {
    // The expected prefix is the length as four big-endian bytes; null counts as length 0.
    assertArrayEquals(byteArrayOf(0, 0, 0, 2, 7, 8), a_2.prefixWithLength(byteArrayOf(7, 8)))
    assertArrayEquals(byteArrayOf(0, 0, 0, 0), a_2.prefixWithLength(null))
  }

  @Test
  fun menuHoverPostsAndCancels() {
    val handler = Handler(Looper.getMainLooper())
    val (menu, next) = MenuModel() to MenuModel()
    val hover = a_2(PopupMenuController(handler).apply { showingMenus += listOf(ShownMenu(menu), ShownMenu(next)) }, 0)
    val item = MenuEntry()
    // An item of a menu not in showingMenus posts nothing. One of a shown menu posts a message
    // tokened by that menu, which the l call is expected to remove. After 200 ms, the reposted
    // action is expected to close the next menu and perform the item.
    hover.p(MenuModel(), item)
    assertFalse(handler.hasMessages(0, null))
    hover.p(menu, item)
    assertTrue(handler.hasMessages(0, menu))
    hover.l(menu, RoboMenuItem())
    assertFalse(handler.hasMessages(0, menu))
    hover.p(menu, item)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    assertEquals(listOf(true, listOf(item)), listOf(next.closed, menu.performed))
  }

  @Test
  fun reportHtmlError() {
    var call: Any? = null
    // The handler decodes each message on channel p, so the test sees the method name and its
    // arguments as plain values.
    val messenger = BinaryMessenger().apply { setMessageHandler("p") { message, _ -> call = StandardMessageCodec().decodeMessage(message) } }
    a_2(HtmlRenderCallback(PrintingJob(PrintingPlugin(MethodChannel(messenger, "p")), 4)), 0).reportHtmlError("bad html")
    assertEquals(listOf("onHtmlError", mapOf("error" to "bad html", "job" to 4)), call)
  }

  @Test
  fun sqfliteResult() {
    val seen = ArrayList<Any?>()
    val result = object : MethodChannel.Result {
      override fun success(result: Any?) { seen.add(result) }
      override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { seen.add(listOf(errorCode, errorMessage, errorDetails)) }
    }
    // The success value 5 is expected to pass through unchanged. The error is expected under code
    // sqlite_error, with the message and the SQL as details.
    a_2(result, 0).run { b(5); g("no such table", "SELECT") }
    assertEquals(listOf(5, listOf("sqlite_error", "no such table", "SELECT")), seen)
  }

  @Test
  fun setStateRules() {
    fun after(old: z_2, new: z_2) = a_2(1).apply { setState(old); setState(new) }.getState()
    val (read, higher) = c_2(3) to c_2(4)
    assertSame(read, a_2(1).apply { setState(read) }.getState())
    // Read replaces t_2(5), an equal c_2(3) or a t_2(3) leaves read in place, and c_2(4) replaces
    // it. p_2 is kept over read, and an unknown z_2 subclass throws.
    assertEquals(listOf(read, read, higher, read), listOf(after(t_2(5), read), after(read, c_2(3)), after(read, higher), after(read, t_2(3))))
    assertTrue(after(p_2(), read) is p_2)
    assertThrows(NoWhenBranchMatchedException::class.java) { after(object : z_2(0) {}, read) }
  }
}
