// Stand-in for the Titanium SDK class of this name: makes script objects from registered bindings.
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class ProxyFactory {
	public static Scriptable createRhinoProxy(Context cx, Scriptable scope, String name, Object[] args) {
		return KrollBindings.getProxyBinding(cx, scope, name, KrollBindings.getExternalBinding(name))
				.construct(cx, scope, args);
	}
}
