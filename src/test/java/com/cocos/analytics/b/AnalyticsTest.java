/*
 * Robolectric tests of the analytics path. Each launches AppActivity, serves one fixed status from
 * a local HTTP server and runs a heartbeat and an upload directly. It then checks what reached the
 * server and how many records f still holds. Sharing package b lets the tests call the
 * package-private f.c() and read the queue's field c.
 */
package com.cocos.analytics.b;

import static org.junit.Assert.*;

import com.cocos.analytics.CAAgent;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private HttpServer server;
    private volatile String upload;

    // Launches the app, serves status on the manifest's port, then runs the heartbeat and
    // the check-and-upload bodies of CAAgent's queue.
    private void heartbeatAndUpload(boolean inBackground, int status) throws Exception {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        if (inBackground) {
            app.pause();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", new URL(CAAgent.sharedInstance().getServerUrl()).getPort()), 0);
        server.createContext("/", exchange -> {
            // Written on the server's thread and read by the test thread, hence volatile; it stays
            // null when no request arrives.
            upload = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        // CAAgent.c is private, so reflection fetches the queue that init built.
        Field field = CAAgent.class.getDeclaredField("c");
        field.setAccessible(true);
        a queue = (a) field.get(CAAgent.sharedInstance());
        // Calls the same statics that the Runnables c and b run, so no scheduled tick is awaited.
        a.sendHeartbeat(queue);
        a.checkAndUploadLog(queue);
        if (queue.c != null) {
            queue.c.get(10, TimeUnit.SECONDS);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void heartbeatIsUploadedThenRemovedFromTheStore() throws Exception {
        heartbeatAndUpload(false, 200);
        JSONObject event = new JSONArray(upload).getJSONObject(0);
        assertEquals("heartbeat", event.getString("name"));
        assertEquals("com.hz.gdczz", event.getString("packageName"));
        assertEquals(0, f.c());
    }

    @Test
    public void failedUploadKeepsTheRecords() throws Exception {
        heartbeatAndUpload(false, 500);
        assertNotNull(upload);
        // One record, the single heartbeat, kept because 500 is not 200.
        assertEquals(1, f.c());
    }

    @Test
    public void noHeartbeatInTheBackground() throws Exception {
        heartbeatAndUpload(true, 200);
        assertNull(upload);
        assertEquals(0, f.c());
    }
}
