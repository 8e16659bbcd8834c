// Stand-in for the Titanium SDK class of this name: a Rhino object that holds its Java proxy.
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.IdScriptableObject;

public abstract class Proxy extends IdScriptableObject {
	protected KrollProxySupport proxy;

	public KrollProxySupport getProxy() {
		return proxy;
	}
}
