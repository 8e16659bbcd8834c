/*
 * Checks the ti.udp module end to end by running scripts that require it, so calls go through the
 * Rhino bindings into SocketProxy. One test sends a UTF-8 string and a byte array over loopback
 * and checks the payloads and the source port. The other checks that wrong calls reach Java as
 * Rhino script errors.
 */
package ti.udp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import org.appcelerator.kroll.KrollRuntime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.RhinoException;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.quatatra.klscontrol.EuroliteKlsControllerActivity;

@RunWith(RobolectricTestRunner.class)
public class UdpModuleTest {

	/**
	 * Starting the activity before each test sets up the app, which run() needs before it asks
	 * KrollRuntime for its instance.
	 */
	@Before
	public void startApp() {
		Robolectric.buildActivity(EuroliteKlsControllerActivity.class).setup();
	}

	/**
	 * Every script first gets the module as udp.
	 */
	private static Object run(String script) {
		return KrollRuntime.getInstance().runModule("var udp = require('ti.udp');" + script, "test.js");
	}

	private static DatagramPacket receive(DatagramSocket receiver) throws Exception {
		// 64 bytes holds the two- and four-byte payloads sent here. A longer datagram would be cut
		// to the buffer size.
		DatagramPacket packet = new DatagramPacket(new byte[64], 64);
		receiver.receive(packet);
		return packet;
	}

	@Test
	public void socketsSendStringsAndBytesFromTheirBoundPort() throws Exception {
		try (DatagramSocket receiver = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
			// After 5000 ms receive throws SocketTimeoutException, so a lost packet fails the test
			// instead of hanging it.
			receiver.setSoTimeout(5000);
			int localPort;
			// A socket is bound and closed only to learn a free port. The script then binds that
			// port, so the packet's source port is known in advance.
			try (DatagramSocket free = new DatagramSocket(0)) {
				localPort = free.getLocalPort();
			}
			String to = "host: '127.0.0.1', port: " + receiver.getLocalPort();
			// The first socket is made by createSocket and bound to the chosen port. The second is
			// made by the constructor and bound by start({}) to any free port.
			run("var s = udp.createSocket(); s.start({port: " + localPort + "});"
				+ "s.sendString({" + to + ", data: 'ON'}); s.stop();"
				+ "var b = new udp.Socket({}); b.start({});"
				+ "b.sendBytes({" + to + ", data: [181, 10, 0, 0]}); b.stop();");

			DatagramPacket text = receive(receiver);
			assertEquals("ON", new String(text.getData(), 0, text.getLength(), "UTF-8"));
			// The packet leaves from the socket that start bound, so its source is localPort.
			assertEquals(localPort, text.getPort());
			DatagramPacket bytes = receive(receiver);
			// byteValue keeps the low 8 bits, so 181 is sent as 0xb5 (-75 as a signed byte).
			assertArrayEquals(new byte[] {(byte) 0xb5, 0x0a, 0, 0},
				Arrays.copyOf(bytes.getData(), bytes.getLength()));
		}
	}

	@Test
	public void misuseIsAScriptError() {
		// With no argument, the binding rejects sendString before SocketProxy runs. The finally
		// block stops the socket even though the script throws.
		RhinoException noArgument = assertThrows(RhinoException.class,
			() -> run("var s = udp.createSocket(); s.start({}); try { s.sendString(); } finally { s.stop(); }"));
		assertTrue(noArgument.getMessage(),
			noArgument.getMessage().contains("sendString: Invalid number of arguments. Expected 1 but got 0"));

		// After stop the socket is null, so send throws IllegalStateException, which the test
		// expects to surface as a RhinoException.
		assertThrows(RhinoException.class,
			() -> run("var s = udp.createSocket(); s.start({}); s.stop(); s.sendString({host: '127.0.0.1', port: 9, data: 'x'});"));
	}
}
