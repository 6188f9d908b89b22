/*
 * Sets the maximum horizontal and vertical scroll of an accessibility record through a shared IMPL
 * object. That object is an Api16Impl, which adds nothing and inherits Api15Impl's overrides that
 * call the record's own setters. BaseImpl's versions raise a NullPointerException through throw
 * null.
 */
package compat;

import android.view.accessibility.AccessibilityRecord;

/**
 * Helper for accessing {@link AccessibilityRecord}.
 */
public class AccessibilityRecordHelper {
	private static final BaseImpl IMPL = new Api16Impl();

	public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
		IMPL.setMaxScrollX(record, maxScrollX);
	}

	public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
		IMPL.setMaxScrollY(record, maxScrollY);
	}

	static class BaseImpl {
		public void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
			throw null;
		}

		public void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
			throw null;
		}
	}

	static class Api15Impl extends BaseImpl {
		@Override
		public void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
			record.setMaxScrollX(maxScrollX);
		}

		@Override
		public void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
			record.setMaxScrollY(maxScrollY);
		}
	}

	static class Api16Impl extends Api15Impl {
	}
}
