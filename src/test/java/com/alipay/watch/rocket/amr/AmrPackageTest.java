package com.alipay.watch.rocket.amr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.watch.context.WatchApplication;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.gateway.GameHandlers;

/**
 * A downloaded mini-program package is kept only when its bytes match the Content-MD5 the server sent
 * (the package server of the gateway stand-in needs no gateway).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplication.class)
public class AmrPackageTest {
    private HttpServer liar;

    /** The downloader is a process singleton that makes its folders once; each test is a new app with new folders. */
    @Before
    public void packageFolders() {
        new java.io.File(AmrPathUtils.getTmpDirPath()).mkdirs();
        new java.io.File(AmrPathUtils.getFilesDirPath()).mkdirs();
    }

    @After
    public void stop() {
        if (liar != null) {
            liar.stop(0);
        }
    }

    private static boolean waitForFile(String appId, String url) throws InterruptedException {
        for (int i = 0; i < 30 && !AmrPathUtils.isAmrFileExisted(appId, url); i++) {
            Thread.sleep(100);
        }
        return AmrPathUtils.isAmrFileExisted(appId, url);
    }

    @Test
    public void packageIsKeptOnlyWhenItsMd5Matches() throws Exception {
        byte[] pkg = "mini program package".getBytes("UTF-8");
        String url = GameHandlers.publishMiniProgram("bound_all_apps", "2021000000000001", "demo", pkg, "forceUpdate");
        assertTrue(AmrDownloader.getInstance().download("2021000000000001", url));
        assertTrue(waitForFile("2021000000000001", url));
        assertArrayEquals(pkg, Files.readAllBytes(new File(AmrPathUtils.getFullFilePath("2021000000000001", url)).toPath()));

        // a server whose Content-MD5 does not match the bytes it sends
        liar = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        liar.createContext("/", ex -> {
            ex.getResponseHeaders().set("Content-MD5", "00000000000000000000000000000000");
            ex.sendResponseHeaders(200, pkg.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(pkg);
            }
        });
        liar.start();
        String badUrl = "http://127.0.0.1:" + liar.getAddress().getPort() + "/pkg.amr";
        assertTrue(AmrDownloader.getInstance().download("2021000000000002", badUrl));
        assertFalse(waitForFile("2021000000000002", badUrl));
    }
}
