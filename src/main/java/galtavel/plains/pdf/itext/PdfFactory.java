/*
 * Builds the iText-backed writer for "pdfWritter:itext", matched ignoring case; any other name
 * yields null.
 */
package galtavel.plains.pdf.itext;

public class PdfFactory {

	public static PdfWritterImpl newPdfWritterDocument(String implementation) {
		PdfWritterImpl pdfWritter = null;

		if (implementation.equalsIgnoreCase("pdfWritter:itext")) {
			pdfWritter = new PdfWritterImpl();
		}
		return pdfWritter;
	}
}
