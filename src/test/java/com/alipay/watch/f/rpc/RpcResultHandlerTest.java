/*
 * Shows that after MockPointApi is passed to x.a for RpcAction, a member point facade call built
 * by the RPC factory answers with three point certificates, with no gateway started in this test.
 */
package com.alipay.watch.f.rpc;

import static org.junit.Assert.assertEquals;

import com.alipay.android.phone.mrpc.core.x;
import com.alipay.payinnovation.biz.rpc.mobilegw.alipaymember.MemberPointFacade;
import com.alipay.payinnovation.core.model.alipaymember.PointHomeRes;
import com.alipay.payinnovation.core.model.alipaymember.PointQueryHomeReq;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.point.rpc.MockPointApi;

import gateway.client.framework.service.annotation.rpc.RpcAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A result that a try-out interceptor sets wins: the facade call answers with no gateway running. */
@RunWith(RobolectricTestRunner.class)
public class RpcResultHandlerTest {
    @After
    public void clear() {
        // Passes null for the same RpcAction key after each test, undoing what the test set.
        x.a(RpcAction.class, null);
    }

    @Test
    public void interceptorResultWinsWithoutTheNetwork() {
        x.a(RpcAction.class, new MockPointApi());
        PointHomeRes res = new RpcServiceFactory().createService(MemberPointFacade.class).queryHomePage(new PointQueryHomeReq());
        assertEquals(3, res.pointCertList.size());
        // The third certificate's id is compared with a fixed value from the mock's data, so the
        // order of the list matters.
        assertEquals("N_7570278544", res.pointCertList.get(2).logicCertId);
    }
}
