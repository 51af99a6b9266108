package net.melvatia.parkingassistantnet.app.activities;

final class ParkingInfo {
	public String sessionKey;
	public double longitude;
	public double latitude;
	public int spaces;


	public final void reset() {
		this.sessionKey = null;
		this.longitude = 0;
		this.latitude = 0;
		// A null session key with spaces -1 is the reset state.
		this.spaces = -1;
	}
}
