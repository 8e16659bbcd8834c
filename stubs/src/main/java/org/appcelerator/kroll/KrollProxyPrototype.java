// Stand-in for the Titanium SDK class of this name: the Rhino prototype that generated bindings extend.
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

public class KrollProxyPrototype extends Proxy {
	private static KrollProxyPrototype proxyPrototype;

	protected boolean isModule;

	public static KrollProxyPrototype getProxyPrototype() {
		if (proxyPrototype == null) {
			proxyPrototype = new KrollProxyPrototype();
		}
		return proxyPrototype;
	}

	public Scriptable getRhinoObject() {
		return this;
	}

	protected int getMaxPrototypeId() {
		return 0;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
		return KrollProxy.createDeprecatedProxy(KrollProxy.class, getRhinoObject(), args, creationUrl);
	}

	/** Makes this prototype the shared one of its binding and returns the binding's constructor. */
	public Function exportAsJSClass(Scriptable scope) {
		return exportAsJSClass(getMaxPrototypeId(), scope, false);
	}

	protected Object jsConstructor(Scriptable scope, Object[] args) {
		try {
			KrollProxyPrototype object = getClass().getDeclaredConstructor().newInstance();
			object.setParentScope(scope);
			object.proxy = object.createProxy(null, args);
			return object;
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}

	@Override
	protected Object getInstanceIdValue(int id) {
		return getInstanceIdValue(id, this);
	}

	protected Object getInstanceIdValue(int id, Scriptable start) {
		return super.getInstanceIdValue(id);
	}

	@Override
	protected void setInstanceIdValue(int id, Object value) {
		setInstanceIdValue(id, this, value);
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value) {
		super.setInstanceIdValue(id, value);
	}

	@Override
	public String getClassName() {
		return "KrollProxy";
	}
}
