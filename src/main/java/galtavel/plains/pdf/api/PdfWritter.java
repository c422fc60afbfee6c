/*
 * Writer contract: set the template and output paths, then read field names or write fields, and
 * call finalise to produce the file.
 */
package galtavel.plains.pdf.api;

import galtavel.plains.pdf.exception.PdfException;

import java.util.List;

public interface PdfWritter {

	public void setTemplatePath(String templatePath);

	public void setFilePath(String filePath);

	public List<String> getFieldNames() throws PdfException;

	public void writeField(String fieldName, String value) throws PdfException;

	public void finalise() throws PdfException;
}
