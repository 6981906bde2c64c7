/*
 * Gives a process-wide singleton, bound to the application context, that finds this device's
 * Bluetooth address, supplies a random MAC kept in the dynamic data store, and can turn the
 * adapter off. getBluetoothAddress and disable share the lazily obtained manager and adapter
 * fields, so whichever runs first fills them. The address is worked out once and then cached in a
 * field. The GATT characteristic is built at construction from fixed service and characteristic
 * UUIDs.
 */
package app.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.context.WatchApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Random;
import java.util.UUID;

public class BluetoothBeacon {
    @SuppressLint("StaticFieldLeak")
    private static BluetoothBeacon instance;
    private final Context context;
    private BluetoothManager manager;
    private BluetoothAdapter adapter;
    private volatile boolean running = false;
    private volatile boolean paused = false;
    /**
     * Read through isEnabled; disable clears it only when the adapter accepts the request.
     */
    private boolean enabled = false;
    /**
     * Cached result of getBluetoothAddress; once it is non-null, including an empty string, it is
     * never recomputed.
     */
    private String address;
    private static final UUID serviceUuid = UUID.fromString("00003802-0000-1000-8000-00805f9b34fb");
    private static final UUID characteristicUuid = UUID.fromString("00004a02-0000-1000-8000-00805f9b34fb");
    /**
     * Characteristic that peers may read, write and subscribe to for notifications, under the
     * characteristic UUID above.
     */
    private final BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(characteristicUuid,
            BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_READ
                    | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE
            | BluetoothGattCharacteristic.PERMISSION_READ);

    private final CounterHolder helper = new CounterHolder();
    private AdvertiseCallback advertiseCallback = null;

    private final SparseArray<Object> pendingByKey = new SparseArray<>();
    private final LinkedList<Object> pendingQueue = new LinkedList<>();

    private BluetoothBeacon() {
        this.context = WatchApplication.getApplication();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static BluetoothBeacon getInstance() {
        if (instance == null) {
            synchronized (BluetoothBeacon.class) {
                if (instance == null) {
                    instance = new BluetoothBeacon();
                }
            }
        }
        return instance;
    }

    /**
     * Builds six random bytes as colon-separated lowercase hex. toHexString does not pad, so a
     * byte of 10 gives "a" rather than "0a" and groups may be one digit long.
     */
    private static String generateRandomMac() {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            String s = Integer.toHexString(random.nextInt(256));
            if (i < 5) {
                builder.append(s).append(":");
            } else {
                builder.append(s);
            }
        }
        return builder.toString();
    }

    /**
     * Tries three sources in turn: the adapter, the adapter's internal service through reflection,
     * then the "bluetooth_address" secure setting. A source is replaced by the next when its value
     * is empty or ends in five zero groups, so "02:00:00:00:00:00" counts as hidden. Returns null
     * without caching when no manager or adapter can be had, so a later call retries the whole
     * chain.
     */
    public String getBluetoothAddress() {
        if (address == null) {
            if (manager == null) {
                manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                if (manager == null) {
                    DebugLog.logErrorMessage("Unable to initialize BluetoothManager.");
                    return null;
                }
            }
            // The adapter is fetched again on every computation, even when the manager was cached
            // by an earlier call.
            adapter = manager.getAdapter();
            if (adapter == null) {
                DebugLog.logErrorMessage("Unable to obtain a BluetoothAdapter.");
                return null;
            }
            address = adapter.getAddress();
            // Newer systems hide the real address; fall back to the adapter's internal service
            if (TextUtils.isEmpty(address) || address.endsWith("00:00:00:00:00")) {
                try {
                    // Failures inside the helper come back as null, which the next check treats as
                    // missing.
                    address = readAddressReflectively(adapter);
                } catch (Throwable throwable) {
                    DebugLog.logException(throwable);
                }
            }
            // Last resort: the address stored in secure settings
            if (TextUtils.isEmpty(address) || address.endsWith("00:00:00:00:00")) {
                try {
                    // If this throws, address keeps whatever the earlier steps left, possibly
                    // null.
                    address = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
                } catch (Throwable throwable) {
                    DebugLog.logException(throwable);
                }
            }
            DebugLog.logDebug("ServerAddress:" + address);
        }
        return address;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the stored MAC when there is one; otherwise it generates one, stores it and returns
     * it, so later calls get the same value. The generated value is returned only if storing it
     * succeeds. If the store component could not be obtained, putString is called on null, the
     * exception is logged and the result is "".
     */
    public String getRandomMacFromStore() {
        IDynamicDataStoreComponent dynamicDataStoreComp = null;
        String randomMac = "";
        String storedMac;
        try {
            dynamicDataStoreComp = SecurityGuardManager.getInstance(WatchApplication.getApplication()).getDynamicDataStoreComp();
            storedMac = dynamicDataStoreComp.getString("random_bluetooth_mac");
        } catch (Throwable throwable) {
            DebugLog.logException(throwable);
            storedMac = "";
        }
        try {
            if (!TextUtils.isEmpty(storedMac)) {
                return storedMac;
            }
            // Generate once and persist so the same random address is reused
            String generatedMac = generateRandomMac();
            dynamicDataStoreComp.putString("random_bluetooth_mac", generatedMac);
            randomMac = generatedMac;
        } catch (Throwable throwable) {
            DebugLog.logException(throwable);
        }
        return randomMac;
    }

    /**
     * Gets the manager and adapter as getBluetoothAddress does and returns false if either is
     * missing. Otherwise it returns the adapter's own disable result.
     */
    public boolean disable() {
        if (manager == null) {
            manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager == null) {
                DebugLog.logErrorMessage("Unable to initialize BluetoothManager.");
                return false;
            }
        }
        adapter = manager.getAdapter();
        if (adapter == null) {
            DebugLog.logErrorMessage("Unable to obtain a BluetoothAdapter.");
            return false;
        }
        boolean result = adapter.disable();
        if (result && enabled) {
            enabled = false;
        }
        return result;
    }

    /**
     * Reads the private mService field of BluetoothAdapter and calls that object's getAddress.
     * Returns null if the service is null, the result is not a String, or any reflective step
     * throws.
     */
    private static String readAddressReflectively(BluetoothAdapter adapter) {
        try {
            Field mService = BluetoothAdapter.class.getDeclaredField("mService");
            mService.setAccessible(true);
            Object bluetoothManager = mService.get(adapter);
            if (bluetoothManager == null) {
                return null;
            }
            Method getAddress = bluetoothManager.getClass().getDeclaredMethod("getAddress");
            getAddress.setAccessible(true);
            Object address = getAddress.invoke(bluetoothManager);
            if (address == null || !(address instanceof String)) {
                return null;
            }
            return (String) address;
        } catch (Throwable throwable) {
            DebugLog.logException(throwable);
        }
        return null;
    }
}
