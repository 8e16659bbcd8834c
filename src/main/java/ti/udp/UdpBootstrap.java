package ti.udp;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * Created by reflection, so it must keep a public no-argument constructor.
 */
public class UdpBootstrap implements KrollExternalModule {
	/**
	 * Registers the module's Rhino bindings the first time a script requires "ti.udp".
	 */
	public void bootstrap() {
		udpGeneratedBindings.init();
	}
}
