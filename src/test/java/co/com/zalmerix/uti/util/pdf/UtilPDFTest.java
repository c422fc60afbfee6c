/*
 * Checks UtilPDF.generarPDF on example/form.pdf by reading the output's form fields back with
 * PdfReader; each test copies the template into a fresh temporary folder, and values that are
 * empty or only whitespace leave their field empty.
 */
package co.com.zalmerix.uti.util.pdf;

import static org.junit.Assert.assertEquals;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilPDFTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Template and output share the temporary folder because generarPDF takes one folder plus two
	 * file names; example/form.pdf resolves against the working directory.
	 */
	private AcroFields generar(HashMap<String, String> values) throws Exception {
		File dir = folder.getRoot();
		Files.copy(Paths.get("example/form.pdf"), new File(dir, "form.pdf").toPath());
		new UtilPDF().generarPDF(dir.getPath(), "form.pdf", "out.pdf", values);
		return new PdfReader(new File(dir, "out.pdf").getPath()).getAcroFields();
	}

	@Test
	public void fillsGivenValuesAndSkipsBlankOnes() throws Exception {
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("cliente", "ACME");
		values.put("total", "150.00");
		values.put("fecha", "  ");
		AcroFields form = generar(values);
		assertEquals("ACME", form.getField("cliente"));
		assertEquals("150.00", form.getField("total"));
		assertEquals("", form.getField("fecha"));
	}

	@Test
	public void writesTemplateUnfilledWhenEveryValueIsBlank() throws Exception {
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("cliente", "");
		values.put("fecha", " ");
		AcroFields form = generar(values);
		// The template has three fields, so the output keeps all of them even when nothing is
		// filled.
		assertEquals(3, form.getFields().size());
		assertEquals("", form.getField("cliente"));
		assertEquals("", form.getField("fecha"));
		assertEquals("", form.getField("total"));
	}
}
