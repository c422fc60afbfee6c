package galtavel.plains.pdf.exception;

/**
 * Checked exception for path, field and value validation failures.
 * Also thrown when the template cannot be read or the output file cannot be written.
 */
public class PdfException extends Exception {

	public PdfException(String message) {
		super(message);
	}

	public PdfException(String message, Throwable cause) {
		super(message, cause);
	}

}
