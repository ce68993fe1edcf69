package com.galdeza.education.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galdeza.education.AppConstants;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ProductInfo;
import com.galdeza.education.model.eventbus.EventPayment;
import com.sun.net.httpserver.HttpServer;

import backend.PayHandler;

import de.greenrobot.event.EventBus;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    private HttpServer server;
    private EventPayment received;

    public void onEvent(EventPayment event) {
        received = event;
    }

    @Before
    public void setUp() throws Exception {
        AccountSession.instance = null;
        PreferenceHelper.instance = null;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        PayHandler.register(server);
        server.start();
        System.setProperty(AppConstants.BACKEND, "http://127.0.0.1:" + server.getAddress().getPort());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
        System.clearProperty(AppConstants.BACKEND);
    }

    @Test
    public void alipayPaymentLeftUnpaidPostsTheFailureEvent() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductInfo product = new ProductInfo("Lesson 1", "p1", 300);
        product.setChoiceId("single");
        String order = new PayManager(activity).pay(product, activity);
        assertFalse(order.isEmpty());
        for (int i = 0; i < 200 && received == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(received);
        assertEquals("500", received.getResultStatus());
    }
}
