package unnamed;

/**
 * State of the running server that is not stored anywhere.
 */
public class EduServerTemp {

	private static EduServerTemp singleton;
	public boolean startServerToolAfterShutdown = false;

	public static EduServerTemp getS() {
		if (singleton == null) singleton = new EduServerTemp();
		return singleton;
	}
}
