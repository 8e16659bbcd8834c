/*
 * Empty TiStylesheet subclass, installed as the application's stylesheet during startup.
 */
package com.quatatra.klscontrol;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
	
}
