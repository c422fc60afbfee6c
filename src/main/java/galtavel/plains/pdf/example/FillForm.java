/*
 * Lists a PDF template's form field names through the iText writer and closes it, then parses the
 * remaining arguments into field values and has UtilPDF write the filled copy beside the template.
 */
package galtavel.plains.pdf.example;

import co.com.zalmerix.uti.util.pdf.UtilPDF;
import galtavel.plains.pdf.api.PdfWritter;
import galtavel.plains.pdf.exception.PdfException;
import galtavel.plains.pdf.itext.PdfFactory;

import java.util.HashMap;

/**
 * Example: FillForm folder template output field=value ...
 * Prints the template's field names, then writes folder/output with the values filled in.
 */
public class FillForm {

	public static void main(String[] args) throws PdfException {
		PdfWritter pdfWritter = PdfFactory.newPdfWritterDocument("pdfWritter:itext");
		pdfWritter.setTemplatePath(args[0] + "/" + args[1]);
		pdfWritter.setFilePath(args[0] + "/" + args[2]);
		System.out.println("Fields: " + pdfWritter.getFieldNames());
		// finalise closes the listing writer before UtilPDF opens its own.
		pdfWritter.finalise();

		HashMap<String, String> values = new HashMap<String, String>();
		for (int i = 3; i < args.length; i++) {
			// The limit of 2 keeps later equals signs in the value, so nota=a=b maps nota to a=b.
			String[] pair = args[i].split("=", 2);
			values.put(pair[0], pair[1]);
		}
		new UtilPDF().generarPDF(args[0], args[1], args[2], values);
		System.out.println("Written: " + args[0] + "/" + args[2]);
	}
}
