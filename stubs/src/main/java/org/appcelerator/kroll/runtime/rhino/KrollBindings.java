// Stand-in for the Titanium SDK class of this name: the registry of the modules' Rhino bindings.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollProxyPrototype;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

public class KrollBindings {
	private static final Map<String, Class<? extends KrollProxyPrototype>> externalBindings = new HashMap<>();
	private static final Map<String, Function> bindings = new HashMap<>();

	public static void addExternalBinding(String name, Class<? extends KrollProxyPrototype> prototypeClass) {
		externalBindings.put(name, prototypeClass);
	}

	static Class<? extends KrollProxyPrototype> getExternalBinding(String name) {
		return externalBindings.get(name);
	}

	public static Function getProxyBinding(Context cx, Scriptable scope, String name,
			Class<? extends KrollProxyPrototype> prototypeClass) {
		Function binding = bindings.get(name);
		if (binding == null) {
			try {
				binding = prototypeClass.getDeclaredConstructor().newInstance().exportAsJSClass(scope);
			} catch (ReflectiveOperationException e) {
				throw Context.throwAsScriptRuntimeEx(e);
			}
			bindings.put(name, binding);
		}
		return binding;
	}
}
