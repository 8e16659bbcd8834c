// Stand-in for the Titanium SDK class of this name: holds no rules.
package org.appcelerator.titanium;

public class TiStylesheet {
}
