/*
 * Rhino prototype for the udp module, exposing a createSocket function and a permanent Socket
 * property to script. Prototype ids for constructor and createSocket go through findPrototypeId,
 * initPrototypeId and execIdCall. The Socket instance id goes through findInstanceIdInfo,
 * getInstanceIdName and the get and set value methods. createSocket builds a new
 * ti.udp.SocketProxy from the call's arguments, while reading Socket returns a cached binding of
 * the SocketProxy type. A static field holds the first exactly-typed instance as the shared
 * prototype.
 */
package ti.udp;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.ProxyFactory;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;

public class UdpModulePrototype extends KrollModulePrototype {
	private static final String CLASS_TAG = "UdpModule";
	private static final boolean DBG = TiConfig.LOGD;
	private static final String TAG = "UdpModulePrototype";

	public static final int MAX_INSTANCE_ID = 1;
	public static final int MAX_PROTOTYPE_ID = 2;

	/**
	 * Cache for the Socket property value, filled on first read or by assigning a Proxy. It is
	 * kept on the UdpModulePrototype found on the receiver's chain.
	 */
	private Object API_Socket = null;

	private static UdpModulePrototype udpModulePrototype;

	public UdpModulePrototype()
	{
		if (udpModulePrototype == null && this.getClass().equals(UdpModulePrototype.class)) {
			udpModulePrototype = this;
		}
		isModule = true;
	}
	public static UdpModulePrototype getProxyPrototype()
	{
		return udpModulePrototype;
	}
	public static void dispose()
	{
		udpModulePrototype = null;
	}

	@Override
	public Scriptable getPrototype() {
		// The shared instance links to the base module prototype, and any other instance links to
		// the shared one.
		return (this == udpModulePrototype) ? KrollModulePrototype.getProxyPrototype() : udpModulePrototype;
	}

	protected Class<? extends Proxy> getParent()
	{
		return KrollModulePrototype.class;
	}
	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		return KrollProxy.createDeprecatedProxy(UdpModule.class, getRhinoObject(), args, creationUrl);
	}

	/**
	 * Socket is an instance id and the other two are prototype ids. Rhino keeps these numberings
	 * apart, so Id_Socket and Id_constructor can both be 1 without colliding.
	 */
	private static final int Id_Socket = 1;
	private static final int Id_constructor = 1;
	private static final int Id_createSocket = 2;

	protected int getMaxPrototypeId() {
		return MAX_PROTOTYPE_ID;
	}

	protected int findPrototypeId(String s)
	{
		int id = 0;
		String X = null;
		int s_length = s.length();
		// The length picks a single candidate, then the full comparison rejects any other name of
		// that length.
		if (s_length==11) { X="constructor"; id=Id_constructor; }
		else if (s_length==12) { X="createSocket"; id=Id_createSocket; }
		if (X!=null && X!=s && !X.equals(s)) id = 0;
		return id;
	}
	protected void initPrototypeId(int id)
	{
		int arity;
		String name;
		switch (id) {
			case Id_constructor: arity=0; name="constructor"; break;
			case Id_createSocket: arity=1; name="createSocket"; break;
			default: super.initPrototypeId(id); return;
		}
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}
		while (thisObj != null && !(thisObj instanceof UdpModulePrototype)) {
			thisObj = thisObj.getPrototype();
		}

		int id = f.methodId();
		switch (id) {
			case Id_constructor: {
				return jsConstructor(scope, args);
			}
			case Id_createSocket: {
				// Each call creates a new SocketProxy through the factory and passes the script
				// arguments on unchanged.
				return ProxyFactory.createRhinoProxy(cx, scope, "ti.udp.SocketProxy", args);
			}
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected int getMaxInstanceId() {
		return MAX_INSTANCE_ID;
    }

	protected int findInstanceIdInfo(String s)
	{
		int id = 0;
		String X = null;
		if (s.length()==6) { X="Socket";id=Id_Socket; }
		if (X!=null && X!=s && !X.equals(s)) id = 0;
		// The Socket instance slot is permanent; its attribute flags are packed together with the id.
		if (id != 0) id = instanceIdInfo(PERMANENT, id);
		return id;
    }

	protected String getInstanceIdName(int id)
	{
		switch (id) {
			case Id_Socket: return "Socket";
		}
		throw new IllegalArgumentException(String.valueOf(id));
    }

	protected Object getInstanceIdValue(int id, Scriptable start)
	{
		UdpModulePrototype proto = this;
		// Walks up from the receiver to the nearest UdpModulePrototype, which then holds the
		// cache. If none is found, this prototype's cache is used.
		while (start != null && !(start instanceof UdpModulePrototype)) {
			start = start.getPrototype();
		}

		if (start instanceof UdpModulePrototype) {
			proto = (UdpModulePrototype) start;
		}

		switch (id) {
			case Id_Socket: {
				// Built once per cache-holding prototype from the current Rhino context and global
				// scope, then reused on later reads.
				if (proto.API_Socket == null) {
					Context cx = Context.getCurrentContext();
					Scriptable scope = RhinoRuntime.getGlobalScope();
					proto.API_Socket = KrollBindings.getProxyBinding(cx, scope, "ti.udp.SocketProxy", SocketProxyPrototype.class);
				}
				return proto.API_Socket;
			}
		}
		throw new IllegalArgumentException(String.valueOf(id));
    }

	protected void setInstanceIdValue(int id, Scriptable start, Object value)
	{
		Scriptable _start = start;
		UdpModulePrototype proto = this;
		while (start != null && !(start instanceof UdpModulePrototype)) {
			start = start.getPrototype();
		}

		if (start instanceof UdpModulePrototype) {
			proto = (UdpModulePrototype) start;
		}

		switch (id) {
			case Id_Socket: {
				// A Proxy replaces the cached binding. Any other value is defined as an ordinary
				// Socket property on the original receiver, with no attribute flags.
				if (value instanceof Proxy) {
					proto.API_Socket = value;
				} else {
					defineProperty(_start, "Socket", value, EMPTY);
				}
				return;
			}
		}
		throw new IllegalArgumentException(String.valueOf(id));
    }
	public String getClassName()
	{
		return CLASS_TAG;
	}
}
