/*
 * Receives the platform's GATT server events, keeps the server's shared per-device state current,
 * and defers further work by posting tasks to the server's handler. Connected devices live in
 * server.devices and negotiated MTUs in server.mtus, both keyed by device address and changed only
 * while holding a lock on that map. Descriptor subscriptions go to CccdRegistry.subscriptions
 * under its own lock. Read and write requests are wrapped in tasks carrying the request id and
 * posted, so none is answered inside the callback itself.
 */
package ble.peripheral

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import androidx.camera.camera2.impl.f_2
import dispatch.TaskRunnable
import events.ConnectionEvent
import java.util.Arrays

class GattServerCallback (val server: PeripheralServer) : BluetoothGattServerCallback() {

    override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
        super.onConnectionStateChange(device, status, newState)
        // Only the connected and disconnected states are handled; connecting and disconnecting
        // changes do nothing beyond the super call.
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                // The device is stored before the ConnectionEvent is posted, so the posted task
                // can already find it by address; a reconnect with the same address replaces the
                // entry.
                synchronized(server.devices) {
                    server.devices[device.address] = device
                }
                server.handler.post(ConnectionEvent(3, server, device))
                PeripheralServer.handleConnectionState(server, device, status, newState)
            }

            BluetoothProfile.STATE_DISCONNECTED -> {
                synchronized(server.devices) {
                    // No connection event is posted on disconnect, only the shared
                    // handleConnectionState call.
                    server.devices.remove(device.address)
                }
                PeripheralServer.handleConnectionState(server, device, status, newState)
            }
        }
    }

    override fun onServiceAdded(status: Int, service: BluetoothGattService) {
        super.onServiceAdded(status, service)
        // A null message means success; any other status becomes the fixed failure text.
        server.handler.post(TaskRunnable(server, service, if (status == BluetoothGatt.GATT_SUCCESS) null else "Adding Service failed", 20))
    }

    override fun onCharacteristicReadRequest(
        device: BluetoothDevice,
        requestId: Int,
        offset: Int,
        characteristic: BluetoothGattCharacteristic
    ) {
        super.onCharacteristicReadRequest(device, requestId, offset, characteristic)
        // Characteristic reads are dropped while no delegate is set, so no task is posted for
        // them.
        if (server.delegate == null) return
        server.handler.post(ReadRequestTask(server, device, characteristic, offset, requestId, 1))
    }

    override fun onCharacteristicWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        characteristic: BluetoothGattCharacteristic,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray
    ) {
        super.onCharacteristicWriteRequest(
            device,
            requestId,
            characteristic,
            preparedWrite,
            responseNeeded,
            offset,
            value
        )
        server.handler.post(
            CharacteristicWriteTask(
                server,
                device,
                characteristic,
                offset,
                value,
                responseNeeded,
                requestId
            )
        )
    }

    override fun onDescriptorReadRequest(
        device: BluetoothDevice,
        requestId: Int,
        offset: Int,
        descriptor: BluetoothGattDescriptor
    ) {
        super.onDescriptorReadRequest(device, requestId, offset, descriptor)
        server.handler
            .post(ReadRequestTask(server, device, descriptor, offset, requestId, 0))
    }

    override fun onDescriptorWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        descriptor: BluetoothGattDescriptor,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray?
    ) {
        super.onDescriptorWriteRequest(
            device,
            requestId,
            descriptor,
            preparedWrite,
            responseNeeded,
            offset,
            value
        )
        // The value is stored on the descriptor first, whatever its UUID and whether or not a
        // response is needed.
        descriptor.value = value
        // Client Characteristic Configuration Descriptor: tracks notification/indication subscriptions.
        if (descriptor.uuid.toString().lowercase() == "00002902-0000-1000-8000-00805f9b34fb") {
            // This is true only for an exact match of the notification or indication enable bytes;
            // the disable value, any other bytes or null give false.
            val enable =
                Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, value) ||
                        Arrays.equals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, value)
            val characteristicId: String =
                descriptor.characteristic.uuid.toString()
            // The posted task runs later on the handler, while the registry below is updated
            // before this method returns.
            device.address?.let { deviceId ->
                server.handler.post(
                    NotifyStateTask(
                        server,
                        deviceId,
                        characteristicId,
                        enable,
                        device
                    )
                )
                synchronized(
                    CccdRegistry.subscriptions
                ) {
                    // Each device's set is created on first use. A disable removes the
                    // characteristic but leaves a possibly empty set in place, and a repeated
                    // enable adds nothing new.
                    CccdRegistry.subscriptions
                        .getOrPut(deviceId) { mutableSetOf() }
                        .let {
                            if (enable) {
                                it.add(characteristicId)
                            } else {
                                it.remove(characteristicId)
                            }
                        }
                }

            }
        }
        // Writes that need no response are not forwarded, apart from the subscription handling
        // above.
        if (responseNeeded) {
            server.handler.post(
                DescriptorWriteTask(
                    server,
                    device,
                    descriptor,
                    offset,
                    value,
                    requestId
                )
            )
        }
    }

    override fun onMtuChanged(device: BluetoothDevice?, mtu: Int) {
        super.onMtuChanged(device, mtu)
        // A null device or address is ignored; otherwise the newest MTU overwrites any earlier
        // value for that address before the task is posted.
        device?.let {
            device.address?.let { deviceId ->
                synchronized(server.mtus) {
                    server.mtus[deviceId] = mtu
                }
                server.handler.post(f_2(server, deviceId, mtu, 4))
            }
        }
    }

}
