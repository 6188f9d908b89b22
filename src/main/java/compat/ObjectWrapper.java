/*
 * Holds one object, set once in the constructor and returned unchanged by getValue; the nested
 * marker types declare no members.
 */
package compat;

/**
 * Holds a single wrapped object.
 */
public class ObjectWrapper {
	private static final ImplMarker IMPL = new DefaultImpl();

	private final Object value;

	public ObjectWrapper(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	static interface ImplMarker {
	}

	static class WrapperImpl implements ImplMarker {
	}

	private static class DefaultImpl extends WrapperImpl {
	}
}
