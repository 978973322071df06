/*
 * Implements many unrelated callback interfaces in one class, with behavior chosen by the
 * constructor that ran. Each constructor sets kind and fills target with what its role needs, such
 * as a state flow, a migration map, provider settings, a referrer client or a view. Every method
 * casts target to the type its role expects, so a method called on an instance built for another
 * role fails with ClassCastException. Some methods share target state: getState and setState use
 * the same flow, and p posts delayed work that l cancels by menu token.
 */
package androidx.datastore.core

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.L0_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.k0_2
import androidx.profileinstaller.ProfileInstallReceiver
import channels.BinaryMessenger
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.internal.GamingAction
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.nimbusds.jose.Header
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.util.IntegerOverflowException
import consumers.ValueConsumer
import coordinator.ChildLayoutParams
import crypto.ProviderSettings
import diagnostics.DiagnosticsListener
import dismiss.ViewDismisser
import events.EventStream
import geometry.PackedOffset
import geometry.PixelRect
import holders.TrackedObject
import crash.CrashHandler
import layout.PopupAlignment
import listeners.ReferrerListener
import menus.MenuEntry
import menus.MenuModel
import menus.PopupMenuController
import menus.ShownMenu
import messenger.MethodChannel
import migrations.SchemaMigration
import printing.HtmlRenderCallback
import referrer.ReferrerClient
import results.ResultSink
import sdk.ContextProvider
import sdkinternal.ServerHosts
import sdkinternal.UriBuilder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

// One holder class serving many callback roles; [kind] selects what [target] holds.
open class a_2 : com.google.android.material.button.c_2, io.flutter.view.y_2, androidx.compose.ui.window.t_2,
  androidx.core.view.y_2, ResultSink, DiagnosticsListener, io.ktor.util.m_2, ValueConsumer, ViewDismisser, L0_2 {

  /**
   * Fixed at construction. After construction only i reads it, and i treats 10 as an app bar and
   * any other value as a coordinator layout.
   */
  @JvmField
  val kind: Int

  /**
   * Mutable because accept replaces it. Its runtime type must match whichever method is called,
   * which depends on the constructor used.
   */
  @JvmField
  var target: Any? = null

  /**
   * Generic role constructor: the caller supplies both the kind and a target that is already
   * built.
   */
  constructor(target: Any?, kind: Int) {
    this.kind = kind
    this.target = target
  }

  constructor(encodedParametersBuilder: io.ktor.http.u_2) {
    kind = 13
    target = encodedParametersBuilder
  }

  /**
   * Builds a dialog URI as the target. An action that matches a GamingAction raw value goes to
   * host fb.gg with path /dialog/<action>. Any other action goes to the dialog authority, with the
   * Graph API version put before the path. A null parameters bundle becomes an empty one.
   */
  constructor(action: String, parameters: Bundle?) {
    kind = 26
    val bundle = parameters ?: Bundle()
    val actions = GamingAction.values()
    val rawValues = ArrayList<String>(actions.size)
    for (gamingAction in actions) {
      rawValues.add(gamingAction.rawValue)
    }
    val uri: Uri
    if (rawValues.contains(action)) {
      uri = UriBuilder.build(
        "fb.gg",
        "/dialog/$action",
        bundle
      )
    } else {
      uri = UriBuilder.build(ServerHosts.getDialogAuthority(), ContextProvider.getGraphApiVersion() + "/dialog/" + action, bundle)
    }
    target = uri
  }

  /**
   * Creates a fresh target for the given kind. Kind 14 leaves target null, and any kind not
   * listed, including 0, gets an AtomicInteger that starts at 0.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      // The flow starts at C_2.b, which setState lets any new state replace.
      1 -> target = MutableStateFlow(C_2.b as z_2)
      2 -> target = AtomicBoolean(false)
      3 -> target = LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>()
      14 -> {}
      18 -> target = ProviderSettings(0)
      19 -> target = Collections.EMPTY_SET
      // The initializer is built with this instance and runs only on the first access of the Lazy.
      22 -> target = lazy(com.stripe.android.view.o(this))
      else -> target = AtomicInteger(0)
    }
  }

  /**
   * Only the client is stored; handleInstallReferrer reads it and then ends its connection.
   */
  constructor(referrerClient: ReferrerClient, listener: ReferrerListener) {
    kind = 27
    target = referrerClient
  }

  /**
   * Holds the object only weakly, so this holder does not keep it alive.
   */
  constructor(trackedObject: TrackedObject) {
    kind = 4
    target = WeakReference(trackedObject)
  }

  /**
   * The target is an event stream on the discoverReaders channel name over the given messenger.
   */
  constructor(binaryMessenger: BinaryMessenger) {
    kind = 20
    target = EventStream(binaryMessenger, "mek_stripe_terminal#TerminalPlatform#discoverReaders")
  }

  override fun a(): Set<String> =
    (io.ktor.http.c_2.f(target as io.ktor.http.u_2) as io.ktor.util.o).a()

  /**
   * Overwrites target with the received disposable, so after this call the instance no longer
   * holds whatever its constructor stored.
   */
  override fun accept(value: Any?) {
    target = value as io.reactivex.rxjava3.disposables.a_2
  }

  /**
   * Completes the pending channel call successfully; g completes it with the error code
   * sqlite_error instead.
   */
  override fun b(result: Any?) {
    (target as MethodChannel.Result).success(result)
  }

  /**
   * The name goes through io.ktor.http.a_2.f with false, and each value with true, before they
   * reach target's c.
   */
  override fun c(name: String, values: Iterable<String>) {
    (target as io.ktor.http.u_2).c(
      io.ktor.http.a_2.f(name, false),
      values.map { io.ktor.http.a_2.f(it, true) }
    )
  }

  override fun calculatePosition_llwVHH4(
    anchorBounds: PixelRect,
    windowSize: Long,
    layoutDirection: LayoutDirection,
    popupContentSize: Long
  ): Long {
    // The offset is read from the function in target on every call, so the position follows
    // changes without rebuilding this object. Example: x=10 and y=20 pack as (10 shl 32) or 20.
    // With anchor left 100 and top 50, alignment is asked for x=110 and y=70.
    val offset = ((target as Function0<*>).invoke() as PackedOffset).packedValue

    // The packed longs hold x in the high 32 bits and y in the low 32 bits.
    val left =
      PopupAlignment.alignedPosition(
        anchorBounds.left + (offset shr 32).toInt(),
        (popupContentSize shr 32).toInt(),
        (windowSize shr 32).toInt(),
        layoutDirection == LayoutDirection.Ltr
      ).toLong() shl 32

    // The vertical axis always passes true, so layout direction affects only the horizontal
    // result.
    val top =
      PopupAlignment.alignedPosition(
        anchorBounds.top + (offset and 0xFFFFFFFFL).toInt(),
        (popupContentSize and 0xFFFFFFFFL).toInt(),
        (windowSize and 0xFFFFFFFFL).toInt(),
        true
      ).toLong() and 0xFFFFFFFFL

    // Top is masked to its low 32 bits before the or, so a negative y cannot sign-extend into the
    // high half and corrupt x.
    return left or top
  }

  override fun d() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
  }

  /**
   * Returns false and leaves the view untouched unless behavior.s accepts it. Otherwise it moves
   * the view a full width off-screen and makes it transparent.
   */
  override fun e(view: View): Boolean {
    val behavior = target as SwipeDismissBehavior<View>
    if (behavior.s(view)) {
      val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
      val direction = behavior.d
      // Direction 0 in RTL or direction 1 in LTR shifts left by the width. Every other combination
      // shifts right, so a 300px view in LTR with direction 0 moves +300.
      val outOfScreenOffset =
        if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
      view.offsetLeftAndRight(outOfScreenOffset)
      view.alpha = 0f
      return true
    }
    return false
  }

  /**
   * Code 9 and any unknown code map to an empty message.
   */
  override fun f(code: Int, data: Any?) {
    val result =
      when (code) {
        1 -> "RESULT_INSTALL_SUCCESS"
        2 -> "RESULT_ALREADY_INSTALLED"
        3 -> "RESULT_UNSUPPORTED_ART_VERSION"
        4 -> "RESULT_NOT_WRITABLE"
        5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
        6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
        7 -> "RESULT_IO_EXCEPTION"
        8 -> "RESULT_PARSE_EXCEPTION"
        10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
        11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
        else -> ""
      }

    when (code) {
      // For codes 6 to 8, data is cast to Throwable, so callers must pass a Throwable or null for
      // them. Other codes log at debug and ignore data. In every case the code is then stored on
      // the receiver.
      6, 7, 8 -> Log.e("ProfileInstaller", result, data as Throwable?)
      else -> Log.d("ProfileInstaller", result)
    }

    (target as ProfileInstallReceiver).resultCode = code
  }

  override fun g(message: String, details: Any?) {
    (target as MethodChannel.Result).error("sqlite_error", message, details)
  }

  /**
   * Indexes migrations by start version and then by end version in a TreeMap, so the ends for one
   * start stay sorted. Adding 1→3 and then 1→2 gives {1: {2, 3}}.
   */
  fun addMigrations(vararg migrations: SchemaMigration) {
    for (migration in migrations) {
      val start = migration.startVersion
      val end = migration.endVersion
      val migrationsByStart = target as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>
      var targetMap = migrationsByStart[start]
      if (targetMap == null) {
        targetMap = TreeMap()
        migrationsByStart[start] = targetMap
      }
      // A second migration with the same start and end replaces the first and only logs a warning.
      if (targetMap.containsKey(end)) {
        Log.w(
          "ROOM",
          "Overriding migration " +
              "${targetMap[end]} with $migration"
        )
      }
      targetMap[end] = migration
    }
  }

  /**
   * Always returns the insets unchanged. It records them on the target view and requests layout
   * only when they differ from what is stored.
   */
  override fun i(view: View, insets: androidx.core.view.L0_2): androidx.core.view.L0_2 {
    when (kind) {
      10 -> {
        val appBar = target as AppBarLayout
        // An app bar that does not fit system windows records null instead of the insets.
        val newInsets = if (appBar.fitsSystemWindows) insets else null
        if (!Objects.equals(appBar.g, newInsets)) {
          appBar.g = newInsets
          // Drawing stays enabled only while w is non-null and topInset is positive.
          appBar.setWillNotDraw(!(appBar.w != null && appBar.topInset > 0))
          appBar.requestLayout()
        }
        return insets
      }
      else -> {
        val impl = insets.a
        val layout = target as CoordinatorLayout
        if (!Objects.equals(layout.n, insets)) {
          layout.n = insets
          val hasInsets = insets.d() > 0
          layout.o = hasInsets
          // The layout skips drawing only when insets.d() is not positive and it has no
          // background.
          layout.setWillNotDraw(!hasInsets && layout.background == null)

          if (!impl.s()) {
            for (i in 0 until layout.childCount) {
              val child = layout.getChildAt(i)
              if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null &&
                impl.s()
              ) {
                break
              }
            }
          }
          layout.requestLayout()
        }
        return insets
      }
    }
  }

  /** Concat KDF over SHA-256, producing a 256-bit AES key. */
  @Throws(JOSEException::class)
  fun deriveKey(
    kek: SecretKeySpec,
    apuData: ByteArray?,
    apvData: ByteArray?,
    algID: ByteArray?,
    pubInfo: ByteArray?,
    z: ByteArray?
  ): SecretKeySpec {
    // derivedKeyData comes from c_2.b over the five inputs. When it is null, each round hashes
    // only the counter and the kek bytes.
    val derivedKeyData = com.nimbusds.jose.util.c_2.b(apuData, apvData, algID, pubInfo, z)
    val output = ByteArrayOutputStream()
    val jcaProvider = (target as ProviderSettings).provider
    val digest: MessageDigest
    digest =
      try {
        // Default to the platform provider if no JCA provider is specified
        if (jcaProvider == null) {
          MessageDigest.getInstance("SHA-256")
        } else {
          MessageDigest.getInstance("SHA-256", jcaProvider)
        }
      } catch (e: NoSuchAlgorithmException) {
        throw JOSEException(
          "Couldn't get message digest for KDF: " + e.message,
          e
        )
      }
    var i = 1
    while (true) {
      // The bit length is computed as a Long and checked to fit an Int before it is used as a
      // divisor.
      val digestBitLength = digest.digestLength * 8L
      val digestBits = digestBitLength.toInt()
      if (digestBits.toLong() != digestBitLength) {
        throw IntegerOverflowException()
      }
      // Runs the ceiling of 256 / digestBits rounds. With SHA-256, digestBits is 256 and (256 +
      // 255) / 256 = 1, so a single hash is produced.
      if (i > (digestBits + 255) / digestBits) {
        break
      }
      // Each round hashes the counter i as encoded by c_2.n, then the key-encryption key bytes,
      // then derivedKeyData, in that order.
      digest.update(com.nimbusds.jose.util.c_2.n(i))
      digest.update(kek.encoded)
      if (derivedKeyData != null) {
        digest.update(derivedKeyData)
      }
      try {
        output.write(digest.digest())
        i++
      } catch (e: IOException) {
        throw JOSEException("Couldn't write derived key: " + e.message, e)
      }
    }
    val derivedKeyBytes = output.toByteArray()
    // One SHA-256 round yields exactly 32 bytes, so the first branch is the one taken here.
    return if (derivedKeyBytes.size == 32) {
      SecretKeySpec(derivedKeyBytes, "AES")
    } else {
      SecretKeySpec(com.nimbusds.jose.util.c_2.k(0, 32, derivedKeyBytes), "AES")
    }
  }

  /**
   * Cancels the delayed work that p posted with this menu as its token and leaves other menus'
   * messages alone.
   */
  override fun l(menu: MenuModel, item: MenuItem) {
    (target as PopupMenuController).handler.removeCallbacksAndMessages(menu)
  }

  fun getState(): z_2 {
    // Valid only on an instance built with kind 1, whose target is the state flow.
    return (target as MutableStateFlow<*>).value as z_2
  }

  /**
   * A header without critical params passes. Otherwise every listed name must be b64 or be in the
   * target set, and the first other name fails the check. With the kind 19 empty set, only b64 is
   * accepted.
   */
  fun checkCriticalParams(header: Header): Boolean {
    header.criticalParams?.let {
      for (paramName in it) {
        if (Collections.singleton("b64").contains(paramName)
          // Internal b64 header param
          || Collections.unmodifiableSet(target as Set<String>).contains(paramName)
        ) {
          continue
        } else {
          // Encountered unknown or non-understood critical header param, abort
          return false
        }
      }
    }
    return true
  }

  /**
   * Sends onHtmlError with the message and job id over the plugin's channel, without a callback
   * for the reply.
   */
  fun reportHtmlError(error: String) {
    val job = (target as HtmlRenderCallback).printingJob
    val plugin = job.plugin
    val arguments = HashMap<String, Any?>()
    arguments["error"] = error
    arguments["job"] = job.jobId
    (plugin.b as MethodChannel).invokeMethod("onHtmlError", arguments, null)
  }

  override fun p(menu: MenuModel, item: MenuEntry) {
    val controller = target as PopupMenuController
    val handler = controller.handler
    // Clears every pending message on the handler, not only this menu's, before scheduling new
    // work.
    handler.removeCallbacksAndMessages(null)

    val shownMenus = controller.showingMenus
    val index = (0 until shownMenus.size).firstOrNull { menu === (shownMenus[it] as ShownMenu).menu } ?: -1
    // A menu that is not in the shown list is ignored.
    if (index == -1) {
      return
    }

    // The menu after this one in the shown list, or null when it is the last, is handed to the
    // posted runnable.
    val nextMenu = if (index + 1 < shownMenus.size) shownMenus[index + 1] as ShownMenu else null
    // Posting with menu as the token lets l cancel it. The work runs 200 ms later on the uptime
    // clock.
    handler.postAtTime(k0_2(2, this, nextMenu, item, menu), menu, SystemClock.uptimeMillis() + 200L)
  }

  /**
   * Response 0 reads and records the referrer, and 2 only marks it as updated. Other codes record
   * nothing, and every path except a RemoteException falls through to ending the connection.
   */
  fun handleInstallReferrer(responseCode: Int) {
    val client = target as ReferrerClient

    // Does nothing once the crash handler has flagged this object.
    if (CrashHandler.isObjectCrashing(this)) return
    try {
      if (responseCode != 0) {
        if (responseCode == 2) {
          ContextProvider.getApplicationContext()
            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("is_referrer_updated", true).apply()
        }
      } else {
        val referrerDetails: ReferrerDetails =
          try {
            client.getInstallReferrer()
          } catch (e: RemoteException) {
            // Returns at once, leaving is_referrer_updated unset, after ending the connection.
            try { client.endConnection() } catch (ex: Exception) {}
            return
          }
        val referrerUrl = referrerDetails.a.getString("install_referrer")

        // Only referrers mentioning fb or facebook are stored
        if (referrerUrl != null &&
          (referrerUrl.contains("fb") ||
              referrerUrl.contains("facebook"))
        ) {
          ContextProvider.getApplicationContext()
            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
            .putString("install_referrer", referrerUrl).apply()
        }
        // Marks the referrer as updated even when the URL was null or was not stored.
        ContextProvider.getApplicationContext()
          .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
          .putBoolean("is_referrer_updated", true).apply()
      }
      try {
        client.endConnection()
      } catch (ex: Exception) {
        // Do not crash if something goes wrong when trying to stop the connection
      }
    } catch (th: Throwable) {
      // Any failure inside is passed to the crash handler instead of propagating to the caller.
      CrashHandler.handleThrowable(this, th)
    }
  }

  /**
   * Runs as an atomic update, which may call the lambda more than once under contention, so the
   * lambda only computes a state and has no side effects.
   */
  fun setState(newState: z_2) {
    (target as MutableStateFlow<z_2>).update { oldState: z_2 ->
      if (oldState is t_2 || oldState == C_2.b) {
        // From a t_2 state or the initial C_2.b, any new state wins.
        newState
      } else if (oldState is c_2) {
        // Only replace the state with one carrying a higher version.
        if (newState.a <= oldState.a) {
          // Equal values of a keep the old state: old a 3 with new a 3 stays, while new a 4
          // replaces it.
          oldState
        } else {
          newState
        }
      } else if (oldState is p_2) {
        // A p_2 state is final, and later calls never leave it.
        oldState
      } else {
        throw NoWhenBranchMatchedException()
      }
    }
  }

  companion object {
    @JvmField
    var reflectedMethod: Method? = null

    /**
     * Returns [bytes], or an empty array when `null`, prefixed with its encoded length.
     */
    @JvmStatic
    fun prefixWithLength(bytes: ByteArray?): ByteArray {
      // Null and an empty array therefore give identical output, the encoded length 0 with no
      // bytes after it.
      val safeBytes = bytes ?: ByteArray(0)
      return com.nimbusds.jose.util.c_2.b(com.nimbusds.jose.util.c_2.n(safeBytes.size), safeBytes)
    }
  }
}
