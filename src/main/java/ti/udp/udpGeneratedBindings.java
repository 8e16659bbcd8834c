/*
 * Registers both udp prototype classes under the names that createSocket and the Socket property
 * look up.
 */
package ti.udp;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class udpGeneratedBindings {
	public static void init() {
		KrollBindings.addExternalBinding("ti.udp.UdpModule", UdpModulePrototype.class);
		KrollBindings.addExternalBinding("ti.udp.SocketProxy", SocketProxyPrototype.class);
	}
}
