package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of undo batches of one player; the oldest batch is dropped past MAX_UNDO.
 */
public class EduServerUndoList {

	public static final int MAX_UNDO = 50;
	private List undoList = new ArrayList();

	public EduBlockContainer getNewUndoContainer() {
		EduBlockContainer container = new EduBlockContainer();
		undoList.add(container);
		if (undoList.size() > MAX_UNDO) undoList.remove(0);
		return container;
	}

	public int getUndoListSize() {
		return undoList.size();
	}

	public EduBlockContainer getLastContainerFromUndoListAndRemove() {
		return (EduBlockContainer) undoList.remove(undoList.size() - 1);
	}
}
