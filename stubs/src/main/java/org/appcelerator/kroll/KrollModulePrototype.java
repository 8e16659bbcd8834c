// Stand-in for the Titanium SDK class of this name: the Rhino prototype that module bindings extend.
package org.appcelerator.kroll;

public class KrollModulePrototype extends KrollProxyPrototype {
	private static KrollModulePrototype modulePrototype;

	public static KrollModulePrototype getProxyPrototype() {
		if (modulePrototype == null) {
			modulePrototype = new KrollModulePrototype();
		}
		return modulePrototype;
	}
}
