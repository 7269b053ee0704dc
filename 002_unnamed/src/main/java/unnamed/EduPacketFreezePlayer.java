/*
 * Carries one freeze state, written and read as a single boolean, which stays false with the
 * no-argument constructor until the read method fills it. The method taking a dc has an empty
 * body.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This packet is used for freezing players
 *
 */
public class EduPacketFreezePlayer extends db{
	
	private boolean freezeState;
	
	public EduPacketFreezePlayer() {
		
	}
	
	public EduPacketFreezePlayer(boolean freezeState){
		this.freezeState = freezeState;
	}
	
	public void a(DataInputStream datainputstream) throws IOException {
		
		freezeState = datainputstream.readBoolean();
	}
	
	public void a(DataOutputStream dataoutputstream) throws IOException {
		
		dataoutputstream.writeBoolean(freezeState);
	}
	
	public void a(dc nethandler) {
		
	}
	
	public int a() {
		return 2;
	}
}
