/*
 * Checks Utils' network lookups by pointing the JVM-wide HTTP proxy properties at local sockets. A
 * stub server gives the address, a closed port gives no answer at all, and a socket that never
 * replies checks that the caller is not held longer than expected.
 */
package com.landalin.adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.landalin.stubs.WhatIsMyAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	void proxyTo(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(port));
	}

	/**
	 * The proxy properties are global to the JVM, so they are cleared after every test to keep
	 * them out of the others.
	 */
	@After
	public void noProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void addressComesFromTheServerAndALoopbackOrMissingAddressHasNoCountry() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		try (WhatIsMyAddress server = new WhatIsMyAddress()) {
			proxyTo(server.port());
			assertEquals("127.0.0.1", Utils.getIPAddress());
			assertEquals("ERROR", Utils.getCountryCode(activity));
		}
		int nobody;
		// Port 0 asks for a free port, and closing the socket at once leaves a port that nobody
		// listens on.
		try (ServerSocket free = new ServerSocket(0)) {
			nobody = free.getLocalPort();
		}
		proxyTo(nobody);
		assertEquals("ERROR", Utils.getCountryCode(activity));
	}

	@Test
	public void aServerThatNeverAnswersHoldsTheCallerOnlyForTheWait() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// The socket is bound but never accepts, so a connection reaches the backlog and then gets
		// no reply.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			proxyTo(silent.getLocalPort());
			long start = System.currentTimeMillis();
			// Running the call on another thread with a ten-second cap keeps a hung call from
			// stalling the suite. The assertion below then requires "ERROR" in under five seconds.
			String code = Executors.newSingleThreadExecutor().submit(() -> Utils.getCountryCode(activity)).get(10, TimeUnit.SECONDS);
			assertEquals("ERROR", code);
			assertTrue(System.currentTimeMillis() - start < 5000);
		}
	}
}
