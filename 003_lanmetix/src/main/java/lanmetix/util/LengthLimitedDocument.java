/*
 * Swing text document that rejects any insertion that would bring its length to maxLength or
 * beyond.
 */
package lanmetix.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public final class LengthLimitedDocument extends PlainDocument {
	private int maxLength;

	public LengthLimitedDocument(int maxLenght) {
		this.maxLength = maxLenght;
	}

	@Override
	public final void insertString(int offs, String str, AttributeSet a)
			throws BadLocationException {
		// The check is strict, so content holds at most maxLength minus one characters; with
		// maxLength 10 and length 7, inserting two characters is allowed, but inserting three is
		// rejected whole rather than truncated.
		if ((str != null) && (str.length() + getLength() < maxLength)) {
			super.insertString(offs, str, a);
		}
	}
}
