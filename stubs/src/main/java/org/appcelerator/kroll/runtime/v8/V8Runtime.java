// Stand-in for the Titanium SDK class of this name: V8 does not run here, so scripts run on Rhino
// through the modules' Rhino bindings.
package org.appcelerator.kroll.runtime.v8;

import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;

public class V8Runtime extends RhinoRuntime {
}
