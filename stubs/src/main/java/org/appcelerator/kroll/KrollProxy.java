// Stand-in for the Titanium SDK class of this name: the Java object behind a script object.
package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class KrollProxy implements KrollProxySupport {
	public KrollProxy(TiContext tiContext) {
	}

	public static KrollProxy createDeprecatedProxy(Class<? extends KrollProxy> proxyClass, Scriptable rhinoObject,
			Object[] args, String creationUrl) {
		try {
			return proxyClass.getConstructor(TiContext.class).newInstance(new TiContext());
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}
}
