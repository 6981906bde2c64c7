package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/** Rules under the pay code and collect money: the code the watch shows is the server's, incomes are polled once each. */
@RunWith(RobolectricTestRunner.class)
public class IncomeManagerTest {

    @After
    public void stop() {
        IncomeManager.getInstance().stop();
        Gateway.stop();
    }

    @Test
    public void payCodeIsTheServersOneTimeCodeAndTheCollectCodeCarriesIt() throws Exception {
        PayRun.boundWatch("0.00", "30.00");
        long now = System.currentTimeMillis() / 1000L;
        String otp = OtpManager.getInstance().getOtp(null);
        assertTrue(otp.equals(PayHandlers.otp(PayRun.SEED, now)) || otp.equals(PayHandlers.otp(PayRun.SEED, now + 1)));
        assertEquals(16, otp.length());
        String collect = OtpManager.getInstance().generateOtp();
        long seconds = Long.parseLong(collect.substring(collect.length() - 10));
        assertEquals("CHANGECODE_SQ0" + PayHandlers.otp(PayRun.SEED, seconds - 10000000L).substring(2) + seconds, collect);
    }

    @Test
    public void eachIncomeToTheShownCodeIsTakenOnce() throws Exception {
        PayRun.boundWatch("0.00", "30.00");
        String code = OtpManager.getInstance().generateOtp();
        IncomeManager incomes = IncomeManager.getInstance();
        incomes.reset();
        incomes.start(0, 200);
        PayHandlers.payIn(code, "1.00", "2");
        PayHandlers.payIn("someone-else", "9.00", "1");
        PayHandlers.payIn(code, "2.00", "5");
        IncomeRecord[] first = new IncomeRecord[2];
        assertTrue(Steps.waitFor(() -> first[0] != null || (first[0] = incomes.takeRecord()) != null, 10));
        assertTrue(Steps.waitFor(() -> (first[1] = incomes.takeRecord()) != null, 10));
        assertEquals("1.00", first[0].getTitle());
        assertEquals("2", first[0].getSubtitle());
        assertEquals("2.00", first[1].getTitle());
        Steps.waitFor(() -> false, 1);
        assertNull(incomes.takeRecord());
    }
}
