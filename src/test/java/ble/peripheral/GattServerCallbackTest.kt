/*
 * Feeds GattServerCallback events into a PeripheralServer whose callback channel sends pigeon
 * messages over a local BinaryMessenger. It then checks both the server's own state and what
 * reaches the Dart side. A handler for each callback method records the method with its decoded
 * arguments and replies with bytes 7 and 8, so reads and writes get an answer. Channel delivery
 * only happens when the main looper is idled, while the device, MTU and subscription bookkeeping
 * updates at once. Answering a client needs an opened GATT server set as the server's delegate,
 * which openServer provides.
 */
package ble.peripheral

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.os.Looper
import channels.BinaryMessenger
import codecs.StandardCodecs
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class GattServerCallbackTest {
    private val messenger = BinaryMessenger()
    private val server = PeripheralServer(BleCallbackChannel(messenger))
    private val callback = GattServerCallback(server)
    private val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
    private val characteristic = BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0)
    /**
     * This is the standard Client Characteristic Configuration descriptor UUID. It is attached to
     * the characteristic so that writes to it count as subscription changes for that
     * characteristic.
     */
    private val cccd = BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0)
    /**
     * Each entry holds the callback method name followed by its decoded arguments.
     */
    private val received = ArrayList<List<Any?>>()

    init {
        characteristic.addDescriptor(cccd)
        val codec = StandardCodecs.getCodec()
        for (method in listOf("onConnectionStateChange", "onServiceAdded", "onReadRequest", "onDescriptorReadRequest",
            "onWriteRequest", "onDescriptorWriteRequest", "onCharacteristicSubscriptionChange", "onMtuChange")) {
            // The Dart side records [method, args...] and answers with the value [7, 8].
            messenger.setMessageHandler("dev.flutter.pigeon.universal_ble.UniversalBlePeripheralCallback.$method") { message, reply ->
                received += listOf(method) + codec.decodeMessage(message) as List<*>
                // The reply is a three-item list with the value first and the other two items
                // null.
                reply.reply(codec.encodeMessage(listOf(listOf(byteArrayOf(7, 8), null, null))))
            }
        }
    }

    /**
     * Until this runs, the server has no delegate, and a read request never reaches Dart, as
     * readsAnswerTheClientWithDartsValue checks.
     */
    private fun openServer() = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!
        .openGattServer(RuntimeEnvironment.getApplication(), callback).also { server.delegate = it }

    /**
     * Runs pending main-looper work, so that queued channel messages are delivered before the
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun connectionIsStoredAnnouncedAndRemoved() {
        callback.onConnectionStateChange(device, 0, BluetoothProfile.STATE_CONNECTED)
        idle()
        assertEquals(mapOf(device.address to device), server.devices)
        // Disconnection removes the device without idling. Since nothing is idled afterwards, only
        // the connection message has been received.
        callback.onConnectionStateChange(device, 0, BluetoothProfile.STATE_DISCONNECTED)
        assertEquals(emptyMap<String, Any>(), server.devices)
        assertEquals(listOf(listOf("onConnectionStateChange", device.address, true)), received)
    }

    @Test
    fun serviceAddedReachesDartWithItsError() {
        val service = BluetoothGattService(UUID.randomUUID(), 0)
        callback.onServiceAdded(BluetoothGatt.GATT_SUCCESS, service)
        // On the Dart side a success status arrives as a null error, and a failure status arrives
        // as the error text.
        callback.onServiceAdded(BluetoothGatt.GATT_FAILURE, service)
        idle()
        val id = service.uuid.toString()
        assertEquals(listOf(listOf("onServiceAdded", id, null), listOf("onServiceAdded", id, "Adding Service failed")), received)
    }

    @Test
    fun readsAnswerTheClientWithDartsValue() {
        // With no delegate server, this read is dropped and nothing is recorded.
        callback.onCharacteristicReadRequest(device, 1, 0, characteristic)
        idle()
        assertEquals(emptyList<Any>(), received)
        val gattServer = openServer()
        // Offset 3 reaches Dart as a Long. The descriptor read also carries the UUID of its parent
        // characteristic.
        callback.onCharacteristicReadRequest(device, 2, 3, characteristic)
        callback.onDescriptorReadRequest(device, 4, 0, cccd)
        idle()
        val charId = characteristic.uuid.toString()
        assertEquals(listOf(listOf("onReadRequest", device.address, charId, 3L),
            listOf("onDescriptorReadRequest", device.address, charId, cccd.uuid.toString(), 0L)), received)
        // Both reads are answered to the client with the bytes Dart replied.
        assertEquals(2, shadowOf(gattServer).responses.count { it.contentEquals(byteArrayOf(7, 8)) })
    }

    @Test
    fun writesReachDartAndAreAnswered() {
        val gattServer = openServer()
        val descriptor = BluetoothGattDescriptor(UUID.randomUUID(), 0)
        characteristic.addDescriptor(descriptor)
        // The arguments are: not a prepared write, response needed, offset 2 and value [1].
        // Because both writes ask for a response, two responses are expected below.
        callback.onCharacteristicWriteRequest(device, 1, characteristic, false, true, 2, byteArrayOf(1))
        callback.onDescriptorWriteRequest(device, 2, descriptor, false, true, 0, byteArrayOf(3))
        idle()
        val charId = characteristic.uuid.toString()
        assertEquals(listOf("onWriteRequest", device.address, charId, 2L), received[0].take(4))
        assertArrayEquals(byteArrayOf(1), received[0][4] as ByteArray)
        assertEquals(listOf("onDescriptorWriteRequest", device.address, charId, descriptor.uuid.toString(), 0L), received[1].take(5))
        assertEquals(2, shadowOf(gattServer).responses.size)
    }

    @Test
    fun cccdWritesTrackSubscriptionsPerDevice() {
        // The CCCD write updates CccdRegistry synchronously, before any idling, even though no
        // response is requested.
        callback.onDescriptorWriteRequest(device, 1, cccd, false, false, 0, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
        assertEquals(setOf(characteristic.uuid.toString()), CccdRegistry.subscriptions[device.address])
        callback.onDescriptorWriteRequest(device, 2, cccd, false, false, 0, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)
        assertEquals(emptySet<String>(), CccdRegistry.subscriptions[device.address])
        idle()
        // Index 3 of each recorded subscription change holds the enabled flag: first enable, then
        // disable.
        assertEquals(listOf(true, false), received.map { it[3] })
    }

    @Test
    fun mtuIsStoredAndAnnounced() {
        // The MTU of 185 is stored as an Int but reaches Dart as a Long.
        callback.onMtuChanged(device, 185)
        idle()
        assertEquals(mapOf(device.address to 185), server.mtus)
        assertEquals(listOf(listOf("onMtuChange", device.address, 185L)), received)
    }
}
