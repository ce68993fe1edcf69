/*
 * Keeps one shared XMPP connection in a static field. getConnection builds it and logs in on first
 * use. connect builds a TCP configuration from XmppConfig, attaches a listener, connects, logs in
 * and turns on fixed-delay automatic reconnection. disconnect closes the connection and forgets
 * it. The listener turns reconnection progress into EventReconnect posts on the default EventBus.
 */
package com.galdeza.education.xmpp;

import android.util.Log;

import de.greenrobot.event.EventBus;

import com.galdeza.education.model.eventbus.EventReconnect;

import java.io.IOException;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

public class XmppManager {
    /**
     * null means no connection; getConnection and disconnect both test for it.
     */
    public static AbstractXMPPConnection connection =null;

    /**
     * Synchronized on the class, so concurrent first calls through this method run connect only
     * once.
     */
    public static synchronized XMPPConnection getConnection() throws IOException, XMPPException, SmackException {
        if(connection ==null) connect();

        return connection;
    }

    public static void connect() throws IOException, XMPPException, SmackException {

        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();


        // The service name is the XMPP domain, while host and port say where the TCP socket goes.
        builder.setServiceName(XmppConfig.serverHost);
        builder.setHost(XmppConfig.serverIp);
        builder.setPort(XmppConfig.serverPort);


        builder.setCompressionEnabled(false);
        builder.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);



        connection = new XMPPTCPConnection(builder.build());

        // Attached before connect so the listener is in place from the first connection attempt.
        connection.addConnectionListener(new XmppConnectionListener());

        // login needs the open stream, so it must follow connect. Exceptions from either call pass
        // to the caller, and reconnection is then not configured.
        connection.connect();
        connection.login();


        ReconnectionManager manager = ReconnectionManager.getInstanceFor(connection);
        // FIXED_DELAY waits the same interval before each retry, rather than a growing one.
        manager.setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.FIXED_DELAY);
        manager.enableAutomaticReconnection();
    }

    public static void disconnect(){
        if(connection ==null) return;

        // A connection that has already dropped is not disconnected again, only forgotten.
        if (connection.isConnected()) connection.disconnect();

        // Clearing the field makes the next getConnection build a fresh connection.
        connection =null;

    }


    /** Posts reconnect events on the event bus while the connection recovers. */
    public static class XmppConnectionListener implements ConnectionListener {
        @Override
        public void connected(XMPPConnection connection) {

        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {

        }

        @Override
        public void connectionClosed() {

        }

        @Override
        public void connectionClosedOnError(Exception e) {

        }

        @Override
        public void reconnectionSuccessful() {
            // Posted once automatic reconnection has restored the connection.
            EventBus.getDefault().post( new EventReconnect(EventReconnect.Type.rejoin));
        }

        @Override
        public void reconnectingIn(int seconds) {
            // Posted before each scheduled retry. The event carries only its type; the delay in
            // seconds is only logged.
            EventBus.getDefault().post( new EventReconnect(EventReconnect.Type.reconnectin));
            Log.i("SmackUtil", "Reconnecting " + seconds);
        }

        @Override
        public void reconnectionFailed(Exception e) {
            Log.i("SmackUtil", "Reconnection failed");
        }
    }

}
