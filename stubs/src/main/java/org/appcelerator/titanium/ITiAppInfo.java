// Stand-in for the Titanium SDK interface of this name: the members the host stand-in reads.
package org.appcelerator.titanium;

public interface ITiAppInfo {
	String getId();
	String getName();
	String getVersion();
}
