/*
 * Refuses any insertion that would take the field past max characters, dropping the whole string;
 * e.g. with max 5 and 4 present, pasting "ab" adds nothing.
 */
package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field document that holds at most max characters.
 */
public class EduJTextLimit extends PlainDocument {

	private int max;

	public EduJTextLimit(int max) {
		this.max = max;
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		if (str != null && getLength() + str.length() <= max) {
			super.insertString(offset, str, attr);
		}
	}
}
