/*
 * Stand-in for the outside "what is my address" server that adverts.Utils.getIPAddress asks by a
 * fixed name, which does not resolve on these machines. A small HTTP server on a loopback port:
 * it answers every GET with the address of the caller, one line of text. A run or test points the
 * JVM's http.proxyHost and http.proxyPort at it, so the request for that name lands here.
 */
package com.landalin.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class WhatIsMyAddress implements AutoCloseable {

	private final ServerSocket server;

	/** Starts on a free loopback port. */
	public WhatIsMyAddress() throws IOException {
		server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(this::serve, "what-is-my-address");
		thread.setDaemon(true);
		thread.start();
	}

	public int port() {
		return server.getLocalPort();
	}

	private void serve() {
		while (!server.isClosed()) {
			try (Socket client = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
				String line = in.readLine();
				while (line != null && !line.isEmpty()) {
					line = in.readLine();
				}
				byte[] body = (client.getInetAddress().getHostAddress() + "\n").getBytes(StandardCharsets.US_ASCII);
				OutputStream out = client.getOutputStream();
				out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\nContent-Length: " + body.length
						+ "\r\nConnection: close\r\nProxy-Connection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
				out.write(body);
				out.flush();
			} catch (IOException e) {
				// closed while waiting, or the caller hung up: serve the next one
			}
		}
	}

	@Override
	public void close() throws IOException {
		server.close();
	}
}
