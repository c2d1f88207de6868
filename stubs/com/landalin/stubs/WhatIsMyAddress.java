/*
 * Stand-in for the outside "what is my address" server that adverts.Utils.getIPAddress asks by a
 * fixed name, which does not resolve on these machines. A small HTTP server on a loopback port:
 * it answers every GET with the address of the caller, one line of text. A run or test points the
 * JVM's http.proxyHost and http.proxyPort at it, so the request for that name lands here.
 */
package com.landalin.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class WhatIsMyAddress implements AutoCloseable {

	private final HttpServer server;

	/** Starts on a free loopback port. */
	public WhatIsMyAddress() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = (exchange.getRemoteAddress().getAddress().getHostAddress() + "\n")
					.getBytes(StandardCharsets.US_ASCII);
			exchange.getResponseHeaders().set("Content-Type", "text/plain");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
