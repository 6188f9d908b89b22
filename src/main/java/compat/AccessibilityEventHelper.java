/*
 * Gives static access to an accessibility event's content change types by forwarding each call to
 * a shared IMPL object. BaseImpl's methods run throw null and so raise a NullPointerException,
 * while Api19Impl overrides both to call the event's own methods; Api16Impl only passes them down
 * the chain.
 */
package compat;

import android.view.accessibility.AccessibilityEvent;

/**
 * Helper for accessing {@link AccessibilityEvent}.
 */
public final class AccessibilityEventHelper {
	/**
	 * Fixed to Api19Impl, so every call reaches the event's methods with no version check.
	 */
	private static final BaseImpl IMPL = new Api19Impl();

	public static int getContentChangeTypes(AccessibilityEvent record) {
		return IMPL.getContentChangeTypes(record);
	}

	public static void setContentChangeTypes(AccessibilityEvent record, int changeTypes) {
		IMPL.setContentChangeTypes(record, changeTypes);
	}

	static class BaseImpl {
		public int getContentChangeTypes(AccessibilityEvent record) {
			throw null;
		}

		public void setContentChangeTypes(AccessibilityEvent record, int changeTypes) {
			throw null;
		}
	}

	static class Api16Impl extends BaseImpl {
	}

	static class Api19Impl extends Api16Impl {
		@Override
		public int getContentChangeTypes(AccessibilityEvent record) {
			return record.getContentChangeTypes();
		}

		@Override
		public void setContentChangeTypes(AccessibilityEvent record, int changeTypes) {
			record.setContentChangeTypes(changeTypes);
		}
	}
}
