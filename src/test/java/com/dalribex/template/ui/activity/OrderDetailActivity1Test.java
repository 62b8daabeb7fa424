package com.dalribex.template.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalribex.template.Host;
import com.dalribex.template.R;
import com.dalribex.template.session.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

import backend.BackendServer;

/** The order in use (o110, car v2) and its car control against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivity1Test {

    private static final String BOX_MAC = "00:11:22:33:44:55";
    /**
     * Stored by carBox and expected, byte for byte, as what the box receives.
     */
    private static final String OPEN_DOOR_DATA = "015|O|8866";

    private BackendServer server;
    /** The car's Bluetooth box, once the app has connected to it. */
    private BluetoothGatt box;
    /**
     * Set inside the connection interceptor; null until the app connects.
     */
    private BluetoothGattCharacteristic boxCharacteristic;

    @Before
    public void setUp() throws Exception {
        server = Host.backend();
        // Logged in as customer 1001, who holds order o110.
        Host.logIn(server, "13800000000", "123456");
    }

    /** Opens the order the way the order list does and waits for its detail. */
    private static OrderDetailActivity1 openDetail(String orderId) throws Exception {
        // Opened from a plain activity. The started detail screen is then built by
        // Host.nextStarted.
        OrderDetailActivity1.open(Robolectric.setupActivity(Activity.class), orderId, false);
        OrderDetailActivity1 detail = (OrderDetailActivity1) Host.nextStarted();
        // A non-empty car model text marks the detail reply as loaded.
        Host.waitUntil(() -> detail.carModelText.getText().length() > 0);
        return detail;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Runs the clock on until the car-control popup shows the text. */
    private static void waitForPopup(String text) throws Exception {
        Host.waitUntil(() -> {
            // Each poll moves the main looper on by 100 ms, so delayed steps run while the test
            // waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getText gives a CharSequence, hence contentEquals rather than equals.
            return popup() != null && text.contentEquals(((TextView) popup().getContentView().findViewById(R.id.tip)).getText());
        });
    }

    /**
     * The car's Bluetooth box under its stored MAC: on a connection it offers one service whose
     * characteristic takes writes and sends notifications. The car's Bluetooth name, MAC and door
     * data are stored (no screen in this tree saves them) and the phone's Bluetooth is on.
     */
    private BluetoothDevice carBox() {
        UserPrefs.saveBleName("EVBOX-V2");
        UserPrefs.saveBtMac(BOX_MAC);
        UserPrefs.saveBleOpenDoor(OPEN_DOOR_DATA);
        UserPrefs.saveBondCloseDoor("015|C|8866");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(BOX_MAC);
        shadowOf(device).setName("EVBOX-V2");
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            boxCharacteristic = new BluetoothGattCharacteristic(UUID.randomUUID(),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            // 0x2902 is the standard Client Characteristic Configuration descriptor, which turning
            // on notifications writes to.
            boxCharacteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(boxCharacteristic);
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(boxCharacteristic);
            box = gatt;
            gatt.connect();
        });
        return device;
    }

    /** Taps 开锁 and lets the scan find the box; gives what the box received. */
    private String unlockOverBluetooth(OrderDetailActivity1 detail, BluetoothDevice device) throws Exception {
        detail.findViewById(R.id.tv_open).performClick();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The scan must have started before a result is delivered. getSingleLeScanCallback expects
        // exactly one callback.
        Host.waitUntil(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        // With an empty scan record, the app can only match the box by the device itself.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -60, new byte[0]);
        Host.waitUntil(() -> box != null && shadowOf(box).getLatestWrittenBytes() != null);
        return new String(shadowOf(box).getLatestWrittenBytes(), StandardCharsets.UTF_8);
    }

    private String doors() {
        // Car index 1 in the server data is the car of order o110.
        return server.data.getJSONArray("cars").getJSONObject(1).getString("doors");
    }

    @Test
    public void showsTheOrdersCarAndPlate() throws Exception {
        OrderDetailActivity1 detail = openDetail("o110");
        assertEquals("比亚迪秦   京A10001", detail.carModelText.getText().toString());
        // The gap between the two codes is a full-width space (U+3000).
        assertTrue(Host.texts(detail.getWindow().getDecorView()).contains("开锁码：8866　锁门码：##"));
    }

    @Test
    public void aPhoneWithoutBluetoothShowsTheOrderToo() throws Exception {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertEquals("比亚迪秦   京A10001", openDetail("o110").carModelText.getText().toString());
    }

    @Test
    public void unlockAndLockOverTheNetwork() throws Exception {
        OrderDetailActivity1 detail = openDetail("o110");
        detail.findViewById(R.id.tv_open).performClick();
        waitForPopup("开锁成功");
        assertEquals("open", doors());
        // The popup covers the screen until it closes itself.
        Host.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The lock button is tapped only after the popup is gone, since the popup covers it.
            return !popup().isShowing();
        });

        detail.findViewById(R.id.tv_close).performClick();
        waitForPopup("锁门成功");
        assertEquals("locked", doors());
    }

    @Test
    public void refusalShowsTheServersMessage() throws Exception {
        OrderDetailActivity1 detail = openDetail("o110");
        // The order was returned elsewhere meanwhile: the server no longer controls its car.
        server.data.getJSONArray("orders").getJSONObject(1).put("orderstatus", "20");
        detail.findViewById(R.id.tv_open).performClick();
        waitForPopup("订单不在用车中");
        // The refused unlock leaves the car's doors as they were.
        assertEquals("locked", doors());
    }

    @Test
    public void bluetoothSendsTheStoredOpenDoorData() throws Exception {
        BluetoothDevice device = carBox();
        OrderDetailActivity1 detail = openDetail("o110");
        assertEquals(OPEN_DOOR_DATA, unlockOverBluetooth(detail, device));
        // The box answers that the doors are open.
        byte[] answer = "015|T|0".getBytes(StandardCharsets.UTF_8);
        boxCharacteristic.setValue(answer);
        // Calls the app's GATT callback directly, as a notification from the box would.
        shadowOf(box).getGattCallback().onCharacteristicChanged(box, boxCharacteristic, answer);
        waitForPopup("开锁成功");
        // The unlock went over Bluetooth only, so the server's doors are still locked.
        assertEquals("locked", doors());
    }

    @Test
    public void bluetoothTimeOutFallsBackToTheNetwork() throws Exception {
        BluetoothDevice device = carBox();
        OrderDetailActivity1 detail = openDetail("o110");
        assertEquals(OPEN_DOOR_DATA, unlockOverBluetooth(detail, device));
        // The box never answers: after the Bluetooth time-out the server opens the car.
        waitForPopup("开锁成功");
        // Only the network path sets the server's doors to open.
        assertEquals("open", doors());
    }
}
