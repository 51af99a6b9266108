package net.melvatia.parkingassistantnet.app.activities;

final class NoOpOverlayListener implements org.osmdroid.views.a.e {
	/**
	 * Both methods return false for every item.
	 */
	@Override
	public final boolean a(int index, Object item) {
		return false;
	}

	@Override
	public final boolean b(int index, Object item) {
		return false;
	}
}
