package net.melvatia.parkingassistantnet.app.activities;

final class ParkingInfo {
	public String label;
	public double longitude;
	public double latitude;
	public int index;

	ParkingInfo(MainController owner) {}

	public final void reset() {
		this.label = null;
		this.longitude = 0;
		this.latitude = 0;
		// A null label with index -1 is the reset state.
		this.index = -1;
	}
}
