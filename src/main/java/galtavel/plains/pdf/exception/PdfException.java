package galtavel.plains.pdf.exception;

/**
 * Checked exception for path, field and value validation failures.
 */
public class PdfException extends Exception {

	public PdfException(String string) {
		super(string);
	}

	public PdfException(String string, Throwable throwable) {
		super(string, throwable);
	}

}
