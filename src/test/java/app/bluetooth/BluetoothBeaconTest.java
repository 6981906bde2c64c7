package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.alipay.watch.context.WatchApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bluetooth id: the adapter's address, or (hidden by the system) the random address kept in the secure store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplication.class)
public class BluetoothBeaconTest {
    @Test
    public void hiddenAdapterAddressFallsBackToTheStoredRandomAddress() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("02:00:00:00:00:00"); // what newer systems report
        BluetoothBeacon beacon = BluetoothBeacon.getInstance();
        assertNull(beacon.getBluetoothAddress());
        String random = beacon.getRandomMacFromStore();
        assertTrue(random, random.matches("[0-9a-f]{1,2}(:[0-9a-f]{1,2}){5}"));
        assertEquals(random, beacon.getRandomMacFromStore()); // kept, not made anew

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("A4:50:46:12:34:56");
        assertEquals("A4:50:46:12:34:56", beacon.getBluetoothAddress());
    }
}
