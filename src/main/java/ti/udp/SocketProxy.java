package ti.udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class SocketProxy extends KrollProxy
{
	private DatagramSocket socket;
	private int port;

	/**
	 * Created through createDeprecatedProxy from SocketProxyPrototype.
	 */
	public SocketProxy(TiContext tiContext)
	{
		super(tiContext);
	}

	/**
	 * Binds to the local port args.port, or any free port when absent. Sends that name no port go
	 * to the bound port.
	 */
	public void start(HashMap args) throws IOException
	{
		// A missing args.port gives 0, which lets the system pick any free local port.
		socket = new DatagramSocket(port(args, 0));
		// Read back from the socket because with port 0 the chosen port is only known after
		// binding.
		port = socket.getLocalPort();
	}

	public void sendString(HashMap args) throws IOException
	{
		// Any data value is sent as its toString() text in UTF-8, so the number 5 goes out as the
		// single character "5".
		send(args, args.get("data").toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * args.data is an array of numbers; each one is sent as one byte.
	 */
	public void sendBytes(HashMap args) throws IOException
	{
		Object[] data = (Object[]) args.get("data");
		byte[] bytes = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			// byteValue keeps only the low 8 bits, so 181 becomes (byte) 0xb5 and 256 becomes 0.
			bytes[i] = ((Number) data[i]).byteValue();
		}
		send(args, bytes);
	}

	public void stop()
	{
		if (socket != null) {
			socket.close();
			// Cleared so that a later send throws IllegalStateException and a second stop does
			// nothing.
			socket = null;
		}
	}

	private void send(HashMap args, byte[] bytes) throws IOException
	{
		if (socket == null) {
			throw new IllegalStateException("Socket is not started");
		}
		InetAddress host = InetAddress.getByName((String) args.get("host"));
		socket.send(new DatagramPacket(bytes, bytes.length, host, port(args, port)));
	}

	private static int port(HashMap args, int absent)
	{
		Object port = args.get("port");
		// A port that is not a Number throws ClassCastException.
		return port == null ? absent : ((Number) port).intValue();
	}
}
