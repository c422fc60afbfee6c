/*
 * Fills the AcroForm fields of a PDF template and writes the result to a separate output file,
 * using the iText (com.lowagie) reader and stamper. The reader, output stream and stamper are held
 * as fields, and init opens them lazily on the first writeField, getFieldNames or finalise call,
 * so both paths must be set before any of those. Each field write changes the stamper's form in
 * memory, and finalise closes the stamper, which writes the output. Error texts come from
 * ExceptionMessages by key.
 */
package galtavel.plains.pdf.itext;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import galtavel.plains.pdf.api.PdfWritter;
import galtavel.plains.pdf.exception.ExceptionMessages;
import galtavel.plains.pdf.exception.PdfException;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PdfWritterImpl implements PdfWritter {

	private String filePath;
	private String templatePath;
	private OutputStream output;
	private PdfReader reader;
	private PdfStamper stamper;
	private ExceptionMessages excMsg = new ExceptionMessages();

	/**
	 * Runs on every field call but opens streams only once; the template is read before the output
	 * file is created, so a bad template leaves no output file.
	 */
	private void init() throws PdfException {
		
		// Null and empty paths share one message key per path, and the output path is checked
		// before the template path.
		if (this.getFilePath() == null) {
			throw new PdfException(excMsg.getMessage("filePathNull"), null);
		}
		if (this.getFilePath().equalsIgnoreCase("")) {
			throw new PdfException(excMsg.getMessage("filePathNull"), null);
		}
		if (this.getTemplatePath() == null) {
			throw new PdfException(excMsg.getMessage("templatePathNull"), null);
		}
		if (this.getTemplatePath().equalsIgnoreCase("")) {
			throw new PdfException(excMsg.getMessage("templatePathNull"), null);
		}
		try {
			if (this.reader == null) {
				this.reader = new PdfReader(this.getTemplatePath());
			}
			if (this.output == null) {
				this.output = new FileOutputStream(this.getFilePath());
			}
			if (this.stamper == null) {
				this.stamper = new PdfStamper(this.reader, this.output);
			}
		} catch (FileNotFoundException e) {
			throw new PdfException(excMsg.getMessage("fileNotOpened"), e);
		} catch (IOException e) {
			throw new PdfException(excMsg.getMessage("fileNotOpened"), e);
		} catch (DocumentException e) {
			throw new PdfException(excMsg.getMessage("fileNotOpened"), e);
		}
	}

	/**
	 * When the template has no form fields this fails with notFieldsFound instead of returning an
	 * empty list; names come out in HashMap iteration order, which is not fixed.
	 */
	public List<String> getFieldNames() throws PdfException {

		this.init();

		Object key;
		List<String> fieldNames = null;

		if (this.stamper.getAcroFields() == null) {
			throw new PdfException(excMsg.getMessage("notFieldsFound"));
		}

		AcroFields form = this.stamper.getAcroFields();
		if (form.getFields() == null || form.getFields().isEmpty()) {
			throw new PdfException(excMsg.getMessage("notFieldsFound"));
		}

		HashMap fields = form.getFields();
		Iterator iter = fields.keySet().iterator();

		fieldNames = new ArrayList<String>();
		while (iter.hasNext()) {
			key = iter.next();
			fieldNames.add(key.toString());
		}
		return fieldNames;
	}

	/**
	 * Close failures map to fileNotWritten, while path or open errors from init keep their own
	 * keys.
	 */
	public void finalise() throws PdfException {

		try {
			// Run here, init opens the stamper when no field call did.
			this.init();
			this.stamper.close();
		} catch (DocumentException e) {
			throw new PdfException(excMsg.getMessage("fileNotWritten"), e);
		} catch (IOException e) {
			throw new PdfException(excMsg.getMessage("fileNotWritten"), e);
		}
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setTemplatePath(String templatePath) {
		this.templatePath = templatePath;
	}

	/**
	 * init runs before the argument checks, so even a rejected call opens the template and creates
	 * the output file.
	 */
	public void writeField(String fieldName, String value) throws PdfException {

		this.init();

		// The checks run on the name, then the value, then the form, so the first rule that fails
		// decides the message key.
		if (fieldName == null) {
			throw new PdfException(excMsg.getMessage("fieldNameNull"));
		}
		if (fieldName.equalsIgnoreCase("")) {
			throw new PdfException(excMsg.getMessage("fieldNameEmpty"));
		}
		if (value == null) {
			throw new PdfException(excMsg.getMessage("valueNameNull"));
		}
		if (value.equalsIgnoreCase("")) {
			throw new PdfException(excMsg.getMessage("valueNameEmpty"));
		}
		if (this.stamper.getAcroFields() == null) {
			throw new PdfException(excMsg.getMessage("notFieldsFound"));
		}

		AcroFields form = this.stamper.getAcroFields();
		if (form.getFields() == null || form.getFields().isEmpty()) {
			throw new PdfException(excMsg.getMessage("notFieldsFound"));
		}

		// A name the template lacks fails with notFieldFound instead of being ignored; the value
		// is set in memory and reaches disk only when finalise closes the stamper.
		if (form.getField(fieldName) == null) {
			throw new PdfException(excMsg.getMessage("notFieldFound"));
		}

		try {
			form.setField(fieldName, value);
		} catch (IOException e) {
			throw new PdfException(excMsg.getMessage("fieldNotWritten"), e);
		} catch (DocumentException e) {
			throw new PdfException(excMsg.getMessage("fieldNotWritten"), e);
		}
	}

	private String getFilePath() {
		return this.filePath;
	}

	private String getTemplatePath() {
		return this.templatePath;
	}
}
