/*
 * Serializable holder for an int value and a String id, plus two empty inner classes.
 */
package unnamed;

import java.io.Serializable;

public class EduCustomPacketHandler implements Serializable {

	int value;
	String id;

	public class SimpleServer {

	}

	public class SimpleClient {

	}

	public EduCustomPacketHandler(int value, String id) {
		this.value = value;
		this.id = id;
	}
}
