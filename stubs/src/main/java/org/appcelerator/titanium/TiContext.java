// Stand-in for the Titanium SDK class of this name: the context proxies are made in.
package org.appcelerator.titanium;

public class TiContext {
}
