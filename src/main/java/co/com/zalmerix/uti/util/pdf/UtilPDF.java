/*
 * Fills a PDF form template with the given field values and writes the result beside it, using the
 * iText writer from PdfFactory. The template and the output file are both resolved under the same
 * directory path.
 */
package co.com.zalmerix.uti.util.pdf;

import galtavel.plains.pdf.api.PdfWritter;
import galtavel.plains.pdf.exception.PdfException;
import galtavel.plains.pdf.itext.PdfFactory;

import java.util.HashMap;
import java.util.Iterator;

public class UtilPDF {

	public void generarPDF(String path, String template, String fileName, 
			HashMap<String, String> values) throws PdfException {
		PdfWritter pdfWritter = PdfFactory.newPdfWritterDocument("pdfWritter:itext");
        pdfWritter.setTemplatePath(path + "/" + template);
        pdfWritter.setFilePath(path + "/" + fileName);

        String key;
        Iterator<String> iterator = values.keySet().iterator();
        
        try {
        	while (iterator.hasNext())  
        	{  
        		key = iterator.next();
        		// Null keys, null values and values that are blank after trimming are skipped,
        		// because writeField rejects empty values; values that pass are written untrimmed.
        		if(key != null && values.get(key) != null && 
        				values.get(key).trim().length() > 0)  
        			pdfWritter.writeField(key, values.get(key));  
        	}  
        } finally {
        	// Closing the stamper is what writes the filled form to fileName, and frees the files
        	// when a field call failed.
        	pdfWritter.finalise();
        }
	}
}
