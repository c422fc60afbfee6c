/*
 * Exercises the iText PdfWritter from PdfFactory against example/form.pdf, checking the field
 * listing and that bad input raises PdfException carrying the resource bundle's English message.
 */
package galtavel.plains.pdf.itext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import galtavel.plains.pdf.api.PdfWritter;
import galtavel.plains.pdf.exception.PdfException;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PdfWritterImplTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Only sets the paths; the template is read later, which is why a path changed after open
	 * still decides what getFieldNames reads.
	 */
	private PdfWritter open() {
		PdfWritter pdfWritter = PdfFactory.newPdfWritterDocument("pdfWritter:itext");
		pdfWritter.setTemplatePath("example/form.pdf");
		pdfWritter.setFilePath(folder.getRoot() + "/out.pdf");
		return pdfWritter;
	}

	@Test
	public void getFieldNamesListsTemplateFields() throws PdfException {
		PdfWritter pdfWritter = open();
		// Compared as sets, so the order of the returned names does not matter.
		assertEquals(new HashSet<String>(Arrays.asList("cliente", "fecha", "total")),
				new HashSet<String>(pdfWritter.getFieldNames()));
		pdfWritter.finalise();
	}

	@Test
	public void getFieldNamesRefusesMissingTemplateWithBundleMessage() {
		PdfWritter pdfWritter = open();
		pdfWritter.setTemplatePath(folder.getRoot() + "/none.pdf");
		try {
			pdfWritter.getFieldNames();
			fail("PdfException expected");
		} catch (PdfException e) {
			assertEquals("The template could not be read or the output file could not be created.",
					e.getMessage());
		}
	}

	/**
	 * Each check uses a fresh writer and finalises it after the expected refusal.
	 */
	private void assertRefused(String fieldName, String value, String message) throws PdfException {
		PdfWritter pdfWritter = open();
		try {
			pdfWritter.writeField(fieldName, value);
			fail("PdfException expected");
		} catch (PdfException e) {
			assertEquals(message, e.getMessage());
		}
		pdfWritter.finalise();
	}

	@Test
	public void writeFieldRefusesBadInputWithBundleMessage() throws PdfException {
		// An unknown field name, an empty value and an empty name each give their own message.
		assertRefused("nombre", "ACME", "The template has no form field with that name.");
		assertRefused("cliente", "", "The field value is empty.");
		assertRefused("", "ACME", "The field name is empty.");
	}
}
