/*
 * Sends one text command to a Bluetooth LE device and passes back what it notifies. send drops any
 * earlier connection, stores the text and calls connectGatt; the GATT callback then runs in a
 * fixed order: a successful connect starts service discovery, discovery picks a writable and a
 * notifying characteristic, the notification descriptor is written if present, and its completion
 * triggers the data write. The write result goes to onSendSuccess or onSendError, and each
 * notification reaches onReceiveResponse as UTF-8 text. gatt, writeCharacteristic and data are
 * shared between send, release and these callbacks.
 */
package com.dalribex.template.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.zalleria.library.util.LogUtil;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 通过低功耗蓝牙（GATT）给车载蓝牙盒子发一条命令：连接设备，发现服务，打开可通知特征的通知，
 * 把数据写入可写特征；盒子通知回来的数据交给onReceiveResponse。回调在蓝牙线程上执行。
 */
public class BleSender {

    private static final String TAG = "BleSender";

    /** 打开通知用的描述符（Client Characteristic Configuration） */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private Context context;
    private BleCallback callback;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Text held from send until write runs in a later callback; the next send replaces it.
     */
    private String data;

    public interface BleCallback {
        void onSendSuccess();

        void onSendError();

        void onReceiveResponse(String data);
    }

    public BleSender(Context context, BleCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 连接address对应的设备并写入data。上一次的连接先断开。
     */
    public void send(String address, String data) {
        // Closing the old connection first keeps one GATT client at a time and clears
        // writeCharacteristic, so discovery for the new device chooses afresh.
        release();
        this.data = data;
        try {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothDevice device = manager.getAdapter().getRemoteDevice(address);
            // autoConnect false asks for a direct connection; TRANSPORT_LE forces the LE transport
            // on dual-mode devices.
            gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } catch (Exception e) {
            LogUtil.d(TAG, "connect failed: " + e);
        }
        // An exception, such as an address getRemoteDevice rejects, or a null from connectGatt
        // leaves gatt null; the error is then reported at once, since no connection callback will
        // follow.
        if (gatt == null) {
            callback.onSendError();
        }
    }

    /**
     * 断开并关闭当前连接
     */
    public void release() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        // Cleared even when there was no connection, so the next discovery can choose a new
        // writable characteristic.
        writeCharacteristic = null;
    }

    private void write(BluetoothGatt g) {
        // Encodes the stored text as UTF-8, the same charset used to decode replies in
        // onCharacteristicChanged.
        writeCharacteristic.setValue(data.getBytes(StandardCharsets.UTF_8));
        // A false return means the write was not queued, so no onCharacteristicWrite will follow
        // and the error is reported here instead.
        if (!g.writeCharacteristic(writeCharacteristic)) {
            callback.onSendError();
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            LogUtil.d(TAG, "onConnectionStateChange status=" + status + ", newState=" + newState);
            // Discovery starts only after a successful connect. A failed status reports an error,
            // while a disconnect that arrives with GATT_SUCCESS reports nothing.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                if (!g.discoverServices()) {
                    callback.onSendError();
                }
            } else if (status != BluetoothGatt.GATT_SUCCESS) {
                callback.onSendError();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                callback.onSendError();
                return;
            }
            BluetoothGattCharacteristic notifyCharacteristic = null;
            // Scans every characteristic of every service; the first match of each kind in service
            // order wins, and one characteristic can serve as both.
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int properties = c.getProperties();
                    if (writeCharacteristic == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        writeCharacteristic = c;
                    }
                    if (notifyCharacteristic == null && (properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                            | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                        notifyCharacteristic = c;
                    }
                }
            }
            // Without a writable characteristic there is nothing to send to, so a device offering
            // only a notifying one ends here with an error.
            if (writeCharacteristic == null) {
                callback.onSendError();
                return;
            }
            BluetoothGattDescriptor descriptor = null;
            if (notifyCharacteristic != null) {
                g.setCharacteristicNotification(notifyCharacteristic, true);
                // If the descriptor is absent, notifications are enabled only on this side and the
                // data is written straight away.
                descriptor = notifyCharacteristic.getDescriptor(CLIENT_CONFIG);
            }
            // 一次只能有一个GATT操作：有描述符时先打开通知，写完描述符再写数据
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // If the descriptor write cannot be queued, the data is written anyway rather than
                // waiting for an onDescriptorWrite that will not come.
                if (!g.writeDescriptor(descriptor)) {
                    write(g);
                }
            } else {
                write(g);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // Writes the data whatever the descriptor status, so a failed descriptor write does
            // not stop the command from being sent.
            write(g);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // Reports the write outcome only; the connection stays open, so notifications can
            // still arrive until release or the next send.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onSendSuccess();
            } else {
                callback.onSendError();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            // Each notification is decoded and delivered on its own; a reply split over several
            // notifications reaches the callback in pieces.
            if (value != null) {
                callback.onReceiveResponse(new String(value, StandardCharsets.UTF_8));
            }
        }
    };
}
