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

	private PdfWritter open() {
		PdfWritter pdfWritter = PdfFactory.newPdfWritterDocument("pdfWritter:itext");
		pdfWritter.setTemplatePath("example/form.pdf");
		pdfWritter.setFilePath(folder.getRoot() + "/out.pdf");
		return pdfWritter;
	}

	@Test
	public void getFieldNamesListsTemplateFields() throws PdfException {
		PdfWritter pdfWritter = open();
		assertEquals(new HashSet<String>(Arrays.asList("cliente", "fecha", "total")),
				new HashSet<String>(pdfWritter.getFieldNames()));
		pdfWritter.finalise();
	}

	private void assertRefused(String fieldName, String value, String message) {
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
	public void writeFieldRefusesBadInputWithBundleMessage() {
		assertRefused("nombre", "ACME", "The template has no form field with that name.");
		assertRefused("cliente", "", "The field value is empty.");
		assertRefused("", "ACME", "The field name is empty.");
	}
}
