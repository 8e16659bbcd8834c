// Stand-in for the Titanium SDK interface of this name: a module that registers its bindings.
package org.appcelerator.kroll;

public interface KrollExternalModule {
	void bootstrap();
}
