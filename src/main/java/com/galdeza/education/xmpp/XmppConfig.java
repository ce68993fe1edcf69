package com.galdeza.education.xmpp;

public class XmppConfig {
	public static String serverHost = "203.0.113.10";
	public static String serverIp = "203.0.113.10";
	public static int serverPort = 5222;

	public static String conferenceDomain = "@conference.chat.example";
}
