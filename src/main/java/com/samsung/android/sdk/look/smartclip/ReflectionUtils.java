/*
 * Calls a public method by name through reflection, either on an object's runtime class or as a
 * static method on a class loaded by name. Both public entry points funnel into one private
 * helper, which first infers a parameter type list from the arguments. It then tries an exact
 * getMethod lookup. If that fails, it scans the class's public methods for one whose name,
 * argument count and parameter types fit the arguments.
 */
package com.samsung.android.sdk.look.smartclip;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ReflectionUtils {
	public static Class<?> getClassByName(String className) throws ClassNotFoundException {
		return Class.forName(className);
	}

	public static Object invokeMethod(Object instance, String methodName, Object... params) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		return invokeMethod(instance, null, methodName, params);
	}

	public static Object invokeStaticMethod(String className, String methodName, Object... params) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		return invokeMethod(null, className, methodName, params);
	}

	/**
	 * When instance is null, className must name the class to load; otherwise className is ignored
	 * and the instance's runtime class is searched.
	 */
	private static Object invokeMethod(Object instance, String className, String methodName, Object... params) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		Class<?> targetClass = null;

		if (instance == null) {
			targetClass = getClassByName(className);
		} else {
			targetClass = instance.getClass();
		}

		int paramSize = params.length;
		Class<?>[] paramTypes = new Class<?>[paramSize];

		for (int i = 0; i < paramSize; i++) {
			// Boxed values map to primitive types, so an Integer argument finds a method declared
			// with int in the exact lookup, but not one declared with Integer or Number.
			if (params[i] instanceof Integer) {
				paramTypes[i] = int.class;
			} else if (params[i] instanceof Long) {
				paramTypes[i] = long.class;
			} else if (params[i] instanceof Short) {
				paramTypes[i] = short.class;
			} else if (params[i] instanceof Byte) {
				paramTypes[i] = byte.class;
			} else if (params[i] instanceof Character) {
				paramTypes[i] = char.class;
			} else if (params[i] instanceof Boolean) {
				paramTypes[i] = boolean.class;
			} else if (params[i] instanceof Float) {
				paramTypes[i] = float.class;
			} else if (params[i] instanceof Double) {
				paramTypes[i] = double.class;
			} else if (params[i] == null) {
				// Null arguments are resolved by the fallback search below
				paramTypes[i] = Object.class;
			} else {
				paramTypes[i] = params[i].getClass();
			}
		}

		Method method = null;
		try {
			// This succeeds only when each declared type equals the inferred one, so passing a
			// String to a method taking CharSequence falls through to the scan.
			method = targetClass.getMethod(methodName, paramTypes);
		} catch (NoSuchMethodException e) {
			Method[] declMethods = targetClass.getMethods();

			for (Method m : declMethods) {
				if (!methodName.equals(m.getName())) {
					continue;
				}
				Class<?>[] declParamTypes = m.getParameterTypes();

				if (declParamTypes.length != params.length) {
					continue;
				}
				boolean noMatch = false;
				for (int k = 0; k < declParamTypes.length; k++) {
					if (declParamTypes[k].isPrimitive()) {
						// Primitive parameters must match the inferred type by name, so a Long
						// argument never fits an int parameter, and a null argument (inferred as
						// Object) never fits any primitive.
						if (!declParamTypes[k].getName().equals(paramTypes[k].getName())) {
							noMatch = true;
							break;
						}
					} else if (params[k] != null && !declParamTypes[k].isInstance(params[k])) {
						noMatch = true;
						break;
					}
				}
				if (!noMatch) {
					method = m;
					break;
				}
			}
		}
		if (method == null) {
			throw new NoSuchMethodException("Could not find " + targetClass.getName() + "." + methodName + "() method");
		}
		// For static calls instance is null, which Method.invoke accepts for static methods.
		return method.invoke(instance, params);
	}
}
