/*
 * Drives the name check page directly through its presenter. Once the name candidates load, each
 * one is overwritten with a wrong character so every confirm fails. The first two failures start
 * the error page, and the third changes the main button's text on the page itself. The gateway
 * then marks the account frozen, and the next confirm shows the page's error view while the result
 * view stays gone.
 */
package com.alipay.watch.checkname.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alipay.watch.Steps;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.member.R;
import com.alipay.watch.member.verify.ui.CheckNameActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.MemberHandlers;

/** The name check page's rules: the third wrong name in a row asks for a parent (5032), a frozen account warns (5038). */
@RunWith(RobolectricTestRunner.class)
public class CheckNamePageTest {
    @After
    public void close() {
        Steps.closeAll();
    }

    @Test
    public void resultCodesChooseThePage() {
        MemberRun.boundWatch();
        MemberHandlers.certifyName("王小明");
        CheckNameActivity page = Steps.host(Robolectric.buildActivity(CheckNameActivity.class)).setup().get();
        CheckNamePresenter presenter = page.getPresenter();
        // The presenter fills its names asynchronously, and overwriting before they arrive would
        // leave nothing to replace, so the test waits up to 10 s.
        assertTrue(Steps.waitFor(() -> presenter.names != null && !presenter.names.isEmpty(), 10));
        // Collections.fill keeps the list's size and replaces every element, so no submitted name
        // can match.
        Collections.fill(presenter.names, "错");
        View confirm = page.findViewById(R.id.btn_confirm);

        confirm.performClick();
        assertNotNull(Steps.waitForStart("ErrorActivity", 10));
        confirm.performClick();
        assertNotNull(Steps.waitForStart("ErrorActivity", 10));
        // This third failure in a row is checked on the page's own button text rather than by a
        // started activity.
        confirm.performClick();
        TextView button = page.findViewById(R.id.btn_main);
        assertTrue(Steps.waitFor(() -> "咨询家长".contentEquals(button.getText()), 10));

        // Frozen is set only now, so the three earlier attempts see a normal account.
        MemberHandlers.setFrozen(true);
        confirm.performClick();
        View warning = page.findViewById(R.id.page_error);
        assertTrue(Steps.waitFor(() -> warning.getVisibility() == View.VISIBLE, 10));
        assertEquals(View.GONE, page.findViewById(R.id.apl_result).getVisibility());
    }
}
