/*
 * Writes packets into a byte array with db.writePacket and reads them back with db.readPacket,
 * then compares the class and the bytes of a second write. It also reads an EduPacketRandomServer
 * field by field and builds an EduPacketRandomClient body by hand, which fixes the byte order each
 * side expects. The last test builds a login through ServerMain.sendLogin and checks that an
 * overlong alias makes the round trip fail.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

/**
 * The mod's packets on the wire of the server example: each is written with its registered id
 * and read back into a new packet with the same fields; the server-only and client-only halves
 * keep the order the other side uses.
 */
class ModPacketTest {

	private static byte[] bytes(db packet) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		db.writePacket(packet, new DataOutputStream(out));
		return out.toByteArray();
	}

	private static db read(byte[] bytes) throws IOException {
		return db.readPacket(new DataInputStream(new ByteArrayInputStream(bytes)));
	}

	@Test
	void packetsReadBackWhatTheyWrite() throws IOException {
		db[] packets = {new EduPacketEduStates(), new EduPacketFreezePlayer(true), new EduPacketAssignment("Title", "Build a house"),
				new EduPacketDialogMessage("Hello, student", "1.2.3", 0, 2, true),
				new EduPacketQuizMessage("7", "T", "Q?", "2", "a", "b", "", "", "", "4.5.6"), new Packet3Chat("hi")};
		for (db p : packets) {
			byte[] written = bytes(p);
			db back = read(written);
			assertSame(p.getClass(), back.getClass());
			// Rewriting the read-back packet and comparing the bytes checks every written field at
			// once, without needing equals on each class.
			assertArrayEquals(written, bytes(back), p.getClass().getSimpleName());
			assertTrue(written.length > 1);
		}
		// Index 4 is the quiz packet; two of its fields are also checked by name.
		EduPacketQuizMessage quiz = (EduPacketQuizMessage) read(bytes(packets[4]));
		assertEquals("b", quiz.questionAnswer2);
		assertEquals("4.5.6", quiz.location);
	}

	@Test
	void stationPacketsKeepTheOrderOfTheOtherSide() throws IOException {
		EduPacketRandomServer out = new EduPacketRandomServer();
		out.isEduTeleportLocations = true;
		out.currentLocationCoordinates = "1.2.3";
		out.currentLocationName = "Home";
		out.allTeleportLocations = "1.2.3=Home.0";
		out.openOptions = true;
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes(out)));
		// The server-side packet starts with id byte 213, then a boolean and the two strings; the
		// test reads only those.
		assertEquals(213, in.readUnsignedByte());
		assertTrue(in.readBoolean());
		assertEquals("1.2.3", in.readUTF());
		assertEquals("Home", in.readUTF());

		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(b);
		// The client-side packet reads id 216, three booleans, four strings and three more
		// booleans, in that order.
		o.writeByte(216);
		o.writeBoolean(true);
		o.writeBoolean(true);
		o.writeBoolean(false);
		for (String s : new String[] {"4.5.6", "Lab", "all", "allowed"}) o.writeUTF(s);
		o.writeBoolean(false);
		o.writeBoolean(true);
		o.writeBoolean(true);
		EduPacketRandomClient c = (EduPacketRandomClient) read(b.toByteArray());
		assertTrue(c.handleFreeFlyModePacket && c.freeMode && c.openOptions && c.canStudentuse);
		assertEquals("4.5.6", c.currentLocationCoordinates);
		assertEquals("allowed", c.allowedTeleportLocations);
	}

	@Test
	void loginDataTravelsInTheLoginPacketAndLongAliasesAreRejected() throws IOException {
		EduLoginData d = new EduLoginData("localhost", 25565, 984, "skin", "Alias", "Real", true, "pw", false);
		bu login = ServerMain.sendLogin(new bu("Real", d));
		assertEquals("Real", login.username);
		assertEquals("Alias", login.eduServerData.playerAlias);
		// The password travels as the EduSecurity.getMd5 value, not as the plain text given to
		// EduLoginData.
		assertEquals(EduSecurity.getMd5("pw"), login.eduServerData.encryptedServerPassword);
		assertTrue(login.eduServerData.isAdmin);
		assertEquals(984, login.eduServerData.eduProtocolVersion);
		// The alias now has 27 characters; bytes and read both run inside assertThrows, so the
		// IOException may come from either step.
		d.playerAlias = "an alias longer than twenty";
		assertThrows(IOException.class, () -> read(bytes(new bu("Real", d))));
	}
}
