/*
 * Carries an assignment title and description as two UTF strings. The read method fills the fields
 * in the same order the write method emits them, title first, and the method taking a dc passes
 * this object to its handleAssignment. Both fields start as empty strings, so a packet built with
 * the no-argument constructor can still be written.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This packet is used to send assignments to the student.
 *
 */
public class EduPacketAssignment extends db{
	
	protected String assignmentTitle = "";
	protected String assignmentDescription = "";
	
	public EduPacketAssignment() {
		
	}
	
	public EduPacketAssignment(String title, String description){
		this.assignmentTitle = title;
		this.assignmentDescription = description;
	}
	
	public void a(DataInputStream datainputstream) throws IOException {
		
		assignmentTitle = datainputstream.readUTF();
		assignmentDescription	= datainputstream.readUTF();
	}
	
	public void a(DataOutputStream dataoutputstream) throws IOException {
		
		dataoutputstream.writeUTF(assignmentTitle);
    	dataoutputstream.writeUTF(assignmentDescription);
	}
	
	public void a(dc nethandler) {
		nethandler.handleAssignment(this);
	}

	public int a() {
		return 2;
	}
}
