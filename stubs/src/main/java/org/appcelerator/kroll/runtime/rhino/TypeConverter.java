// Stand-in for the Titanium SDK class of this name: turns script values into Java values.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class TypeConverter {
	public static Object jsObjectToJavaObject(Object value, Scriptable scope) {
		if (value instanceof NativeArray) {
			NativeArray array = (NativeArray) value;
			Object[] result = new Object[(int) array.getLength()];
			for (int i = 0; i < result.length; i++) {
				result[i] = jsObjectToJavaObject(array.get(i, array), scope);
			}
			return result;
		}
		if (value instanceof Scriptable) {
			Scriptable object = (Scriptable) value;
			HashMap<String, Object> result = new HashMap<>();
			for (Object id : object.getIds()) {
				Object property = id instanceof Integer ? ScriptableObject.getProperty(object, (Integer) id)
						: ScriptableObject.getProperty(object, id.toString());
				result.put(id.toString(), jsObjectToJavaObject(property, scope));
			}
			return result;
		}
		if (value instanceof CharSequence) {
			return value.toString();
		}
		return value instanceof Undefined ? null : value;
	}
}
