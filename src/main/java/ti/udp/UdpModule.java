/*
 * Kroll module object for the UDP binding; the module prototype's createProxy builds it.
 */
package ti.udp;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class UdpModule extends KrollModule
{
	public UdpModule(TiContext tiContext)
	{
		super(tiContext);
	}
}
