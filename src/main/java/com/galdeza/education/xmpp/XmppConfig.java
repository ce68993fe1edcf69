/*
 * Holds the XMPP host, service name, port and conference domain that XmppManager reads whenever it
 * builds a new connection.
 */
package com.galdeza.education.xmpp;

import com.galdeza.education.AppConstants;

public class XmppConfig {
	public static String serverHost = AppConstants.backendHost("203.0.113.10");
	public static String serverIp = AppConstants.backendHost("203.0.113.10");
	public static int serverPort = 5222;

	public static String conferenceDomain = "@conference.chat.example";
}
