/*
 * Rhino prototype that exposes a script-side socket API and forwards each call to the Java
 * SocketProxy behind the receiving object. Rhino resolves names with findPrototypeId and creates
 * function slots with initPrototypeId. It routes calls through execIdCall, which dispatches on the
 * numeric id to the wrapper methods or to jsConstructor. A static field holds the first
 * exactly-typed instance as the shared prototype, and getPrototype chains other instances to it.
 * createProxy builds SocketProxy objects when script constructs one.
 */
package ti.udp;

import java.util.HashMap;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxyPrototype;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class SocketProxyPrototype extends KrollProxyPrototype {
	private static final String CLASS_TAG = "SocketProxy";
	private static final boolean DBG = TiConfig.LOGD;
	private static final String TAG = "SocketProxyPrototype";

	public static final int MAX_INSTANCE_ID = -1;
	public static final int MAX_PROTOTYPE_ID = 5;


	/**
	 * Set by the first constructor call on this exact class, not on a subclass. Cleared by dispose
	 * and null until then.
	 */
	private static SocketProxyPrototype socketProxyPrototype;

	public static SocketProxyPrototype getProxyPrototype()
	{
		return socketProxyPrototype;
	}
	public static void dispose()
	{
		socketProxyPrototype = null;
	}

	public SocketProxyPrototype()
	{
		if (socketProxyPrototype == null && this.getClass().equals(SocketProxyPrototype.class)) {
			socketProxyPrototype = this;
		}
	}

	@Override
	public Scriptable getPrototype() {
		// The shared instance chains to the base Kroll proxy prototype, and any other instance
		// chains to the shared one. After dispose every instance returns null.
		return (this == socketProxyPrototype) ? KrollProxyPrototype.getProxyPrototype() : socketProxyPrototype;
	}

	protected Class<? extends Proxy> getParent()
	{
		return KrollProxyPrototype.class;
	}
	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		return KrollProxy.createDeprecatedProxy(SocketProxy.class, getRhinoObject(), args, creationUrl);
	}

	public void stop(Context cx, Scriptable thisObj, Object[] args) {
		if (DBG) {
			Log.d(TAG, "stop()");
		}
		try {
			// The receiver must be a Rhino Proxy wrapping a SocketProxy. A failed cast or a null
			// receiver is caught below and rethrown to script.
			SocketProxy socketProxy = (SocketProxy) ((Proxy) thisObj).getProxy();
			socketProxy.stop();
		} catch (Throwable t) {
			// Rethrows any Java failure as a Rhino script exception, so the caller sees a
			// JavaScript error.
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void sendBytes(Context cx, Scriptable thisObj, Object[] args) {
		if (DBG) {
			Log.d(TAG, "sendBytes()");
		}
		try {
			SocketProxy socketProxy = (SocketProxy) ((Proxy) thisObj).getProxy();
			// Only the first argument is used and extra ones are ignored. A call with no arguments
			// raises IllegalArgumentException, which reaches script through the catch.
			if (args.length < 1) {
				throw new IllegalArgumentException("sendBytes: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			// The converted argument must be a HashMap; if it is not, the cast fails inside the
			// try and the error is rethrown to script.
			socketProxy.sendBytes((HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj));
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void start(Context cx, Scriptable thisObj, Object[] args) {
		if (DBG) {
			Log.d(TAG, "start()");
		}
		try {
			SocketProxy socketProxy = (SocketProxy) ((Proxy) thisObj).getProxy();
			if (args.length < 1) {
				throw new IllegalArgumentException("start: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			socketProxy.start((HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj));
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void sendString(Context cx, Scriptable thisObj, Object[] args) {
		if (DBG) {
			Log.d(TAG, "sendString()");
		}
		try {
			SocketProxy socketProxy = (SocketProxy) ((Proxy) thisObj).getProxy();
			if (args.length < 1) {
				throw new IllegalArgumentException("sendString: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			socketProxy.sendString((HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj));
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Ids occupy 1 to 5, matching the MAX_PROTOTYPE_ID that getMaxPrototypeId returns, so adding a
	 * method means raising that bound.
	 */
	private static final int Id_stop = 2;
	private static final int Id_sendBytes = 3;
	private static final int Id_start = 4;
	private static final int Id_sendString = 5;
	private static final int Id_constructor = 1;

	protected int getMaxPrototypeId() {
		return MAX_PROTOTYPE_ID;
	}

	protected int findPrototypeId(String s)
	{
		int id = 0;
		String X = null;
		// The name's length picks the one candidate, which is then confirmed by identity or
		// equals. For example, "stor" has length 4 and picks "stop", but fails equals, so 0 is
		// returned for not found.
		switch (s.length()) {
			case 4: X="stop"; id=Id_stop; break;
			case 5: X="start"; id=Id_start; break;
			case 9: X="sendBytes"; id=Id_sendBytes; break;
			case 10: X="sendString"; id=Id_sendString; break;
			case 11: X="constructor"; id=Id_constructor; break;
		}
		if (X!=null && X!=s && !X.equals(s)) id = 0;
		return id;
	}
	protected void initPrototypeId(int id)
	{
		String name;
		int arity;
		// Arity is the parameter count Rhino reports as the function's length. Unknown ids go to
		// the parent prototype.
		switch (id) {
			case Id_stop: arity=0; name="stop"; break;
			case Id_sendBytes: arity=1; name="sendBytes"; break;
			case Id_start: arity=1; name="start"; break;
			case Id_sendString: arity=1; name="sendString"; break;
			case Id_constructor: arity=0; name="constructor"; break;
			default: super.initPrototypeId(id); return;
		}
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// A function tagged by another class belongs to a parent prototype and is handled there.
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}
		// Walks up from the receiver until it reaches a SocketProxyPrototype; if none is found,
		// thisObj ends as null.
		while (thisObj != null && !(thisObj instanceof SocketProxyPrototype)) {
			thisObj = thisObj.getPrototype();
		}

		// The four wrappers return undefined to script. A constructor call returns whatever
		// jsConstructor produces.
		int id = f.methodId();
		switch (id) {
			case Id_stop: {
				stop(cx, thisObj, args);
				return Undefined.instance;
			}
			case Id_sendBytes: {
				sendBytes(cx, thisObj, args);
				return Undefined.instance;
			}
			case Id_start: {
				start(cx, thisObj, args);
				return Undefined.instance;
			}
			case Id_sendString: {
				sendString(cx, thisObj, args);
				return Undefined.instance;
			}
			case Id_constructor: {
				return jsConstructor(scope, args);
			}
		}
		// Reached only for an id tagged with this class that the switch does not handle.
		throw new IllegalArgumentException(String.valueOf(id));
	}
	public String getClassName()
	{
		return CLASS_TAG;
	}
}
