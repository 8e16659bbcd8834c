// Stand-in for the Titanium SDK interface of this name: the Java side of a script object.
package org.appcelerator.kroll;

public interface KrollProxySupport {
}
