/*
 * Returns fixed JSON replies for four member-point operation types, chosen by the operation name;
 * the request arguments are ignored.
 */
package com.alipay.watch.point.rpc;

import com.alipay.watch.f.rpc.RpcResultHandler;

// Canned responses for the member point RPC operations
public class MockPointApi extends RpcResultHandler {
    @Override
    protected String resolveTemplate(String operationType, Object[] request) {
        switch (operationType) {
            case "alipay.mobile.payinnovation.alipaymember.queryHomePage":
                // Home page with three pending point certificates, each worth 5 points.
                return "{\"balance\":0,\"openStatus\":true,\"pointCertList\":[{\"id\":7570276895,\"logicCertId\":\"N_7570276895\",\"producePoint\":5,\"realPoint\":0,\"status\":\"I\",\"userId\":\"2088000000000001\",\"willExpire\":false},{\"id\":7570278543,\"logicCertId\":\"N_7570278543\",\"producePoint\":5,\"realPoint\":0,\"status\":\"I\",\"userId\":\"2088000000000001\",\"willExpire\":false},{\"id\":7570278543,\"logicCertId\":\"N_7570278544\",\"producePoint\":5,\"realPoint\":0,\"status\":\"I\",\"userId\":\"2088000000000001\",\"willExpire\":false}],\"success\":true}";
            case "alipay.mobile.payinnovation.alipaymember.claimPointCert":
                return "{\"balance\":15,\"openStatus\":true,\"success\":true,\"successCertIds\":[\"N_7570276895\",\"N_7570278543\",\"N_7570278544\"]}";
            case "alipay.mobile.payinnovation.alipaymember.querySignInPoints":
                // A not-yet-signed-in status offering 1 point, so QuerySignInTask takes its
                // showSignInStatus branch.
                return "{\"currentDate\":1704704358618,\"currentSignin\":false,\"openStatus\":true,\"signinPoint\":1,\"signinSumDay\":0,\"success\":true}";
            case "alipay.mobile.payinnovation.alipaymember.signIn":
                // A successful sign-in with a one-day streak.
                return "{\"currentDate\":1704704391060,\"currentSigninStatus\":true,\"openStatus\":true,\"signinSumDay\":1,\"success\":true}";
            default:
                break;
        }
        // Any other operation gets null.
        return null;
    }

}
