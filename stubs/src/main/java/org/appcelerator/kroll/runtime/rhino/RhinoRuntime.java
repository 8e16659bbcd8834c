// Stand-in for the Titanium SDK class of this name: runs scripts on Rhino, with a global require().
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class RhinoRuntime extends KrollRuntime {
	private static ScriptableObject globalScope;

	private final Map<String, Class<? extends KrollExternalModule>> externalModules = new HashMap<>();
	private final Set<String> bootstrapped = new HashSet<>();

	public static Scriptable getGlobalScope() {
		return globalScope;
	}

	public void addExternalModule(String id, Class<? extends KrollExternalModule> moduleClass) {
		externalModules.put(id, moduleClass);
	}

	@Override
	protected void initRuntime() {
		Context cx = Context.enter();
		try {
			globalScope = cx.initStandardObjects();
			ScriptableObject.defineProperty(globalScope, "require", new LambdaFunction(globalScope, "require", 1,
					(c, scope, thisObj, args) -> require(c, scope, Context.toString(args[0]))),
					ScriptableObject.DONTENUM);
		} finally {
			Context.exit();
		}
	}

	private Object require(Context cx, Scriptable scope, String id) {
		Class<? extends KrollExternalModule> moduleClass = externalModules.get(id);
		KrollModuleInfo info = KrollModule.getCustomModuleInfo(id);
		if (moduleClass == null || info == null) {
			throw Context.reportRuntimeError("Requested module not found: " + id);
		}
		if (bootstrapped.add(id)) {
			try {
				moduleClass.getDeclaredConstructor().newInstance().bootstrap();
			} catch (ReflectiveOperationException e) {
				throw Context.throwAsScriptRuntimeEx(e);
			}
		}
		String name = info.getName();
		String binding = id + "." + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Module";
		return ProxyFactory.createRhinoProxy(cx, scope, binding, ScriptRuntime.emptyArgs);
	}

	@Override
	public Object runModule(String source, String filename) {
		Context cx = Context.enter();
		try {
			return cx.evaluateString(globalScope, source, filename, 1, null);
		} finally {
			Context.exit();
		}
	}
}
